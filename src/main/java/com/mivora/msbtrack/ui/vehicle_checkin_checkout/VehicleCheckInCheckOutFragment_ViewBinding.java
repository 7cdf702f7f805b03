/*
 * Attaches the check-in/check-out fragment's list, two action texts, select-all toggle, filter
 * icon, refresh container and empty-state label to its fields, and detaches them through unbind().
 * Unlike the activity binders here, there is no window-based constructor, so the root view must
 * always be passed in. After unbind() the fragment's view fields are null and this binder cannot
 * be used again.
 */
package com.mivora.msbtrack.ui.vehicle_checkin_checkout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class VehicleCheckInCheckOutFragment_ViewBinding implements Unbinder {
    public VehicleCheckInCheckOutFragment target;

    /**
     * Must run once the root view holding these ids exists. Every id below is required, so a
     * missing one or a wrong widget class throws IllegalStateException.
     */
    @UiThread
    public VehicleCheckInCheckOutFragment_ViewBinding(VehicleCheckInCheckOutFragment target, View view) {
        this.target = target;
        target.recyclerViewVehicle = Utils.findRequiredViewAsType(view, R.id.recyclerViewVehicle, "field 'recyclerViewVehicle'", RecyclerView.class);
        target.txtViewCheckIn = Utils.findRequiredViewAsType(view, R.id.txtViewCheckIn, "field 'txtViewCheckIn'", AppCompatTextView.class);
        target.txtViewCheckOut = Utils.findRequiredViewAsType(view, R.id.txtViewCheckOut, "field 'txtViewCheckOut'", AppCompatTextView.class);
        target.radioSelectAll = Utils.findRequiredViewAsType(view, R.id.radioSelectAll, "field 'radioSelectAll'", AppCompatCheckedTextView.class);
        target.imgViewFilter = Utils.findRequiredViewAsType(view, R.id.imgViewFilter, "field 'imgViewFilter'", ImageView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(view, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
        target.no_records_found = Utils.findRequiredViewAsType(view, R.id.no_records_found, "field 'no_records_found'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VehicleCheckInCheckOutFragment target = this.target;
        // Guards against unbinding twice; target is reset before the fields so the guard holds on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewVehicle = null;
        target.txtViewCheckIn = null;
        target.txtViewCheckOut = null;
        target.radioSelectAll = null;
        target.imgViewFilter = null;
        target.swipeRefreshView = null;
        target.no_records_found = null;
    }
}
