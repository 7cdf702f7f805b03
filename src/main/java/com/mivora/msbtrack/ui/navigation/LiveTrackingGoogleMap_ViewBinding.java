/*
 * Fills 44 view fields of LiveTrackingGoogleMap from a caller-given root view. The fields cover a
 * marker info panel with status icons, a searchable vehicle picker with a text field, a row of
 * action layouts, and two parallel groups of reading and icon views. They also include a computed
 * fuel card, map-type and emergency floating buttons, and a layers container. Every lookup is
 * required, so the layout must contain each id with the stated class. unbind nulls the same 44
 * fields once, and a later call throws.
 */
package com.mivora.msbtrack.ui.navigation;

import android.view.View;
import android.widget.EditText;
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class LiveTrackingGoogleMap_ViewBinding implements Unbinder {
  /**
   * The bound screen; non-null from construction until unbind, which then refuses a second call.
   */
  public LiveTrackingGoogleMap target;

  /**
   * This binding has no single-argument constructor, so the caller must pass the root view, which
   * must contain every id below.
   */
  @UiThread
  public LiveTrackingGoogleMap_ViewBinding(LiveTrackingGoogleMap target, View source) {
    this.target = target;

    // Here cardview_lay_marker is looked up as a RelativeLayout, unlike the CardView used by the
    // history map bindings. The field and the layout element must both agree with that class, or
    // the cast check throws.
    target.cardview_lay_marker = Utils.findRequiredViewAsType(source, R.id.cardview_lay_marker, "field 'cardview_lay_marker'", RelativeLayout.class);
    target.vehicle_infowindow_number = Utils.findRequiredViewAsType(source, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.txt_speed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", TextView.class);
    target.img_power = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'img_power'", ImageView.class);
    target.img_ignition = Utils.findRequiredViewAsType(source, R.id.img_ignition, "field 'img_ignition'", ImageView.class);
    target.img_ac = Utils.findRequiredViewAsType(source, R.id.img_ac, "field 'img_ac'", ImageView.class);
    target.img_gps = Utils.findRequiredViewAsType(source, R.id.img_gps, "field 'img_gps'", ImageView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.tv_bus_time = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tv_bus_time'", TextView.class);
    // SearchableSpinner comes from a third-party library; the layout must use that exact widget
    // class for this cast to pass.
    target.sp_vehicle_number = Utils.findRequiredViewAsType(source, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
    target.et_v_no = Utils.findRequiredViewAsType(source, R.id.et_v_no, "field 'et_v_no'", EditText.class);
    target.lay_floating = Utils.findRequiredViewAsType(source, R.id.lay_floating, "field 'lay_floating'", LinearLayout.class);
    target.img_expand_up = Utils.findRequiredViewAsType(source, R.id.img_expand_up, "field 'img_expand_up'", ImageView.class);
    target.lay_trip_summary = Utils.findRequiredViewAsType(source, R.id.lay_trip_summary, "field 'lay_trip_summary'", LinearLayout.class);
    target.lay_trip_share = Utils.findRequiredViewAsType(source, R.id.lay_trip_share, "field 'lay_trip_share'", LinearLayout.class);
    target.lay_history_tracking = Utils.findRequiredViewAsType(source, R.id.lay_history_tracking, "field 'lay_history_tracking'", LinearLayout.class);
    target.lay_information = Utils.findRequiredViewAsType(source, R.id.lay_information, "field 'lay_information'", LinearLayout.class);
    target.lay_navigate = Utils.findRequiredViewAsType(source, R.id.lay_navigate, "field 'lay_navigate'", LinearLayout.class);
    // The first reading group is made of the layout, three value texts, and the icons bound
    // further down. The fields ending in 2 repeat the same shape for a second group, so the two
    // groups must be kept in step when either one changes.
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
    // These two texts are AppCompatTextView rather than plain TextView. Declaring them as a plain
    // TextView in the layout would fail the cast here.
    target.txt_s1_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s1_sensor_disconnected, "field 'txt_s1_sensor_disconnected'", AppCompatTextView.class);
    target.txt_s2_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s2_sensor_disconnected, "field 'txt_s2_sensor_disconnected'", AppCompatTextView.class);
    target.txtViewVehicleDuration = Utils.findRequiredViewAsType(source, R.id.txtViewVehicleDuration, "field 'txtViewVehicleDuration'", AppCompatTextView.class);
    target.cardViewComputedFuel = Utils.findRequiredViewAsType(source, R.id.cardViewComputedFuel, "field 'cardViewComputedFuel'", CardView.class);
    target.tvComputedFuelMap = Utils.findRequiredViewAsType(source, R.id.tvComputedFuelMap, "field 'tvComputedFuelMap'", AppCompatTextView.class);
    // The field name does not follow the id: fabEmergencyCall is read from fab_call_emergency.
    // Renaming the id in the layout must be mirrored here, or the lookup throws.
    target.fabEmergencyCall = Utils.findRequiredViewAsType(source, R.id.fab_call_emergency, "field 'fabEmergencyCall'", FloatingActionButton.class);
    target.floating_map_normal = Utils.findRequiredViewAsType(source, R.id.floating_map_normal, "field 'floating_map_normal'", FloatingActionButton.class);
    target.floating_map_satellite = Utils.findRequiredViewAsType(source, R.id.floating_map_satellite, "field 'floating_map_satellite'", FloatingActionButton.class);
    target.floating_map_traffic = Utils.findRequiredViewAsType(source, R.id.floating_map_traffic, "field 'floating_map_traffic'", FloatingActionButton.class);
    // fabMenu is bound to floating_action_menu, the id that the history bindings store in a field
    // named floating_action_menu.
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.floating_action_menu, "field 'fabMenu'", FloatingActionButton.class);
    target.layersLayout = Utils.findRequiredViewAsType(source, R.id.layersLayout, "field 'layersLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LiveTrackingGoogleMap target = this.target;
    // Rejects a second unbind with IllegalStateException rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call sees null and throws.
    this.target = null;

    // All 44 fields bound in the constructor are nulled here, matching that list one for one. A
    // field added to the constructor without a matching line here would keep its view reachable
    // after unbind.
    target.cardview_lay_marker = null;
    target.vehicle_infowindow_number = null;
    target.imgStatus = null;
    target.txt_speed = null;
    target.img_power = null;
    target.img_ignition = null;
    target.img_ac = null;
    target.img_gps = null;
    target.tv_location_address = null;
    target.tv_bus_time = null;
    target.sp_vehicle_number = null;
    target.et_v_no = null;
    target.lay_floating = null;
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
    target.fabMenu = null;
    target.layersLayout = null;
  }
}
