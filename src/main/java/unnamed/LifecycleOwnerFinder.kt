/*
 * Reads the lifecycle owner stored in a view's tree tag, giving null when the tag is absent or of
 * another type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

private val findLifecycleOwner: (view: View) -> LifecycleOwner? = { view ->
    view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? LifecycleOwner
}
