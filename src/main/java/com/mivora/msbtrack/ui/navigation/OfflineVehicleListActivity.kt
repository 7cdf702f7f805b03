/*
 * Shows the vehicles that have not started, and acts as the navigator for NavigationViewModel.
 * onCreate attaches itself to the view model, sets up an empty list, reads positionId from the
 * intent and asks for the list. The reply returns through getNoIgnitionVehicleList, which swaps in
 * a new adapter. The other navigator callbacks do nothing on this screen.
 */
package com.mivora.msbtrack.ui.navigation

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.base.BaseActivity

class OfflineVehicleListActivity : BaseActivity<NavigationViewModel>(), NavigationViewInterface {
    private lateinit var navigationViewModel: NavigationViewModel
    private var recyclerView: RecyclerView? = null
    private var adapter: OfflineVehicleListAdapter? = null
   /**
    * Holds the last non-empty list received. It starts empty, so the first layout shows no rows.
    */
   private var vehicleList : List<NoIgnitionVehicleModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_vehicle_list)

        navigationViewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        // This must run before the request so the reply has a navigator to reach.
        navigationViewModel.setNavigator(this)

        recyclerView = findViewById(R.id.rvNoIgnitionList)
        recyclerView?.layoutManager = LinearLayoutManager(this@OfflineVehicleListActivity, LinearLayoutManager.VERTICAL,false)

        adapter = OfflineVehicleListAdapter(vehicleList)
        recyclerView?.adapter = adapter

        //get CorrelationId from intent
        val positionId = intent.extras?.get("positionId")

        val imgBack = findViewById<ImageView>(R.id.img_back)
        val txtTitle = findViewById<TextView>(R.id.txt_title)

        txtTitle?.text = getString(R.string.vehicles_not_started)
        imgBack?.setOnClickListener { finish() }

        val session = SessionModel
        val map = HashMap<String, Any>()
        // The cast throws if the extra is missing or is not a String, so callers must supply
        // positionId as a String.
        map["CORRELATION_ID"] = positionId as String

        // After the cast, positionId is a String and is sent as the correlation id.
        navigationViewModel.wsNoIgnitionVehicleList(positionId)
    }

    override fun openMainActivity() {

    }

    override fun closeActivity() {
    }

    override fun getViewModel(): NavigationViewModel {
       return navigationViewModel
    }

    override fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {

    }

    override fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {

    }

    override fun getNoIgnitionVehicleList(data: List<NoIgnitionVehicleModel>?) {
        // A null or empty list keeps whatever is already shown.
        if (data != null && data.size>0){
            vehicleList = data
            // the adapter keeps the list it was created with, so hand it the new one
            adapter = OfflineVehicleListAdapter(vehicleList)
            recyclerView?.adapter = adapter
        }
    }

    override fun onSettingData(settingModel: SettingModel?) {

    }


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
       return false
    }
    companion object {
        const val NO_POSITION = 0
    }
}
