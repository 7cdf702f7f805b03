/*
 * Connects ten views of HistoryMapNormalActivity to its fields by resource id, with the same ids
 * and classes as the two express history map screens. All the lookups run in the constructor.
 * unbind must run at most once, and it empties every field that was filled.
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

public final class HistoryMapNormalActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind nulls it, and a second unbind call checks that.
   */
  public HistoryMapNormalActivity target;

  /**
   * Delegates to the two-argument form, using the window decor view so the whole screen is
   * searched.
   */
  @UiThread
  public HistoryMapNormalActivity_ViewBinding(HistoryMapNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMapNormalActivity_ViewBinding(HistoryMapNormalActivity target, View source) {
    this.target = target;

    // A lookup that fails throws IllegalStateException naming the field, and no later field is
    // assigned, so the activity is left half-bound.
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
    HistoryMapNormalActivity target = this.target;
    // Throws on a repeated unbind, so teardown must be paired one-to-one with binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter; each field simply drops its view reference.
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
