/*
 * Returns a view's parent only if it is itself a View, otherwise null, e.g. for a detached view.
 */
package unnamed

import android.view.View

class ParentViewLookup : (View) -> View? {

    override fun invoke(view: View): View? {
        val viewParent = view.parent
        if (viewParent is View) {
            return viewParent
        }
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ParentViewLookup()
    }
}
