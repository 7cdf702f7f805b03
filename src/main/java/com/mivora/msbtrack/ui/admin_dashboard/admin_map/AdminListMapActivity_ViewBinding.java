/*
 * Looks up the views of AdminListMapActivity's layout by resource id and stores each one in the
 * matching field of the activity, then clears those fields again on request. The two-argument
 * constructor does all the lookups under a given root view, so the activity's fields are usable as
 * soon as construction returns. The one-argument constructor passes the window's decor view as
 * that root, which means the content view must already be set when it is called. unbind() nulls
 * the same set of fields and drops the reference to the activity, and it can succeed only once per
 * binding object.
 */
package com.mivora.msbtrack.ui.admin_dashboard.admin_map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivora.msbtrack.R;

/**
 * Implements butterknife's Unbinder so the activity can release every bound view through a single
 * unbind() call.
 */
public final class AdminListMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() relies on a null value here to detect a
   * second call.
   */
  public AdminListMapActivity target;

  @UiThread
  public AdminListMapActivity_ViewBinding(AdminListMapActivity target) {
    // The decor view is the window's root, so every view added through setContentView can be found
    // under it; before the content view is set, the lookups in the other constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminListMapActivity_ViewBinding(AdminListMapActivity target, View source) {
    // Stored first so that unbind() later knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // when the id is not found under source or the view found is not of the given class; a layout
    // missing any one of these views therefore fails here instead of with a NullPointerException
    // later in the activity.
    target.cardview_lay_marker = Utils.findRequiredViewAsType(source, R.id.cardview_lay_marker, "field 'cardview_lay_marker'", RelativeLayout.class);
    target.lay_floating = Utils.findRequiredViewAsType(source, R.id.lay_floating, "field 'lay_floating'", LinearLayout.class);
    target.vehicle_infowindow_number = Utils.findRequiredViewAsType(source, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.txt_speed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", TextView.class);
    target.img_driver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'img_driver'", ImageView.class);
    target.img_power = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'img_power'", ImageView.class);
    target.img_ignition = Utils.findRequiredViewAsType(source, R.id.img_ignition, "field 'img_ignition'", ImageView.class);
    target.img_ac = Utils.findRequiredViewAsType(source, R.id.img_ac, "field 'img_ac'", ImageView.class);
    target.img_gps = Utils.findRequiredViewAsType(source, R.id.img_gps, "field 'img_gps'", ImageView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.tv_bus_time = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tv_bus_time'", TextView.class);
    target.img_expand_up = Utils.findRequiredViewAsType(source, R.id.img_expand_up, "field 'img_expand_up'", ImageView.class);
    target.lay_trip_summary = Utils.findRequiredViewAsType(source, R.id.lay_trip_summary, "field 'lay_trip_summary'", LinearLayout.class);
    target.lay_trip_share = Utils.findRequiredViewAsType(source, R.id.lay_trip_share, "field 'lay_trip_share'", LinearLayout.class);
    target.lay_history_tracking = Utils.findRequiredViewAsType(source, R.id.lay_history_tracking, "field 'lay_history_tracking'", LinearLayout.class);
    target.lay_information = Utils.findRequiredViewAsType(source, R.id.lay_information, "field 'lay_information'", LinearLayout.class);
    target.lay_navigate = Utils.findRequiredViewAsType(source, R.id.lay_navigate, "field 'lay_navigate'", LinearLayout.class);
    target.lay_temprature = Utils.findRequiredViewAsType(source, R.id.lay_temprature, "field 'lay_temprature'", LinearLayout.class);
    target.value_temprature = Utils.findRequiredViewAsType(source, R.id.value_temprature, "field 'value_temprature'", TextView.class);
    target.value_rh = Utils.findRequiredViewAsType(source, R.id.value_rh, "field 'value_rh'", TextView.class);
    target.value_battery = Utils.findRequiredViewAsType(source, R.id.value_battery, "field 'value_battery'", TextView.class);
    target.lay_temprature2 = Utils.findRequiredViewAsType(source, R.id.lay_temprature2, "field 'lay_temprature2'", LinearLayout.class);
    target.value_temprature2 = Utils.findRequiredViewAsType(source, R.id.value_temprature2, "field 'value_temprature2'", TextView.class);
    target.value_rh2 = Utils.findRequiredViewAsType(source, R.id.value_rh2, "field 'value_rh2'", TextView.class);
    target.value_battery2 = Utils.findRequiredViewAsType(source, R.id.value_battery2, "field 'value_battery2'", TextView.class);
    target.img_battery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'img_battery'", ImageView.class);
    target.img_battery2 = Utils.findRequiredViewAsType(source, R.id.img_battery2, "field 'img_battery2'", ImageView.class);
    target.img_temprature = Utils.findRequiredViewAsType(source, R.id.img_temprature, "field 'img_temprature'", ImageView.class);
    target.img_temprature2 = Utils.findRequiredViewAsType(source, R.id.img_temprature2, "field 'img_temprature2'", ImageView.class);
    target.img_rh = Utils.findRequiredViewAsType(source, R.id.img_rh, "field 'img_rh'", ImageView.class);
    target.img_rh2 = Utils.findRequiredViewAsType(source, R.id.img_rh2, "field 'img_rh2'", ImageView.class);
    target.txt_s1_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s1_sensor_disconnected, "field 'txt_s1_sensor_disconnected'", AppCompatTextView.class);
    target.txt_s2_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s2_sensor_disconnected, "field 'txt_s2_sensor_disconnected'", AppCompatTextView.class);
    target.txtViewVehicleDuration = Utils.findRequiredViewAsType(source, R.id.txtViewVehicleDuration, "field 'txtViewVehicleDuration'", AppCompatTextView.class);
    target.cardViewComputedFuel = Utils.findRequiredViewAsType(source, R.id.cardViewComputedFuel, "field 'cardViewComputedFuel'", CardView.class);
    target.tvComputedFuelMap = Utils.findRequiredViewAsType(source, R.id.tvComputedFuelMap, "field 'tvComputedFuelMap'", AppCompatTextView.class);
    // The field name and the id differ here: fabEmergencyCall is bound from fab_call_emergency, so
    // renaming either one means updating this line.
    target.fabEmergencyCall = Utils.findRequiredViewAsType(source, R.id.fab_call_emergency, "field 'fabEmergencyCall'", FloatingActionButton.class);
    target.floating_map_normal = Utils.findRequiredViewAsType(source, R.id.floating_map_normal, "field 'floating_map_normal'", FloatingActionButton.class);
    target.floating_map_satellite = Utils.findRequiredViewAsType(source, R.id.floating_map_satellite, "field 'floating_map_satellite'", FloatingActionButton.class);
    target.floating_map_traffic = Utils.findRequiredViewAsType(source, R.id.floating_map_traffic, "field 'floating_map_traffic'", FloatingActionButton.class);
    // The view with this id must be a FloatingActionButton or a subclass of it, otherwise the type
    // check in the lookup throws.
    target.floating_action_menu = Utils.findRequiredViewAsType(source, R.id.floating_action_menu, "field 'floating_action_menu'", FloatingActionButton.class);
    // Lookups run in order and stop at the first failure, so the order only decides which missing
    // view is reported when several are absent.
    target.layersLayout = Utils.findRequiredViewAsType(source, R.id.layersLayout, "field 'layersLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdminListMapActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so this object no longer refers to the activity and any
    // later call takes the throw above.
    this.target = null;

    // From here on every bound field reads null, so activity code that uses these views after
    // unbind() gets a NullPointerException.
    target.cardview_lay_marker = null;
    target.lay_floating = null;
    target.vehicle_infowindow_number = null;
    target.imgStatus = null;
    target.txt_speed = null;
    target.img_driver = null;
    target.img_power = null;
    target.img_ignition = null;
    target.img_ac = null;
    target.img_gps = null;
    target.tv_location_address = null;
    target.tv_bus_time = null;
    target.img_expand_up = null;
    target.lay_trip_summary = null;
    target.lay_trip_share = null;
    target.lay_history_tracking = null;
    target.lay_information = null;
    target.lay_navigate = null;
    target.lay_temprature = null;
    target.value_temprature = null;
    target.value_rh = null;
    target.value_battery = null;
    target.lay_temprature2 = null;
    target.value_temprature2 = null;
    target.value_rh2 = null;
    target.value_battery2 = null;
    target.img_battery = null;
    target.img_battery2 = null;
    target.img_temprature = null;
    target.img_temprature2 = null;
    target.img_rh = null;
    target.img_rh2 = null;
    target.txt_s1_sensor_disconnected = null;
    target.txt_s2_sensor_disconnected = null;
    target.txtViewVehicleDuration = null;
    target.cardViewComputedFuel = null;
    target.tvComputedFuelMap = null;
    target.fabEmergencyCall = null;
    target.floating_map_normal = null;
    target.floating_map_satellite = null;
    target.floating_map_traffic = null;
    target.floating_action_menu = null;
    target.layersLayout = null;
  }
}
