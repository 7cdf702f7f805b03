/*
 * Shows the vehicles whose relay can be controlled in a pull-to-refresh list and reacts to relay
 * command and list results. onViewCreated obtains RelayVehicleVM, registers this fragment as its
 * navigator and creates the loading dialog, then initComponents fills parametersHM from the
 * session and starts the list request. The view model casts its navigator to this fragment to
 * observe LiveData, so setNavigator must run before any request. onRelayVehicleListData stops the
 * loader and either binds a new adapter or shows the no-relay message, while command and error
 * callbacks post tasks to the main looper after one second.
 */
package com.mivora.msbtrack.ui.vehicle_controls

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.FrgVehicleControlsBinding
import com.mivora.msbtrack.network.model.RelayVehicleM
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.Utils

import java.util.ArrayList
import java.util.HashMap

import unnamed.CommandResultTask
import unnamed.ErrorRetryTask
import unnamed.FragmentRefreshListener

class VehicleControlsFrg : BaseFragment<RelayVehicleVM?>(), RelayVehicleV, View.OnClickListener {
    lateinit var vehicleControlsBinding: FrgVehicleControlsBinding
    var relayVehicleVM: RelayVehicleVM? = null
    var loadingDialog: Dialog? = null
    private val sessionModel: SessionModel
    var parametersHM: HashMap<String, Any> = HashMap<String, Any>()

    init {
        sessionModel = SessionModel
    }

    /**
     * Throws if called before onViewCreated has assigned the view model.
     */
    override fun getViewModel(): RelayVehicleVM {
        return this.relayVehicleVM!!
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun initComponents(view: View) {
        vehicleControlsBinding.srlVehicleList.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        vehicleControlsBinding.srlVehicleList.setColorSchemeColors(Color.WHITE)
        // A fresh map on each call, so values from a previous session are not carried over.
        parametersHM = HashMap<String, Any>()
        parametersHM.put("OrgId", sessionModel.orgId as Int)
        // The repository casts "roleId" to Int, so session.role must hold an Int.
        parametersHM.put("roleId", sessionModel.role)
        // "all" is sent as the vehicle status filter.
        parametersHM.put("status", "all")
        vehicleControlsBinding.srlVehicleList.setOnRefreshListener(
            FragmentRefreshListener(
                this,
                3
            )
        )
        // Shown before the request; onRelayVehicleListData stops it.
        Utils.loadingShow(loadingDialog)
        relayVehicleVM?.callGetVehicleListWithRelay(parametersHM)
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun onCommandError(rootModel: RootModel) {
        // Runs CommandResultTask with 1 after 1000 ms on the main thread; onCommandExecution posts
        // the same task with 0.
        Handler(Looper.getMainLooper()).postDelayed(
            CommandResultTask(
                this,
                rootModel,
                1
            ), 1000
        )
        Log.e("onCommandError", rootModel.statusDescription + "  " + rootModel.statusCode)
    }

    override fun onCommandExecution(rootModel: RootModel) {
        Handler(Looper.getMainLooper()).postDelayed(
            CommandResultTask(
                this,
                rootModel,
                0
            ), 1000
        )
        Log.e("onCommandExecution", rootModel.statusDescription + "  " + rootModel.statusCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.setTitle(getString(R.string.menu_vehicle_controls))
        // Not attached to container here; the binding must exist before initComponents uses it.
        vehicleControlsBinding = FrgVehicleControlsBinding.inflate(getLayoutInflater())
        return vehicleControlsBinding.root
    }

    override fun onRelayVehicleListData(relayVehiclesML: List<RelayVehicleM>?) {
        Utils.loadingStop(loadingDialog)
        // A null list and an empty list both show the no-relay message instead of the list.
        if (relayVehiclesML != null && !relayVehiclesML.isEmpty()) {
            vehicleControlsBinding.srlVehicleList.setVisibility(View.VISIBLE)
            vehicleControlsBinding.tvNoRelayFeature.setVisibility(View.GONE)
            // Requires the incoming list to be an ArrayList; any other List implementation fails
            // this cast.
            val relayVehicles = relayVehiclesML as ArrayList<RelayVehicleM>
            try {
                val linearLayoutManager = LinearLayoutManager(
                    requireView().context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Each delivery creates a new layout manager and adapter, replacing what the
                // previous load bound.
                vehicleControlsBinding.rvVehicleList.setLayoutManager(linearLayoutManager)
                // Receives the view model and loading dialog along with the vehicles.
                val relayVehListAdp = RelayVehicleListAdp(
                    relayVehicles,
                    this.relayVehicleVM,
                    loadingDialog
                )
                vehicleControlsBinding.rvVehicleList.setAdapter(relayVehListAdp)
                relayVehListAdp.notifyDataSetChanged()
                // Clears the spinner started by a pull-to-refresh.
                vehicleControlsBinding.srlVehicleList.setRefreshing(false)
            } catch (e: Exception) {
                e.toString()
            }
        } else {
            vehicleControlsBinding.srlVehicleList.setVisibility(View.GONE)
            vehicleControlsBinding.tvNoRelayFeature.setVisibility(View.VISIBLE)
        }
    }

    override fun onRelayVehicleListError(error: String?) {
        // Schedules ErrorRetryTask with 0 one second later; onServerError posts it with 1.
        Handler(Looper.getMainLooper()).postDelayed(
            ErrorRetryTask(
                this,
                0
            ), 1000
        )
        Log.e("onRelayVehicleListError", "" + error)
    }

    override fun onServerError(rootModel: RootModel) {
        Handler(Looper.getMainLooper()).postDelayed(
            ErrorRetryTask(
                this,
                1
            ), 1000
        )
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is kept across configuration changes.
        relayVehicleVM = ViewModelProvider(this).get<RelayVehicleVM>(
            RelayVehicleVM::class.java
        )
        relayVehicleVM?.setNavigator(this)
        // Created once and reused by later loads.
        if (loadingDialog == null) loadingDialog = Utils.showDialog(requireActivity())
        // Runs last because it needs both the view model and the dialog set above.
        initComponents(view)
    }
}
