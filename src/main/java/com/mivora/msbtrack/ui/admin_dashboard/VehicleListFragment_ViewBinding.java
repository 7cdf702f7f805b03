/*
 * Binds the vehicle list screen's RecyclerView, a horizontally scrolling row of status filter
 * labels, a progress bar and an empty-state text to VehicleListFragment. The constructor resolves
 * all ten ids against the given root, and unbind nulls the same ten fields. unbind must come after
 * construction and throws if it is called twice.
 */
package com.mivora.msbtrack.ui.admin_dashboard;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class VehicleListFragment_ViewBinding implements Unbinder {
  public VehicleListFragment target;

  @UiThread
  public VehicleListFragment_ViewBinding(VehicleListFragment target, View source) {
    this.target = target;

    target.recyclerViewVehicleList = Utils.findRequiredViewAsType(source, R.id.recyclerViewVehicleList, "field 'recyclerViewVehicleList'", RecyclerView.class);
    target.filterScrollView = Utils.findRequiredViewAsType(source, R.id.filterScrollView, "field 'filterScrollView'", HorizontalScrollView.class);
    // The six filter labels are plain TextViews resolved in order. A missing id stops binding at
    // that field with IllegalStateException, and the fields after it stay unset.
    target.filterAll = Utils.findRequiredViewAsType(source, R.id.filterAll, "field 'filterAll'", TextView.class);
    target.filterRunning = Utils.findRequiredViewAsType(source, R.id.filterRunning, "field 'filterRunning'", TextView.class);
    target.filterOnline = Utils.findRequiredViewAsType(source, R.id.filterOnline, "field 'filterOnline'", TextView.class);
    target.filterIdle = Utils.findRequiredViewAsType(source, R.id.filterIdle, "field 'filterIdle'", TextView.class);
    target.filterDisconnect = Utils.findRequiredViewAsType(source, R.id.filterDisconnect, "field 'filterDisconnect'", TextView.class);
    target.filterExpired = Utils.findRequiredViewAsType(source, R.id.filterExpired, "field 'filterExpired'", TextView.class);
    target.vehicleListProgressBar = Utils.findRequiredViewAsType(source, R.id.vehicleListProgressBar, "field 'vehicleListProgressBar'", ProgressBar.class);
    target.no_records_found = Utils.findRequiredViewAsType(source, R.id.no_records_found, "field 'no_records_found'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VehicleListFragment target = this.target;
    // target is null only after a previous unbind, so this check turns a double unbind into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the detached views be collected. Any callback that touches them after
    // unbind must check for null first.
    target.recyclerViewVehicleList = null;
    target.filterScrollView = null;
    target.filterAll = null;
    target.filterRunning = null;
    target.filterOnline = null;
    target.filterIdle = null;
    target.filterDisconnect = null;
    target.filterExpired = null;
    target.vehicleListProgressBar = null;
    target.no_records_found = null;
  }
}
