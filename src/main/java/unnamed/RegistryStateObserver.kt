package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Registry state observer.
 * @param registry the registry.
 */
public class RegistryStateObserver(@JvmField val registry: SavedStateRegistry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Saving is allowed only between ON_START and ON_STOP; all other events leave the flag as
        // it is.
        if (event == Lifecycle.Event.ON_START) {
            registry.isAllowingSavingState = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.isAllowingSavingState = false
        }
    }
}
