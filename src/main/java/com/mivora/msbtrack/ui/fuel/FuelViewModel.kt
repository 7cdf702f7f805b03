/*
 * Connects the fuel screen to its two repositories, one that loads dropdown data and one that
 * saves a fuel entry, and forwards each repository's LiveData result to the navigator. Each call
 * builds a new repository, so each request gets its own LiveData and observer.
 */
package com.mivora.msbtrack.ui.fuel

import android.app.Application
import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.FuelDropDownM
import okhttp3.MultipartBody

class FuelViewModel(application: Application) : BaseViewModel<FuelView>(application) {
    override fun cancelAPICall() {}
    // To call repository methods
    var fuelRepository: FuelTypeRepository
    var fuelRepositoryData: FuelRepository

    fun callGetFuelTypeApi(map: HashMap<String,Any>) {
        // fillFuelData receives the all-null model when loading failed.
        FuelTypeRepository(getApplication()).callGetFuelType(map).observeForever { result: FuelDropDownM? ->
            navigator?.fillFuelData(result)
        }
    }

    fun callAddFuel(Token: String, id: Int, vehicleId: Int, quantity: Float, ADDRESS: String, LAT: String, LONG: String, amount: Float
                    , fuelTypeId: Int, REMARKS: String, FUEL_STATION: String, FILE_URL: MultipartBody.Part,  ODOMETER_FILE_URL:MultipartBody.Part) {
        FuelRepository(getApplication()).callAddFuel(Token , id, vehicleId,  quantity
                , ADDRESS, LAT ,LONG,amount, fuelTypeId, REMARKS, FUEL_STATION,FILE_URL, ODOMETER_FILE_URL).observeForever { result ->
            navigator?.success(result as? Int, null)
        }
    }

    init {
        fuelRepository = FuelTypeRepository(application)
        fuelRepositoryData =  FuelRepository(application)
        VtsDatabase.getInstance(getApplication())
    }

}
