@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.debug.internal.DebugProbesImpl

/** Keeps only coroutine probes that have not finished. */
object UnfinishedProbeFilter : (CoroutineProbeInfo) -> Boolean {

    override fun invoke(probe: CoroutineProbeInfo): Boolean {
        // Negates isFinished, so a finished probe is dropped when filtering.
        return !DebugProbesImpl.isFinished(probe)
    }
}
