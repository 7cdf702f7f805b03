package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class ChangedValueSetter(val liveData: MediatorLiveData<Any?>,
                         val changed: Ref.BooleanRef
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val oldValue: Any? = liveData.value
        val changedNotOnUi: Boolean = changed.element

        // Set the value when the flag forces it or when it differs from the current one
        if (changedNotOnUi || oldValue == null && p1 != null
            || oldValue != null && oldValue != p1
        ) {
            // The flag is cleared first, so a forced update applies once. setValue must run on the
            // main thread.
            changed.element = false
            liveData.setValue(p1)
        }
    }
}
