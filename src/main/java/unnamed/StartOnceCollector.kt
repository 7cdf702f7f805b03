/*
 * Drives a sharing-command collector from subscriber counts; the started flag lives in a shared
 * ref, so later falls and rises send nothing more.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(
    val started: Ref.BooleanRef,
    val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {

    // Emits START once, on the first positive subscription count
    override suspend fun emit(value: Int) {
        // Counts of zero or below are skipped first, e.g. counts 0, 2, 0, 3 emit START only at 2.
        if (value <= 0) {
            return
        }
        if (this.started.element) {
            return
        }
        this.started.element = true
        this.collector.emit(SharingCommand.START)
    }
}
