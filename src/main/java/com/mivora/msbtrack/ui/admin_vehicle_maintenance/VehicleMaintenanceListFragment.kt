/*
 * Shows the vehicle maintenance menu and opens one master activity for each tapped entry.
 * ButterKnife binds each @OnClick handler to its view ID once the layout is inflated. Each handler
 * then starts its activity from the host activity with no extras.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RCMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.FitnessMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.InsuranceMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.PermitMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PucMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.SpeedMasterActivity

internal class VehicleMaintenanceListFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vehicle_maintanance_list_fragment, container, false)
        // Must follow inflation, since it attaches the @OnClick handlers below to views in this
        // layout; without it, taps do nothing.
        ButterKnife.bind(this, view)
        // The title is set only while the fragment is attached to an activity; otherwise this step
        // is skipped.
        if (activity != null) {
            activity!!.setTitle(getString(R.string.menu_vehicle_maintenance))
        }


        return view
    }


    @OnClick(R.id.linFitness)
    fun onLinFitnessClick() {
        // activity supplies the Intent's context; no extras are added, so the started screen
        // receives only its class.
        val i = Intent(activity, FitnessMasterActivity::class.java)
        startActivity(i)
    }

    @OnClick(R.id.linInsurance)
    fun onLinInsuranceClick() {
        val i = Intent(activity, InsuranceMasterActivity::class.java)
        startActivity(i)
    }


    @OnClick(R.id.linPermitMaster)
    fun onLinPermitMasterClick() {
        val i = Intent(activity, PermitMasterActivity::class.java)
        startActivity(i)
    }

    @OnClick(R.id.linPuc)
    fun onLinPucClick() {
        val i = Intent(activity, PucMasterActivity::class.java)
        startActivity(i)
    }

    @OnClick(R.id.linRcBook)
    fun onLinRcBookClick() {
        val i = Intent(activity, RCMasterActivity::class.java)
        startActivity(i)
    }

    @OnClick(R.id.linSpeedGov)
    fun onLinSpeedGovClick() {
        val i = Intent(activity, SpeedMasterActivity::class.java)
        startActivity(i)
    }

}
