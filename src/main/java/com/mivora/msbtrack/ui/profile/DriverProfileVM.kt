/*
 * Validates driver profile input and turns DriverProfileRepo's LiveData results into calls on the
 * attached DriverProfileV. Both operations observe the LiveData returned by a repo call with
 * observeForever, so the observer runs without any lifecycle owner, and each call attaches to the
 * fresh LiveData of its own request. A statusCode of 200 means success, and any other result is
 * shown through onValidationError, which also carries the success message after an update.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.BaseViewModel
import java.util.regex.Pattern

class DriverProfileVM(application: Application) :
    BaseViewModel<DriverProfileV>(application) {

    private val mApplication: Application = application
    var driverProfileRepo: DriverProfileRepo = DriverProfileRepo(application)

    public override fun cancelAPICall(): Unit = TODO("not implemented")

    /**
     * Call organization.
     */
    fun callGetOrganization() {
        driverProfileRepo.callGetOrganization().observeForever { driverProfileModel ->
            getNavigator()?.hideLoader()
            if (driverProfileModel != null) {
                if (driverProfileModel.statusCode == 200) {
                    getNavigator()?.fillProfileData(driverProfileModel)
                } else {
                    getNavigator()?.onValidationError(
                        driverProfileModel.description
                            ?: mApplication.getString(R.string.something_went_wrong)
                    )
                }
            } else {
                getNavigator()?.onValidationError(mApplication.getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Call update organization.
     *
     * @param params - hash map of organization parameter.
     */
    fun callUpdateOrganization(params: HashMap<String, Any>) {

        // getValue throws NoSuchElementException when a key is absent, so params must hold
        // firstName, mobileNo, email and address1. The checks stop at the first failure and send
        // no request; for example, a firstName of three spaces trims to empty, and only
        // error_first_name is reported.
        if (TextUtils.isEmpty(params.getValue("firstName").toString().trim())) {
            getNavigator()?.onValidationError(mApplication.getString(R.string.error_first_name))
            return
        }
        if (TextUtils.isEmpty(params.getValue("mobileNo").toString().trim())) {
            getNavigator()?.onValidationError(mApplication.getString(R.string.error_mobile_number))
            return
        }
        // Email is optional: an empty value passes, while a non-empty one must match
        // Patterns.EMAIL_ADDRESS as a whole, since Pattern.matches anchors the match at both ends.
        if (!TextUtils.isEmpty(params.getValue("email").toString().trim()) && !Pattern.matches(
                Patterns.EMAIL_ADDRESS.toString(),
                params.getValue("email").toString().trim()
            )
        ) {
            getNavigator()?.onValidationError(mApplication.getString(R.string.please_enter_valid_email))
            return
        }
        if (TextUtils.isEmpty(params.getValue("address1").toString().trim())) {
            getNavigator()?.onValidationError(mApplication.getString(R.string.error_address))
            return
        }
        driverProfileRepo.callUpdateOrganization(params).observeForever { driverProfileModel ->
            getNavigator()?.hideLoader()
            if (driverProfileModel != null && driverProfileModel.statusCode == 200) {
                getNavigator()?.onValidationError(mApplication.getString(R.string.profile_updated_successfully))
                getNavigator()?.fillProfileData(driverProfileModel)
            } else {
                getNavigator()?.onValidationError(
                    driverProfileModel?.description
                        ?: mApplication.getString(R.string.something_went_wrong)
                )
            }
        }
    }
}
