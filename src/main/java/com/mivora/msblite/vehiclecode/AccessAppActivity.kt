/*
 * Lets a user enter a pickup code and a drop code, checks them through AccessAppViewModel and
 * opens LiveTrackingActivity with the vehicles returned. The activity registers itself as the view
 * model's navigator, so network results come back through the AppAccessView callbacks below. On
 * start it reloads the saved session user and, unless launched with the updateCode extra, fills
 * the fields from stored codes and fetches at once. An expired token leads to a refresh, after
 * which the same codes are sent again; a refused refresh clears the session and returns to mobile
 * verification. One progress dialog is shared by these paths.
 */
package com.mivora.msblite.vehiclecode

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.karumi.dexter.R
import com.mivora.msblite.verifymobile.MobileVerificationActivity
import com.mivora.msbtrack.databinding.ActivityAccessAppBinding
import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingActivity
import com.mivora.msbtrack.util.Utils
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class AccessAppActivity : BaseActivity<AccessAppViewModel>(), AppAccessView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityAccessAppBinding
    private var progressDialog: Dialog? = null
    override lateinit var viewModel: AccessAppViewModel
    private var user: MsbLiteUserModel? = null

    override fun OnOptionItemSelected(item: MenuItem?): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AccessAppViewModel::class.java]
        // Registered before any request is made, so the view model's replies reach the callbacks
        // in this activity.
        viewModel.setNavigator(this)
        progressDialog = Utils.movingProgressDialog(this)
        user = SessionModel.getMsbLiteData(this)
        // With updateCode set the saved codes are neither shown nor sent, leaving the user to type
        // new ones.
        val isUpdateCode = intent.getBooleanExtra("updateCode", false)
        if (!isUpdateCode && ((user?.pickupCode?.isNullOrEmpty() == false) || (user?.dropCode?.isNullOrEmpty() == false))) {
            if (user?.pickupCode?.isNotEmpty() == true) binding.edtPassword.setText(user?.pickupCode)
            if (user?.dropCode?.isNotEmpty() == true) binding.edtDropCode.setText(user?.dropCode)
            fetchVehicleDetails(user?.pickupCode.toString(), user?.dropCode.toString())
        }
        // Goes through getVehicleDetailAPI so that empty codes are checked and may need
        // confirmation before any call.
        binding.btnLogin.setOnClickListener {
            viewModel.getVehicleDetailAPI(
                token = user?.token.toString(),
                binding.edtPassword.text.toString(),
                binding.edtDropCode.text.toString()
            )
        }
        binding.tvTos.setOnClickListener { Utils.openTOS(this) }
        binding.tvPrivacyPolicy.setOnClickListener { Utils.openPrivacyPolicy(this) }
        binding.tvDisclaimer.setOnClickListener { Utils.openDisclaimer(this) }
    }


    /**
     * Saves the codes now in the fields as the session's codes, so the next launch can fetch
     * without input, then replaces the whole task with LiveTrackingActivity.
     */
    override fun onVehicleDetails(vehicles: MutableList<AccessModel>?) {
        user?.pickupCode = binding.edtPassword.text?.trim().toString()
        user?.dropCode = binding.edtDropCode.text?.trim().toString()
        SessionModel.saveMsbLiteData(this, user)
        val intent = Intent(this, LiveTrackingActivity::class.java)
        intent.putParcelableArrayListExtra("vehicleData", vehicles as ArrayList<out Parcelable>)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        progressDialog?.dismiss()
        finish()
    }

    override fun onValidationFailure(message: String?) {
        super.onValidationFailure(message)
        progressDialog?.dismiss()
    }

    override fun onError(description: String?) {
        super.onError(description)
        progressDialog?.dismiss()
    }

    override fun onSuccessAccessToken(accessModel: AccessModel?) {}

    /**
     * Reached on an HTTP 401; the outcome arrives in onRefreshToken, or in onMobileVerification
     * when the server refuses the refresh.
     */
    override fun onTokenExpired() {
        progressDialog?.show()
        viewModel.refreshToken(
            user?.token, user?.guidNumber, user?.userName
        )
    }

    /**
     * Stores the new token and guid, then repeats the request with callVehicleDetailAPI, which
     * skips the empty-code checks.
     */
    override fun onRefreshToken(msbLiteUserModel: MsbLiteUserModel?) {
        progressDialog?.dismiss()
        user?.token = msbLiteUserModel?.token
        user?.guidNumber = msbLiteUserModel?.guidNumber
        SessionModel.saveMsbLiteData(this, user)

        viewModel.callVehicleDetailAPI(
            msbLiteUserModel?.token, binding.edtPassword.text!!.trim().toString(), binding.edtDropCode.text!!.trim().toString()
        )

    }

    /**
     * Clears the stored session and restarts the task at mobile verification, because the token
     * could not be renewed.
     */
    override fun onMobileVerification() {
        progressDialog?.dismiss()
        SessionModel.clearMsbLiteData(this)
        val intent = Intent(this, MobileVerificationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Unlike onVehicleDetails, passes a single AccessModel and keeps this activity on the back
     * stack.
     */
    override fun openLiveTracking(accessModel: AccessModel?) {
        progressDialog?.dismiss()
        val intent = Intent(this, LiveTrackingActivity::class.java)
        intent.putExtra("vehicleData", accessModel)
        startActivity(intent)
    }



    /**
     * Used for the automatic fetch of saved codes at start-up.
     */
    fun fetchVehicleDetails(pickupCode: String, dropCode: String) {
        progressDialog?.show()
        viewModel.getVehicleDetailAPI(
            token = user?.token, pickupCode, dropCode
        )
    }

    /**
     * Yes sends the trimmed codes straight to callVehicleDetailAPI, past the check that raised
     * this dialog; No only closes it.
     */
    override fun showConfirmation(message: String) {
        alert(message, getString(R.string.app_name)) {
            yesButton {
                viewModel.callVehicleDetailAPI(
                    token = user?.token,
                    pickupCode = binding.edtPassword.text!!.trim().toString(),
                    dropCode = binding.edtDropCode.text!!.trim().toString()
                )
            }
            noButton {}
        }.show()
    }
}
