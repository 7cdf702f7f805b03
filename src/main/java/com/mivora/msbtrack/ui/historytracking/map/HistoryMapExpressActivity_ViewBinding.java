/*
 * Looks up ten views of HistoryMapExpressActivity by resource id and stores each one in the
 * matching field of that activity, then clears those fields again on unbind. Either constructor
 * fills all ten fields in one pass, so the activity's layout must already be inflated when binding
 * happens. unbind may run once only, and afterwards the activity keeps no reference to any of
 * these views.
 */
package com.mivora.msbtrack.ui.historytracking.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivora.msbtrack.R;

public final class HistoryMapExpressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  public HistoryMapExpressActivity target;

  /**
   * Searches the window's decor view, so any view in the activity's full hierarchy can be found.
   */
  @UiThread
  public HistoryMapExpressActivity_ViewBinding(HistoryMapExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMapExpressActivity_ViewBinding(HistoryMapExpressActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's required-view helper. A missing id, or a view of
    // another class, throws IllegalStateException quoting the field text, so a layout edit that
    // drops or retypes one of these views fails here at bind time.
    target.cardview_lay_marker = Utils.findRequiredViewAsType(source, R.id.cardview_lay_marker, "field 'cardview_lay_marker'", CardView.class);
    target.vehicle_infowindow_number = Utils.findRequiredViewAsType(source, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.tv_bus_time = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tv_bus_time'", TextView.class);
    target.txt_speed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", TextView.class);
    target.floating_map_normal = Utils.findRequiredViewAsType(source, R.id.floating_map_normal, "field 'floating_map_normal'", FloatingActionButton.class);
    target.floating_map_satellite = Utils.findRequiredViewAsType(source, R.id.floating_map_satellite, "field 'floating_map_satellite'", FloatingActionButton.class);
    target.floating_action_menu = Utils.findRequiredViewAsType(source, R.id.floating_action_menu, "field 'floating_action_menu'", FloatingActionButton.class);
    target.layersLayout = Utils.findRequiredViewAsType(source, R.id.layersLayout, "field 'layersLayout'", ConstraintLayout.class);
    target.tripSummaryOption = Utils.findRequiredViewAsType(source, R.id.tripSummaryOption, "field 'tripSummaryOption'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HistoryMapExpressActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which exposes a duplicate teardown
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer points at the activity.
    this.target = null;

    target.cardview_lay_marker = null;
    target.vehicle_infowindow_number = null;
    target.tv_location_address = null;
    target.tv_bus_time = null;
    target.txt_speed = null;
    target.floating_map_normal = null;
    target.floating_map_satellite = null;
    target.floating_action_menu = null;
    target.layersLayout = null;
    target.tripSummaryOption = null;
  }
}
