/*
 * Attaches click handling to six rows of the vehicle maintenance list layout and detaches it on
 * unbind. The constructor finds each row under the root view the caller passes in and keeps it in
 * a field of this binding, not of the fragment. It gives each row a MaintenanceItemClickListener
 * built from the fragment and a fixed index from 0 to 5. unbind removes those listeners, drops the
 * references, and throws if called a second time.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

import unnamed.MaintenanceItemClickListener;

public final class VehicleMaintenanceListFragment_ViewBinding implements Unbinder {
    public VehicleMaintenanceListFragment fragment;
    public View pucLayout, fitnessLayout, permitMasterLayout, insuranceLayout, speedGovLayout, rcBookLayout;

    @UiThread
    public VehicleMaintenanceListFragment_ViewBinding(final VehicleMaintenanceListFragment fragment, View view) {

        this.fragment = fragment;

        // The quoted method text appears only in the exception thrown if linPUC is missing. The
        // listener is given the row's index, 0 here, and the rows below use 1 to 5.
        pucLayout = Utils.findRequiredView(view, R.id.linPUC, "method 'onLinPucClick'");
        pucLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,0));

        fitnessLayout = Utils.findRequiredView(view, R.id.linFitness, "method 'onLinFitnessClick'");
        fitnessLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,1));

        permitMasterLayout = Utils.findRequiredView(view, R.id.linPermitMaster, "method 'onLinPermitMasterClick'");
        permitMasterLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,2));

        insuranceLayout = Utils.findRequiredView(view, R.id.linInsurance, "method 'onLinInsuranceClick'");
        insuranceLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,3));

        speedGovLayout = Utils.findRequiredView(view, R.id.linSpeedGov, "method 'onLinSpeedGovClick'");
        speedGovLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,4));

        rcBookLayout = Utils.findRequiredView(view, R.id.linRcBook, "method 'onLinRcBookClick'");
        rcBookLayout.setOnClickListener(new MaintenanceItemClickListener(fragment,5));
    }

    @Override
    public void unbind() {
        // Only this field is checked, so a second unbind throws before any view reference, already
        // null by then, is touched.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        fragment = null;

        // Listeners are cleared before the references are dropped, because the views can outlive
        // this object and each listener was built with the fragment.
        pucLayout.setOnClickListener(null);
        pucLayout = null;

        fitnessLayout.setOnClickListener(null);
        fitnessLayout = null;

        permitMasterLayout.setOnClickListener(null);
        permitMasterLayout = null;

        insuranceLayout.setOnClickListener(null);
        insuranceLayout = null;

        speedGovLayout.setOnClickListener(null);
        speedGovLayout = null;

        rcBookLayout.setOnClickListener(null);
        rcBookLayout = null;
    }
}
