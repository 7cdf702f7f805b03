/*
 * Shows an organisation's saved profile in text fields and preselects it in three chained
 * spinners. initComponents registers the fragment as the view model's navigator and asks for the
 * organisation of the session's orgId, and the answers come back through the ProfileView callbacks
 * below. Each fill method stores its list, shows the names in its spinner and hands the saved id
 * to the view model's selectedItem. A spinner pick drives the next load, from country to states
 * and from state to cities, so the arrival of one list can cascade into the next.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.FragmentProfileBinding
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.ProfileModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.Utils

/**
 * The organisation's profile (role 2): name, contact, address and its country, state and city.
 * Picking a country loads its states, picking a state its cities, from the local database.
 */
class ProfileFragment : BaseFragment<ProfileViewModel>(), ProfileView {

    private lateinit var binding: FragmentProfileBinding
    /**
     * Assigned in initComponents; calling getViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel
    private var progressDialog: Dialog? = null
    /**
     * Holds the inner profile. It must be set before the country, state and city lists arrive, or
     * their saved ids are not preselected.
     */
    private var profile: ProfileModel? = null
    /**
     * Each list is read by spinner position, so it must match the names given to its spinner row
     * for row.
     */
    private var countryList: List<CountryModel> = ArrayList()
    private var stateList: List<StateModel> = ArrayList()
    private var cityList: List<CityModel> = ArrayList()

    override fun getViewModel(): ProfileViewModel = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initComponents(view: View) {
        activity?.title = getString(R.string.menu_profile)
        progressDialog = Utils.showDialog(requireActivity())
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // The navigator is set before the first call so that the answers reach this fragment.
        profileViewModel.setNavigator(this)
        // A pick whose id is null loads nothing. For example, picking position 2 loads the states
        // for countryList[2]'s countryId.
        onPick(binding.spCountry) { countryList[it].countryId?.let { id -> profileViewModel.callGetState(id) } }
        onPick(binding.spState) { stateList[it].stateId?.let { id -> profileViewModel.callGetCity(id) } }
        progressDialog?.show()
        profileViewModel.callGetOrganization(hashMapOf("orgId" to SessionModel.orgId))
    }

    private fun onPick(spinner: Spinner, action: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun names(spinner: Spinner, names: List<String?>) {
        // Null names become empty rows instead of being dropped, which keeps every row at the same
        // position as its item in the list.
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, names.map { it ?: "" })
    }

    override fun hideLoader() {
        Utils.visibility(progressDialog)
    }

    override fun onValidationError(error: String) {
        Utils.visibility(progressDialog)
        Snackbar.make(activity?.findViewById<View>(android.R.id.content)!!, error, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The organisation comes inside the response wrapper's profileModel.
     */
    override fun fillProfileData(profileModel: ProfileModel) {
        Utils.visibility(progressDialog)
        profile = profileModel.profileModel
        binding.edtOrgName.setText(profile?.orgName)
        binding.edtContactPerson.setText(profile?.contactPerson)
        binding.edtContactNo.setText(profile?.contactNumber1)
        binding.edtAddress1.setText(profile?.addressLine1)
        binding.edtAddress2.setText(profile?.addressLine2)
        binding.edtPinCode.setText(profile?.pincode)
    }

    override fun fillCountryData(countryModelList: List<CountryModel>?) {
        countryList = countryModelList ?: ArrayList()
        names(binding.spCountry, countryList.map { it.countryName })
        // Nothing is preselected when the profile or its countryId is null.
        profile?.countryId?.let { profileViewModel.selectedItem(it, countryList) }
    }

    override fun fillStateData(statModelList: List<StateModel>?) {
        stateList = statModelList ?: ArrayList()
        names(binding.spState, stateList.map { it.stateName })
        profile?.stateId?.let { profileViewModel.selectedItem(it, stateList) }
    }

    override fun fillCityData(cityModelList: List<CityModel>?) {
        cityList = cityModelList ?: ArrayList()
        names(binding.spCity, cityList.map { it.cityName })
        profile?.cityId?.let { profileViewModel.selectedItem(it, cityList) }
    }

    /**
     * When setSelection changes the row, the onPick listener fires and loads the next level's
     * list.
     */
    override fun setSelectedCountry(position: Int) = binding.spCountry.setSelection(position)

    override fun setSelectedState(position: Int) = binding.spState.setSelection(position)

    override fun setSelectedCity(position: Int) = binding.spCity.setSelection(position)

    /**
     * Returns false, since the profile screen handles no menu item itself.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }
}
