package unnamed

import android.content.DialogInterface
import com.mivora.msbtrack.ui.qrcodescanner.QRCodeScannerFragment

/**
 * The scan-result dialog's second button. Kind 2 closes the dialog and hands the camera back to
 * the scanner so the next code can be read.
 */
class DialogClickListener(private val kind: Int, private val fragment: QRCodeScannerFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            else -> {
                dialog.dismiss()
                fragment.scannerView?.resumeCameraPreview(fragment)
            }
        }
    }
}
