/*
 * Drives the organization profile screen from ProfileRepository's LiveData. A successful profile
 * fetch fills the view and then starts loading countries from the local database. States and
 * cities are loaded per parent id when the caller asks, and selectedItem converts a stored id into
 * the list position the view should select. Every load uses observeForever, so its observer runs
 * on each value the source LiveData emits, with no lifecycle owner.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.BaseViewModel

class ProfileViewModel(application: Application) : BaseViewModel<ProfileView>(application) {

    internal val application: Application = application
    var profileRepository: ProfileRepository = ProfileRepository(application)

    public override fun cancelAPICall(): Unit = TODO("not implemented")

    /**
     * Call organization.
     */
    fun callGetOrganization(params: HashMap<String, Any?>) {
        // hideLoader runs before the result is inspected, so the loader is dismissed on success,
        // on server error and on failure alike.
        profileRepository.callGetOrganization(params).observeForever { profileModel ->
            getNavigator()?.hideLoader()
            if (profileModel != null) {
                if (profileModel.statusCode == 200) {
                    getNavigator()?.fillProfileData(profileModel)
                    // Countries are only requested after the profile has loaded with statusCode
                    // 200; a failed fetch leaves the country list untouched.
                    callGetCountry()
                } else {
                    getNavigator()?.onValidationError(
                        profileModel.description
                            ?: application.getString(R.string.something_went_wrong)
                    )
                }
            } else {
                getNavigator()?.onValidationError(application.getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Method should be call country list from local database.
     */
    fun callGetCountry() {
        // A null list is ignored, while an empty list is still passed to fillCountryData.
        profileRepository.callGetCountry().observeForever { countryList ->
            if (countryList != null) {
                getNavigator()?.fillCountryData(countryList)
            }
        }
    }

    /**
     * Method should be call state list from local database.
     */
    fun callGetState(countryId: Int) {
        profileRepository.callGetSate(countryId).observeForever { stateList ->
            if (stateList != null) {
                getNavigator()?.fillStateData(stateList)
            }
        }
    }

    /**
     * Method should be call city list from local database.
     */
    fun callGetCity(stateId: Int) {
        profileRepository.callGetCity(stateId).observeForever { cityList ->
            if (cityList != null) {
                getNavigator()?.fillCityData(cityList)
            }
        }
    }

    /**
     * Selects the list position of the country, state or city whose id matches the item id.
     */
    fun selectedItem(itemID: Int, mData:List<Any>) {
        // position counts every element, whether it matches or not, and the type of the matching
        // element picks which setter is called; the first match wins. For [Country 5, Country 9]
        // and itemID 9, the loop passes position 0 and then calls setSelectedCountry(1). With no
        // match, or with an empty list, nothing is called.
        if (!mData.isEmpty()) {
            var position = 0
            for (objectModel in mData) {
                if (objectModel is CountryModel) {
                    if (objectModel.countryId != null) {
                        if (objectModel.countryId == itemID) {
                            getNavigator()?.setSelectedCountry(position)
                            break
                        }
                    }
                } else if (objectModel is StateModel) {
                    if (objectModel.stateId != null) {
                        if (objectModel.stateId == itemID) {
                            getNavigator()?.setSelectedState(position)
                            break
                        }
                    }
                } else if (objectModel is CityModel) {
                    if (objectModel.cityId != null) {
                        if (objectModel.cityId == itemID) {
                            getNavigator()?.setSelectedCity(position)
                            break
                        }
                    }
                }
                position++
            }
        }
    }
}
