/*
 * Adapts a Kotlin function to a dialog click listener. Every type value forwards the same dialog
 * and button index to func unchanged.
 */
package unnamed

import android.content.DialogInterface

class DialogClickListener4(
    val func: ((DialogInterface, Int) -> Unit), val type:Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                func.invoke(dialog, which)

            }
            else -> {
                func.invoke(dialog, which)

            }

        }


    }
}
