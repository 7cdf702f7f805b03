/*
 * Drives a rate-the-app dialog. A non-zero type configures an Anko AlertBuilder with three
 * buttons. Type 0 is the positive-button action: it records the choice, opens the market page and
 * closes the dialog. The else branch creates the type 0 instance itself, which links the two
 * halves through this class.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.mivora.msbtrack.R
import com.mivora.msbtrack.util.AppRater
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.AlertBuilder

class RateDialogHandler(private val editor: SharedPreferences.Editor?, private val context: Context, private val type:Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The flag is committed synchronously before the market intent is launched. With a
                // null editor nothing is saved.
                p1 as DialogInterface
                editor?.run {
                    putBoolean("dontshowagain", true)
                    commit()
                }
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + AppRater.APP_PNAME)
                    )
                )
                p1.dismiss()
            }

            else -> {
                // p1 must be the builder here. Once isCancelable is false, the dialog closes only
                // through its buttons.
                p1 as AlertBuilder<*>
                p1.isCancelable = false
                p1.neutralPressed(
                    R.string.rate_remind_me_later,
                    RateDialogClickListener(editor, 0)
                )
                p1.negativeButton(R.string.rate_no_thanks,
                    RateDialogClickListener(editor, 1)
                )
                p1.positiveButton(
                    R.string.rate_it_now,
                    RateDialogHandler(editor, context, 0)

                )

            }
        }


    }
}
