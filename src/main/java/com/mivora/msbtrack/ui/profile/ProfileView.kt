/*
 * Screen callbacks used by ProfileViewModel: profile data and messages, the three location lists,
 * and the list positions to select, which ProfileViewModel.selectedItem computes from an item id.
 */
package com.mivora.msbtrack.ui.profile

import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.ProfileModel
import com.mivora.msbtrack.ui.base.BaseView

interface ProfileView : BaseView {

    fun onValidationError(error: String)
    fun fillProfileData(profileModel: ProfileModel)
    fun fillCountryData(countryModelList: List<CountryModel>?)
    fun fillStateData(statModelList: List<StateModel>?)
    fun fillCityData(cityModelList: List<CityModel>?)
    /**
     * Positions are indexes into the list passed to selectedItem, counting from 0.
     */
    fun setSelectedCountry(position: Int)
    fun setSelectedState(position: Int)
    fun setSelectedCity(position: Int)
    fun hideLoader()

}
