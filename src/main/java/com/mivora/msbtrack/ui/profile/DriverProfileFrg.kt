/*
 * Shows and edits the signed-in driver's profile in a form backed by DriverProfileVM.
 * initComponents binds the fields, wires the date pickers, reveals the licence fields for role 3,
 * shows the progress dialog and asks the view model for the profile. The view model answers
 * through the overridden callbacks here, and fillProfileData, onValidationError, hideLoader,
 * onTokenExpired and handleError each pass the dialog to Utils.visibility first. The done menu
 * item gathers the form into a map and sends it through callUpdateOrganization, again with the
 * dialog shown.
 */
package com.mivora.msbtrack.ui.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.DriverProfileModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.DriverDatePickerFragment
import com.mivora.msbtrack.util.Utils
import unnamed.DriverDatePickerClick

class DriverProfileFrg: BaseFragment<DriverProfileVM>(), DriverProfileV,DriverDatePickerFragment.OnSelectedDateListener {

    lateinit var sessionModel: SessionModel
    var edtFName: AppCompatEditText? = null
    var edtMName: AppCompatEditText? = null
    var edtLName: AppCompatEditText? = null
    var edtMobileNo: AppCompatEditText? = null
    var edtEmail: AppCompatEditText? = null
    var edtDob: AppCompatEditText? = null
    var edtAddress: AppCompatEditText? = null
    var edtLicenseNo: AppCompatEditText? = null
    var edtLicenseExpiry: AppCompatEditText? = null
    lateinit var profileViewModel: DriverProfileVM
    var profileModel: DriverProfileModel? = null
    private var progressDialog: Dialog? = null

    companion object {
        /**
         * Request code for the birth-date picker; the licence-expiry field uses 1.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * profileViewModel is lateinit and assigned in initComponents, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): DriverProfileVM = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frg_driver_profile, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed for onCreateOptionsMenu to be called, which adds the done action; onDetach turns
        // it off again.
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        super.onDetach()
        setHasOptionsMenu(false)
    }

    override fun initComponents(view: View) {
        activity?.title = getString(R.string.menu_profile)
        // Created once here and shown before the profile request and before each update. The
        // callbacks then hand it to Utils.visibility.
        progressDialog = Utils.showDialog(requireActivity())
        sessionModel = SessionModel
        // SessionModel must be set up with the activity before getRole below and getUser_id in the
        // update map read from it.
        sessionModel.setSessionModel(requireActivity())
        profileViewModel = ViewModelProviders.of(this).get(DriverProfileVM::class.java)
        // Registered before callGetOrganization so the view model's results have this fragment to
        // report to.
        profileViewModel.setNavigator(this)
        edtFName = view.findViewById(R.id.edtFName)
        edtMName = view.findViewById(R.id.edtMName)
        edtLName = view.findViewById(R.id.edtLName)
        edtMobileNo = view.findViewById(R.id.edtMobileNo)
        edtEmail = view.findViewById(R.id.edtEmail)
        edtDob = view.findViewById(R.id.edtDob)
        edtAddress = view.findViewById(R.id.edtAddress)
        edtLicenseNo = view.findViewById(R.id.edtLicenseNo)
        edtLicenseExpiry = view.findViewById(R.id.edtLicenseExpiry)
        // The second argument selects which date field the picker is opened for
        edtDob?.setOnClickListener(DriverDatePickerClick(this, DEFAULT_CODE))
        edtLicenseExpiry?.setOnClickListener(DriverDatePickerClick(this, 1))

        // Only role 3 gets the licence number and expiry fields made visible. For any other role
        // they keep the visibility the layout gives them.
        if(sessionModel.getRole() == 3){
            arrayOf(edtLicenseNo, edtLicenseExpiry).forEach {
                it?.visibility = View.VISIBLE
            }
        }

        progressDialog?.show()
        profileViewModel.callGetOrganization()
    }

    override fun onValidationError(error: String) {
        Utils.visibility(progressDialog)
        // The !! requires an attached activity, since the Snackbar is anchored on its content
        // view.
        Snackbar.make(activity?.findViewById<View>(android.R.id.content)!!, error, Snackbar.LENGTH_SHORT).show()
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
    }

    override fun  onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                progressDialog?.show()
                // Every value is a trimmed String from its field, address2 is always empty and
                // userId comes from the session. That is why the map is cast to non-null values.
                val parameter = HashMap<String, Any?>()
                parameter["userId"] = sessionModel.getUser_id().toString()
                parameter["firstName"] = edtFName?.text.toString().trim()
                parameter["middleName"] = edtMName?.text.toString().trim()
                parameter["lastName"] = edtLName?.text.toString().trim()
                parameter["mobileNo"] = edtMobileNo?.text.toString().trim()
                parameter["email"] = edtEmail?.text.toString().trim()
                parameter["dob"] = edtDob?.text.toString().trim()
                parameter["address1"] = edtAddress?.text.toString().trim()
                parameter["address2"] = ""
                parameter["licenseNo"] = edtLicenseNo?.text.toString().trim()
                parameter["licenseExpiry"] = edtLicenseExpiry?.text.toString().trim()
                profileViewModel.callUpdateOrganization(parameter as HashMap<String, Any>)
            }
        }
        // The super result is returned for every item, action_done included.
        return super.onOptionsItemSelected(item)
    }

    override fun onSelectedDate(date: String?) {
        edtDob?.setText(date)
    }

    @SuppressLint("RestrictedApi")
    fun disableSpinner(vararg spinners: Spinner?) {
        spinners.forEach {
            it?.isEnabled = false
            it?.isClickable = false
            it?.isFocusable = false
            it?.isFocusableInTouchMode = false
        }
    }

    override fun fillProfileData(mProfileModel: DriverProfileModel) {
        Utils.visibility(progressDialog)
        profileModel = mProfileModel
        edtFName?.setText(mProfileModel.fName)
        edtMName?.setText(mProfileModel.mName)
        edtLName?.setText(mProfileModel.lName)
        edtMobileNo?.setText(mProfileModel.mobileNo)
        edtEmail?.setText(mProfileModel.email)
        edtDob?.setText(mProfileModel.dob)
        edtAddress?.setText(mProfileModel.address)
        edtLicenseNo?.setText(mProfileModel.licenseNo)
        edtLicenseExpiry?.setText(mProfileModel.licenseExpiry)
    }

    override fun hideLoader() {
        Utils.visibility(progressDialog)
    }

    /**
     * Writes to the same birth-date field as onSelectedDate.
     */
    override fun getBirthDate(dob: String) {
        edtDob?.setText(dob)
    }

    override fun onTokenExpired(description: String?) {
        Utils.visibility(progressDialog)
        // The sign-out runs in order. Session values are removed, the stored DATE_ID preference is
        // deleted, then the login screen starts with CLEAR_TASK and NEW_TASK so this task's back
        // stack is dropped, and this activity finishes before the base handling runs.
        SessionModel.removeValue(requireActivity())
                 val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.remove("DATE_ID")
                editor.apply()
                editor.commit()
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
        super.onTokenExpired(description)
    }

    override fun handleError(errorCode: Int?, description: String?) {
        // Passes the dialog to Utils.visibility, then leaves the error itself to BaseFragment.
        Utils.visibility(progressDialog)
        super.handleError(errorCode, description)
    }
}
