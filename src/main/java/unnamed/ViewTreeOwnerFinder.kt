/*
 * Reads a view's tree ViewModelStoreOwner tag, returning null when the tag is absent or of another
 * type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

internal object ViewTreeOwnerFinder : Function1<View, ViewModelStoreOwner?> {
    override fun invoke(view: View) = view.getTag(
        androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner
    ) as? ViewModelStoreOwner
}
