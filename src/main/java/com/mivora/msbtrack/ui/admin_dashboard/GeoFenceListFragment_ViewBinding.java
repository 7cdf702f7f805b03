/*
 * Binds the geofence list screen's RecyclerView, progress bar, in and out fence toggles and
 * empty-state text to GeoFenceListFragment, then releases them in unbind. unbind must follow
 * construction and may run only once.
 */
package com.mivora.msbtrack.ui.admin_dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class GeoFenceListFragment_ViewBinding implements Unbinder {
  public GeoFenceListFragment target;

  @UiThread
  public GeoFenceListFragment_ViewBinding(GeoFenceListFragment target, View source) {
    this.target = target;

    target.recyclerViewVehicleList = Utils.findRequiredViewAsType(source, R.id.recyclerViewVehicleList, "field 'recyclerViewVehicleList'", RecyclerView.class);
    target.vehicleListProgressBar = Utils.findRequiredViewAsType(source, R.id.vehicleListProgressBar, "field 'vehicleListProgressBar'", ProgressBar.class);
    // The fence toggles and the empty-state view are typed as AppCompatTextView here. If the
    // layout declares a class that cannot be cast to it, binding throws IllegalStateException.
    target.btn_outFence = Utils.findRequiredViewAsType(source, R.id.btn_outFence, "field 'btn_outFence'", AppCompatTextView.class);
    target.btn_inFence = Utils.findRequiredViewAsType(source, R.id.btn_inFence, "field 'btn_inFence'", AppCompatTextView.class);
    target.no_records_found = Utils.findRequiredViewAsType(source, R.id.no_records_found, "field 'no_records_found'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GeoFenceListFragment target = this.target;
    // A null target marks the bindings as cleared, so a repeated unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVehicleList = null;
    target.vehicleListProgressBar = null;
    target.btn_outFence = null;
    target.btn_inFence = null;
    target.no_records_found = null;
  }
}
