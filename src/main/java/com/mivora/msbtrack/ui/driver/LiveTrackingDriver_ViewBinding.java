/*
 * Binds the driver live-tracking screen's views from a caller-supplied root view into fields of
 * LiveTrackingDriver, then clears them again on unbind. The constructor resolves 37 views in one
 * pass: a marker card with status icons, address and time text, two vehicle-selection inputs, a
 * floating panel of action layouts, and two parallel sensor blocks, the second marked by a 2
 * suffix. unbind nulls exactly those 37 fields and may be called only once per binding.
 */
package com.mivora.msbtrack.ui.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionButton;

public final class LiveTrackingDriver_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity whose fields were filled; it is nulled there to record
   * that the binding is spent.
   */
  public LiveTrackingDriver target;

  @UiThread
  public LiveTrackingDriver_ViewBinding(LiveTrackingDriver target, View source) {
    this.target = target;

    // A single missing or wrongly typed view throws IllegalStateException out of the constructor.
    // By then this.target and every field assigned before the failing line are already set.
    target.cardview_lay_marker = Utils.findRequiredViewAsType(source, R.id.cardview_lay_marker, "field 'cardview_lay_marker'", RelativeLayout.class);
    target.vehicle_infowindow_number = Utils.findRequiredViewAsType(source, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.txt_speed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txt_speed'", TextView.class);
    target.img_driver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'img_driver'", ImageView.class);
    target.img_power = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'img_power'", ImageView.class);
    target.img_ignition = Utils.findRequiredViewAsType(source, R.id.img_ignition, "field 'img_ignition'", ImageView.class);
    // FloatingActionButton here is the app's own class from ui.widget.fabmenu, not a platform
    // widget, so the layout element must be that type or a subclass to pass the cast check.
    target.fabBusBreakDown = Utils.findRequiredViewAsType(source, R.id.fabBusBreakDown, "field 'fabBusBreakDown'", FloatingActionButton.class);
    target.img_ac = Utils.findRequiredViewAsType(source, R.id.img_ac, "field 'img_ac'", ImageView.class);
    target.img_gps = Utils.findRequiredViewAsType(source, R.id.img_gps, "field 'img_gps'", ImageView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.tv_bus_time = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tv_bus_time'", TextView.class);
    // SearchableSpinner comes from the searchable spinner library. et_v_no on the next line is
    // bound as a plain EditText, so both vehicle inputs must be present in the layout for binding
    // to succeed.
    target.sp_vehicle_number = Utils.findRequiredViewAsType(source, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
    target.et_v_no = Utils.findRequiredViewAsType(source, R.id.et_v_no, "field 'et_v_no'", EditText.class);
    target.lay_floating = Utils.findRequiredViewAsType(source, R.id.lay_floating, "field 'lay_floating'", LinearLayout.class);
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
    // The second sensor set repeats the first one field for field. Any field added to either set
    // must be added both here and in unbind, or it keeps a stale view reference.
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
    // These two are requested as AppCompatTextView rather than TextView, so the inflated views
    // must be that class or a subclass, or the type check throws.
    target.txt_s1_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s1_sensor_disconnected, "field 'txt_s1_sensor_disconnected'", AppCompatTextView.class);
    target.txt_s2_sensor_disconnected = Utils.findRequiredViewAsType(source, R.id.txt_s2_sensor_disconnected, "field 'txt_s2_sensor_disconnected'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before resetting the field lets the nulling below still reach the
    // activity after this.target becomes null.
    LiveTrackingDriver target = this.target;
    // Guards against a second unbind, because this.target is only non-null between construction
    // and the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released even while the activity
    // object lives on. Each field assigned in the constructor needs a matching line in this list.
    target.cardview_lay_marker = null;
    target.vehicle_infowindow_number = null;
    target.imgStatus = null;
    target.txt_speed = null;
    target.img_driver = null;
    target.img_power = null;
    target.img_ignition = null;
    target.fabBusBreakDown = null;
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
  }
}
