/*
 * Runs a full-screen camera scanner that reads a QR code, sends its text with the stored user id
 * and token to the view model, and reacts to the answer through the QrcodeReportView callbacks.
 * onCreate loads the session, builds the scanner view and binds the view model with this activity
 * as the navigator it reports to. onResume starts the camera only when camera permission is
 * granted and otherwise asks for it. onStop, onDestroy and onBackPressed stop the camera.
 * handleResult relies on sessionModel having been loaded in onCreate, since it reads user_id and
 * token from it.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.intro.IntroductionActivity
import com.mivora.msbtrack.util.AppRater
import com.mivora.msbtrack.util.Utils

import me.dm7.barcodescanner.zxing.ZXingScannerView

class QRCodeScannerActivity : BaseActivity<QRCodeScannerViewModel>() , ZXingScannerView.ResultHandler , QrcodeReportView{
    var scannerView: ZXingScannerView? = null
    override lateinit var viewModel: QRCodeScannerViewModel
    var qrscan: IntentIntegrator? = null
    private var progressDialog: Dialog? = null
    lateinit var sessionModel: SessionModel
    /**
     * Request code passed to requestPermissions in onResume.
     */
    val REQUEST_CAMERA = 1


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        // The !! throws if a null item is passed in.
        return onOptionsItemSelected(item!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_scanner)
        // Binds the SessionModel object and loads it from the application before any scan can read
        // user_id or token.
        sessionModel = SessionModel
        sessionModel.setSessionModel(this.application)
        scannerView = ZXingScannerView(this)
        progressDialog = Utils.showDialog(this)
        // The scanner view replaces the inflated layout as the whole content of the screen.
        setContentView(scannerView)
        viewModel = ViewModelProviders.of(this).get(QRCodeScannerViewModel::class.java)
        // Sets this activity as the navigator, so the view model's results come back through the
        // QrcodeReportView methods below.
        viewModel.navigator = this
    }


    fun displayAlertMessage(
        message: String,
        listener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("Ok", listener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    override fun onDestroy() {
                super.onDestroy()
                scannerView?.stopCamera()
            }
        override fun onResume() {
                super.onResume()
                if (ContextCompat.checkSelfPermission(
                        this.applicationContext,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    scannerView?.startCamera()
                    // From here each decoded code is delivered to handleResult.
                    scannerView?.setResultHandler(this)
                } else {
                    // The camera is not started on this pass; it starts on a later onResume once
                    // permission has been granted.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA
                    )
                }


            }

            override fun onStop() {
                super.onStop()
                // Releases the camera while in the background; onResume starts it again.
                scannerView?.stopCamera()
            }

            /**
             * Success path: shows the rating dialog if AppRater has built one, saves the returned
             * stop points in SessionModel, then reports the description through onSuccess.
             */
            override fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
                if (AppRater.alertDialog != null)
                    AppRater.alertDialog!!.show()
                SessionModel.setDriverStopPoints(this, qrCodeModel)
                onSuccess(description)
            }

            override fun handleResult(result: Result) {
                // send the scanned code to the server
                val data = result.text
                val params  = HashMap<String, Any>()
                // The !! throws if no user id is stored, and toInt fails on a non-numeric id.
                params["UserId"] = sessionModel.user_id!!.toInt()
                params["Token"] = sessionModel.token.toString()
                params["QRCODE"] = data
                // Returns nothing; the server's answer arrives later through the navigator
                // callbacks.
                viewModel.wsQrcodeDetails(params)
                Handler().postDelayed({

                }, 2000)
            }


            override fun openMainActivity() {
                // Passes the progress dialog to Utils.visibility before leaving the screen.
                Utils.visibility(progressDialog)
                val intent = Intent(this, IntroductionActivity::class.java)
                startActivity(intent)
                // Finishing removes the scanner from the back stack, so Back does not return to
                // it.
                finish()

            }

            override fun onBackPressed() {
        super.onBackPressed()
        scannerView?.stopCamera()
    }

            override fun onErrorDriverTrip(
                description: String?,
                qrCodeModel: List<QrCodeModel>
            ) {
                // Still stores whatever stop points came back, but unlike getDriverTrip it shows
                // no dialog and does not call onSuccess.
                SessionModel.setDriverStopPoints(this, qrCodeModel)
            }

            override fun handleError(errorCode: Int?, description: String?) {
                // Passes the progress dialog to Utils.visibility before the base class handles the
                // error.
                Utils.visibility(progressDialog)
                super.handleError(errorCode, description)
            }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
