/*
 * Sends a scanned QR code to the server and stores the driver stop points it gets back. The scan
 * result arrives in onActivityResult and is parsed with IntentIntegrator. If it has contents, a
 * map of user id, token and code goes to the view model's wsQrcodeDetails. Both getDriverTrip and
 * onErrorDriverTrip save the returned list through SessionModel. initComponents must run before
 * any scan result arrives, because it sets the lateinit session and view model fields that
 * onActivityResult reads.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.AppRater

import me.dm7.barcodescanner.zxing.ZXingScannerView

import unnamed.BackClickListener

class QrcodeReaderFragment : BaseFragment<QRCodeScannerViewModel>(), ZXingScannerView.ResultHandler, QrcodeReportView {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Backed by scannerViewModel, so reading this before initComponents runs throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: QRCodeScannerViewModel
        get() = scannerViewModel
    internal var txtName: TextView? = null
    internal var txtSiteName: TextView? = null
    /**
     * Set only in initComponents. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var  scannerViewModel:QRCodeScannerViewModel
    lateinit var sessionModel: SessionModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_qrcode_readed, container, false)
    }
    override fun initComponents(view: View) {
        activity?.setTitle(getString(R.string.qr_code_scan))
        // get session model
        sessionModel = SessionModel
        // requireActivity throws if the fragment is not attached. The session must be set here
        // before onActivityResult reads user_id and token.
        sessionModel.setSessionModel(requireActivity())
        // ViewModelProviders.of(this) scopes the view model to this fragment. setNavigator(this)
        // is how this fragment is registered as its QrcodeReportView.
        scannerViewModel = ViewModelProviders.of(this).get(QRCodeScannerViewModel::class.java)
        scannerViewModel.setNavigator(this)
        (view.findViewById<View>(R.id.qrcode_just) as Button)?.setOnClickListener(BackClickListener(16,this))
    }
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun handleResult(result: Result) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // contents is null when the scan returned nothing, which leads to the toast branch.
        val code:String? = scanningResult.contents

        super.onActivityResult(requestCode, resultCode, data)
        if (scanningResult.contents == null) {
            val toast: Toast = Toast.makeText(activity, "Result not found",Toast.LENGTH_SHORT)
            toast.show()
        } else {
            // Because contents was checked non-null above, toString returns the scanned text
            // itself.
            val id: String = code.toString()
            AppRater.alertDialog?.show()
            // send data to server
            val map =HashMap<String,Any>()
            // user_id is asserted non-null, and toInt throws on non-numeric text. For example, a
            // stored "42" is sent as 42.
            map["UserId"] = sessionModel.user_id!!.toInt()
            map["Token"] = sessionModel.token.toString()
            map["QRCODE"] = id
            scannerViewModel.wsQrcodeDetails(map=map)
        }
    }
    /**
     * Stores the stop points, then passes the description to the base class success handling.
     */
    override fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        AppRater.alertDialog?.show()
        SessionModel.setDriverStopPoints(requireActivity(),qrCodeModel)
        super.onSuccess(description)
    }

    /**
     * Stores the list just as the success path does, but skips onSuccess.
     */
    override fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        AppRater.alertDialog?.show()
        SessionModel.setDriverStopPoints(requireActivity(),qrCodeModel)
    }

    override fun openMainActivity() {
        TODO("not implemented")
    }


}
