/*
 * Callback for profile screen data, with kind selecting how the incoming value is handled. Kinds 0
 * and 1, and every kind other than 2, treat the value as a location list and pass it to
 * fillLocationData. That method adds a placeholder entry and hands the list to the view model's
 * navigator. Kind 2 treats the value as a profile response and routes it by status code. invoke
 * always returns Unit.
 */
package unnamed

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.ProfileModel
import com.mivora.msbtrack.ui.profile.ProfileViewModel

class ProfileLocationLambda(val viewModel: ProfileViewModel, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                fillLocationData(value as MutableList<Any?>?)

            }
            1 -> {
                fillLocationData(value as MutableList<Any?>?)

            }
            2 -> {
                val response = value as ProfileModel?
                val statusCode = response?.statusCode

                // Status 200 delivers the profile and 500 reports an expired token. Anything else
                // goes to handleError, including a null response, whose status code is then null.
                if (statusCode == 200) {
                    viewModel.navigator?.fillProfileData(response!!.profileModel!!)
                } else if (statusCode == 500) {
                    viewModel.navigator?.onTokenExpired(response!!.description)
                } else {
                    viewModel.navigator?.handleError(response?.statusCode, response?.description)
                }

            }
            else -> {
                fillLocationData(value as MutableList<Any?>?)

            }
        }
        return Unit
    }
    /**
     * Kind 0 yields cities and kind 1 countries; every other kind yields states, so kind 3, for
     * example, reaches the state branch.
     */
    fun fillLocationData(list: MutableList<Any?>?) {
        when (kind) {
            0 -> {
                val cityModel = CityModel()
                cityModel.cityId = -1
                cityModel.cityName = viewModel.application.getString(R.string.select_city)

                // The placeholder, with id -1, goes in at index 0 so it is listed first. A null
                // list gets no placeholder, and null is passed on.
                list?.add(0, cityModel)

                viewModel.navigator?.fillCityData(list as List<CityModel>?)
                return
            }
            1 -> {
                val countryModel = CountryModel()
                countryModel.countryId = -1
                countryModel.countryName = viewModel.application.getString(R.string.select_country)

                list?.add(0, countryModel)

                viewModel.navigator?.fillCountryData(list as List<CountryModel>?)
                return
            }
            else -> {
                val stateModel = StateModel()
                stateModel.stateId = -1
                stateModel.stateName = viewModel.application.getString(R.string.select_state)

                list?.add(0, stateModel)

                viewModel.navigator?.fillStateData(list as List<StateModel>?)
                return
            }
        }
    }
}
