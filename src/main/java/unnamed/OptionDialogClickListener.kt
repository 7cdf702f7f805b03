/*
 * Routes a click in one of several option dialogs to a handler chosen by kind, and casts data and
 * host to the types that handler needs. Kinds 0 to 4 each handle a Take Photo, Choose from Gallery
 * or Cancel list for a different activity: the chosen label either starts a camera or gallery
 * activity for a result or dismisses the dialog. Kind 5 sends a scanned code to the scanner
 * fragment's view model. Any other kind applies a choice from a list of ten languages to the
 * settings fragment. The casts are checked only at run time, so a listener built with mismatched
 * kind, data and host throws ClassCastException on its first click.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit.InsuranceMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity
import com.mivora.msbtrack.ui.qrcodescanner.QRCodeScannerFragment
import com.mivora.msbtrack.ui.setting.SettingFragment
import com.mivora.msbtrack.util.AppRater
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * [android.content.DialogInterface.OnClickListener] shared by several dialogs.
 *
 * @param[kind] Selects the handler; the meaning of [data] and [host] depends on it.
 * @param[data] The dialog options, the QR scanner fragment (kind 5) or the checked-item holder (other kinds).
 * @param[host] The screen the click applies to, or the scan result (kind 5).
 */
class OptionDialogClickListener( val kind: Int,
                                 val data: Any?,
                                 val host: Any? ) : DialogInterface.OnClickListener
{
    override fun onClick( di: DialogInterface, element: Int )
    {
        // Kind 0 serves FullScreenImageAct; kinds 1 to 4 serve the RC, insurance, permit and speed
        // edit activities; kind 5 serves the QR scanner. Every other value, negative ones
        // included, falls through to the language list, so a new kind needs its own branch before
        // else.
        when( kind )
        {
            0 -> setting( di, element )
            1 -> rcMasterEdit( di, element )
            2 -> insuranceMasterEdit( di, element )
            3 -> permitMasterEdit( di, element )
            4 -> speedMasterEdit( di, element )
            5 -> qrScanComplete( di )
            else -> driverShowPopup( element )
        }
    }

    // data must be the QRCodeScannerFragment and host the scanned text. The element argument is
    // never passed here, so any button wired to this listener submits the scan.
    private fun qrScanComplete( di: DialogInterface )
    {
        @Suppress("UNCHECKED_CAST")
        val qrScan = data as QRCodeScannerFragment

        val rawData = host as String

        val item = QRCodeScannerFragment.DEFAULT_VALUE

        // AppRater.alertDialog is nullable; when it is null the show call is skipped and the
        // request still goes out.
        AppRater.alertDialog?.show()

        val requestParams = HashMap<String,Any>()

        // The user id and token come from the fragment's session model and pass through string
        // templates, so a null field is sent as the text null rather than left out.
        requestParams["userId"] = "${qrScan.sessionModel.user_id}"

        requestParams["Token"] = "${qrScan.sessionModel.token}"

        requestParams["QRCODE"] = rawData

        // Nothing is done with a result here; the listener returns once the map has been handed to
        // wsQrcodeDetails.
        qrScan.qrcodeViewModel.wsQrcodeDetails( requestParams )
    }

    // Handles the photo options of SpeedMasterEditActivity. data must be the array of option
    // labels, and element must index into it, or the lookup throws ArrayIndexOutOfBoundsException.
    private fun speedMasterEdit( di: DialogInterface, element: Int )
    {
        @Suppress("UNCHECKED_CAST")
        val items = data as Array<CharSequence>

        val act = host as SpeedMasterEditActivity

        @Suppress( "SpellCheckingInspection" )

        val item = SpeedMasterEditActivity.DEFAULT_VALUE

        // Options are matched by their exact text through equals, so a label that is changed or
        // translated falls through all three checks and the click does nothing.
        if( items[element] == "Take Photo" )
        {
            try
            {
                // The target file is created before the check for a camera app. An IOException
                // from createImageFile lands in the catch below, which shows a short toast instead
                // of opening the camera.
                val f = act.createImageFile()

                val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                // resolveActivity returns null when no installed app handles image capture; in
                // that case nothing is launched and no message is shown.
                if( intent.resolveActivity(act.packageManager) != null )
                {
                    // FileProvider turns the file into a content URI that the camera app can write
                    // to. The authority is the package name plus .fileprovider and must match a
                    // provider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                        act,
                        act.packageName + ".fileprovider",
                        f)
                    intent.putExtra( MediaStore.EXTRA_OUTPUT,
                        photoURI)
                    // Request code 0 marks a camera result and 1 a gallery result when they come
                    // back to the activity's onActivityResult. Because EXTRA_OUTPUT is set, the
                    // full image is written to the file rather than returned in the result Intent.
                    act.startActivityForResult(intent, 0)
                }
            }
            catch( ex: IOException )
            {
                Toast.makeText( act, "Could not create file!", Toast.LENGTH_SHORT )
                                .show()
            }
        }
        else if( items[element] == "Choose from Gallery" )
        {
            // ACTION_PICK on the external images URI lets the user choose an existing picture,
            // whose content URI comes back under request code 1.
            val pickPhoto = Intent( Intent.ACTION_PICK,
                                    MediaStore.Images
                                             .Media
                                             .EXTERNAL_CONTENT_URI )
            act.startActivityForResult(pickPhoto, 1)
        }
        else if( items[element] == "Cancel" )
            di.dismiss()
    }

    // Follows the same flow as speedMasterEdit for PertmitMasterEditActivity, with the same
    // request codes 0 and 1 and the same provider authority.
    private fun permitMasterEdit( di: DialogInterface, element: Int )
    {
        @Suppress("UNCHECKED_CAST")
        val items = data as Array<CharSequence>

        val act = host as PertmitMasterEditActivity

        @Suppress( "SpellCheckingInspection" )

        val item = PertmitMasterEditActivity.DEFAULT_VALUE

        if( items[element] == "Take Photo" )
        {
            try
            {
                val f = act.createImageFile()

                val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                if( intent.resolveActivity(act.packageManager) != null )
                {
                    val photoURI = FileProvider.getUriForFile(
                        act,
                        act.packageName + ".fileprovider",
                        f)
                    intent.putExtra( MediaStore.EXTRA_OUTPUT,
                        photoURI)
                    act.startActivityForResult(intent, 0)
                }
            }
            catch( ex: IOException )
            {
                Toast.makeText( act, "Could not create file!", Toast.LENGTH_SHORT )
                                .show()
            }
        }
        else if( items[element] == "Choose from Gallery" )
        {
            val pickPhoto = Intent( Intent.ACTION_PICK,
                                    MediaStore.Images
                                             .Media
                                             .EXTERNAL_CONTENT_URI )
            act.startActivityForResult(pickPhoto, 1)
        }
        else if( items[element] == "Cancel" )
            di.dismiss()
    }

    // Follows the same flow for InsuranceMasterEditActivity; only the host type differs.
    private fun insuranceMasterEdit( di: DialogInterface, element: Int )
    {
        @Suppress("UNCHECKED_CAST")
        val items = data as Array<CharSequence>

        val act = host as InsuranceMasterEditActivity

        @Suppress( "SpellCheckingInspection" )

        val item = InsuranceMasterEditActivity.DEFAULT_ZERO

        if( items[element] == "Take Photo" )
        {
            try
            {
                val f = act.createImageFile()

                val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                if( intent.resolveActivity(act.packageManager) != null )
                {
                    val photoURI = FileProvider.getUriForFile(
                        act,
                        act.packageName + ".fileprovider",
                        f)
                    intent.putExtra( MediaStore.EXTRA_OUTPUT,
                        photoURI)
                    act.startActivityForResult(intent, 0)
                }
            }
            catch( ex: IOException )
            {
                Toast.makeText( act, "Could not create file!", Toast.LENGTH_SHORT )
                                .show()
            }
        }
        else if( items[element] == "Choose from Gallery" )
        {
            val pickPhoto = Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI )

            act.startActivityForResult(pickPhoto, 1)
        }
        else if( items[element] == "Cancel" )
            di.dismiss()
    }

    // Follows the same flow for RCMasterEditActivity. A change to the option labels or request
    // codes has to be made in all four copies and in setting.
    private fun rcMasterEdit( di: DialogInterface, element: Int )
    {
        @Suppress("UNCHECKED_CAST")
        val items = data as Array<CharSequence>

        val act = host as RCMasterEditActivity

        @Suppress( "SpellCheckingInspection" )

        val item = RCMasterEditActivity.DEFAULT_VALUE

        if( items[element] == "Take Photo" )
        {
            try
            {
                val f = act.createImageFile()

                val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                if( intent.resolveActivity(act.packageManager) != null )
                {
                    val photoURI = FileProvider.getUriForFile(
                        act,
                        act.packageName + ".fileprovider",
                        f)
                    intent.putExtra( MediaStore.EXTRA_OUTPUT,
                        photoURI)
                    act.startActivityForResult(intent, 0)
                }
            }
            catch( ex: IOException )
            {
                Toast.makeText( act, "Could not create file!", Toast.LENGTH_SHORT )
                                .show()
            }
        }
        else if( items[element] == "Choose from Gallery" )
        {
            val pickPhoto = Intent( Intent.ACTION_PICK,
                                    MediaStore.Images
                                             .Media
                                             .EXTERNAL_CONTENT_URI )
            act.startActivityForResult(pickPhoto, 1)
        }
        else if( items[element] == "Cancel" )
            di.dismiss()
    }

    // Applies a language choice for SettingFragment. data must be the Ref.IntRef holding the
    // checked item, and host must be the fragment. Positions 0 to 9 map to en, gu, hi, mr, pa, kn,
    // bn, ml, ta and te; any other position changes nothing.
    private fun driverShowPopup( element: Int ): Unit
    {
        @Suppress("UNCHECKED_CAST")
        val selectedItem = data as Ref.IntRef

        val setting = host as SettingFragment

        @Suppress("UNUSED_VARIABLE") val item =
            SettingFragment.DEFAULT_FLAG

        // For example, element 2 sets the ref to 2, passes hi to the fragment and posts
        // DialogShowRunnable(setting, 2). Every branch repeats this pattern, so a new language
        // needs a new branch with the next index.
        when( element )
        {
            0 ->
            {
                // Writing the index into the shared IntRef lets any code that holds the same
                // IntRef see the choice after the click.
                selectedItem.element = 0
                setting.changeLanguage("en")
                // Looper.myLooper() is null on a thread without a looper, so the !! needs this
                // code to run on a looper thread such as the main thread. DialogShowRunnable
                // receives the fragment and the same index and runs 1000 ms later, after
                // changeLanguage has returned.
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 0 ), 1000 )
            }
            1 ->
            {
                selectedItem.element = 1
                setting.changeLanguage("gu")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 1 ), 1000 )
            }
            2 ->
            {
                selectedItem.element = 2
                setting.changeLanguage("hi")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 2 ), 1000 )
            }
            3 ->
            {
                selectedItem.element = 3
                setting.changeLanguage("mr")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 3 ), 1000 )
            }
            4 ->
            {
                selectedItem.element = 4
                setting.changeLanguage("pa")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 4 ), 1000 )
            }
            5 ->
            {
                selectedItem.element = 5
                setting.changeLanguage("kn")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 5 ), 1000 )
            }
            6 ->
            {
                selectedItem.element = 6
                setting.changeLanguage("bn")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 6 ), 1000 )
            }
            7 ->
            {
                selectedItem.element = 7
                setting.changeLanguage("ml")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 7 ), 1000 )
            }
            8 ->
            {
                selectedItem.element = 8
                setting.changeLanguage("ta")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 8 ), 1000 )
            }
            9 ->
            {
                selectedItem.element = 9
                setting.changeLanguage("te")
                Handler( Looper.myLooper()!!).postDelayed( DialogShowRunnable( setting, 9 ), 1000 )
            }
        }
    }

    // Handles the photo options of FullScreenImageAct. Unlike the other four handlers, it creates
    // no file and passes no EXTRA_OUTPUT, so the camera app returns its picture through the result
    // Intent instead of a file.
    private fun setting( di: DialogInterface, element: Int )
    {
        @Suppress("UNCHECKED_CAST")
        val items = data as Array<CharSequence>

        val act = host as FullScreenImageAct

        @Suppress( "UNUSED_VARIABLE" ) val item =
            FullScreenImageAct.defaultInt

        if( items[element] == "Take Photo" )
        {
            try
            {
                // Two Intents with the same action are built; intent2 serves only the
                // resolveActivity check, and intent is the one started with request code 0.
                val intent = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                val intent2 = Intent( MediaStore.ACTION_IMAGE_CAPTURE )

                if( intent2.resolveActivity(act.packageManager) != null )
                    // If no activity can take the Intent, the ActivityNotFoundException is caught
                    // and ignored, so the tap has no visible effect.
                    act.startActivityForResult(
                        intent,
                        0)
            }
            catch( ex: ActivityNotFoundException )
            {
            }
            catch( ex: IOException )
            {
                Toast.makeText( act, "Could not create file!", Toast.LENGTH_SHORT )
                                .show()
            }
        }
        else if( items[element] == "Choose from Gallery" )
        {
            val pickPhoto = Intent( Intent.ACTION_PICK,
                                    MediaStore.Images
                                             .Media
                                             .EXTERNAL_CONTENT_URI )
            // Request code 1 marks the gallery result, as in the other handlers.
            act.startActivityForResult(pickPhoto, 1)
        }
        else if( items[element] == "Cancel" )
            di.dismiss()
    }
}
