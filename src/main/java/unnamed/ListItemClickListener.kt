/*
 * Adapts a dialog list click into a callback that receives the dialog, the clicked item and its
 * position.
 */
package unnamed

import android.content.DialogInterface

class ListItemClickListener : DialogInterface.OnClickListener {
    private final val action: (DialogInterface, Any, Int) -> Unit
    private final var items: List<Any>
    private final var which: Int

    constructor(action: (DialogInterface, Any, Int) -> Unit, items: List<Any>, which: Int) : super() {
        this.action = action
        this.items = items
        this.which = which
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The item is looked up by the clicked position passed in, not the stored which field. An
        // out-of-range position makes get throw.
        this.action.invoke(dialog, this.items.get(which), which)
    }
}
