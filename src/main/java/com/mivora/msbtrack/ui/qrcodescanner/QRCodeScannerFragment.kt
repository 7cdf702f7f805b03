/*
 * Fragment form of the scanner: decodes a QR code with the camera and shows the text in a dialog,
 * without calling the server. The dialog's OK and Visit buttons hand off to PhotoChoiceListener
 * and DialogClickListener. initComponents creates the view model and sets this fragment as its
 * navigator, so it must run before getViewModel is used. onResume creates the scanner view lazily
 * and starts the camera once permission is granted; otherwise it asks the host activity for
 * permission. Both trip callbacks store the returned stop points in SessionModel.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.AppRater

import me.dm7.barcodescanner.zxing.ZXingScannerView

import unnamed.DialogClickListener
import unnamed.PhotoChoiceListener

class QRCodeScannerFragment : BaseFragment<QRCodeScannerViewModel>() , ZXingScannerView.ResultHandler , QrcodeReportView{
    var scannerView: ZXingScannerView? = null
    lateinit var qrcodeViewModel: QRCodeScannerViewModel
    var qrscan: IntentIntegrator? = null
   lateinit var sessionModel: SessionModel
    val REQUEST_CAMERA = 1

     /**
      * Returns the lateinit view model; calling it before initComponents throws
      * UninitializedPropertyAccessException.
      */
     override fun getViewModel(): QRCodeScannerViewModel {
        return qrcodeViewModel
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    fun displayAlertMessage(
        message: String,
        listener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("Ok", listener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }


            override fun handleResult(result: Result) {
                // show the scanned text in a dialog
                val scannedOutput = result.text
                // context is null once the fragment is detached; builder is then null and no
                // dialog appears.
                val builder= context?.let { AlertDialog.Builder(it) }
                        builder?.setTitle("Scan Result")
                        // OK passes the scanned text on to PhotoChoiceListener along with this
                        // fragment, while Visit receives only the fragment.
                        builder?.setPositiveButton("OK", PhotoChoiceListener(5,this, scannedOutput))
                        builder?.setNegativeButton("Visit",DialogClickListener(2,this))
                        builder?.setMessage(scannedOutput)
                         val alertDialog=builder?.create()
                       alertDialog?.show()
            }

     override fun onDestroy() {
        super.onDestroy()
        // The ?. skips this when onResume never created the view, for example while permission was
        // missing.
        scannerView?.stopCamera()
    }


     override fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        if (AppRater.alertDialog != null)
            AppRater.alertDialog!!.show()
        // requireActivity throws if the fragment is no longer attached when the result arrives.
        SessionModel.setDriverStopPoints(requireActivity(), qrCodeModel)
        onSuccess(description)
    }

     override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            // The view is built only on the first resume with permission and is reused after that.
            if(scannerView==null){
                scannerView = ZXingScannerView(activity)
            }
            scannerView?.setResultHandler(this)
            scannerView?.startCamera()
        }else{
            // The cast requires the host context to be an Activity, so the permission result goes
            // to that activity with REQUEST_CAMERA.
            ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

     override fun initComponents(view: View) {
        qrcodeViewModel = ViewModelProviders.of(this).get(QRCodeScannerViewModel::class.java)
        qrcodeViewModel.navigator = this
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout that the activity inflates.
        val view = inflater.inflate(R.layout.activity_qrcode_scanner, container, false)
        return view
    }

     override fun openMainActivity() {
        TODO("not implemented")
    }

     /**
      * Unlike the activity's error path, this one also shows the AppRater dialog, but it does not
      * call onSuccess.
      */
     override fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        if (AppRater.alertDialog != null)
            AppRater.alertDialog!!.show()
        SessionModel.setDriverStopPoints(requireActivity(), qrCodeModel)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
