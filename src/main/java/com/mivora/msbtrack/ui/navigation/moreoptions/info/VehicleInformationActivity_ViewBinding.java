/*
 * Connects the vehicle information screen's twelve text and image views to fields on its activity,
 * and detaches them when asked. Binding walks a fixed list of view ids under one root view and
 * assigns each result to the matching field. unbind() goes through the same list and sets each
 * field to null. The two methods share only the target reference, which unbind() clears first so
 * that a repeated call is rejected.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class VehicleInformationActivity_ViewBinding implements Unbinder {
    public VehicleInformationActivity target;

    @UiThread
    public VehicleInformationActivity_ViewBinding(VehicleInformationActivity activity) {
        // Delegates to the two-argument constructor with the decor view as root, so any view in
        // the activity's window can be matched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VehicleInformationActivity_ViewBinding(VehicleInformationActivity target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is absent under the root or the view
        // is not of the requested class, so the layout and these types must stay in step. The
        // quoted field name goes into that error message.
        target.vehicle_infowindow_number = Utils.findRequiredViewAsType(view, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
        target.img_status_color = Utils.findRequiredViewAsType(view, R.id.img_status_color, "field 'img_status_color'", ImageView.class);
        target.txt_status = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'txt_status'", TextView.class);
        target.img_v_image = Utils.findRequiredViewAsType(view, R.id.img_v_image, "field 'img_v_image'", ImageView.class);
        target.tv_location_address = Utils.findRequiredViewAsType(view, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(view, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.tv_driver_number = Utils.findRequiredViewAsType(view, R.id.tv_driver_number, "field 'tv_driver_number'", TextView.class);
        target.tv_total_distance = Utils.findRequiredViewAsType(view, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
        target.txt_speed_limit = Utils.findRequiredViewAsType(view, R.id.txt_speed_limit, "field 'txt_speed_limit'", TextView.class);
        target.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        target.txt_odomiter = Utils.findRequiredViewAsType(view, R.id.txt_odomiter, "field 'txt_odomiter'", TextView.class);
        target.vehicle_make_model = Utils.findRequiredViewAsType(view, R.id.vehicle_make_model, "field 'vehicle_make_model'", TextView.class);
    }

    @Override
    public void unbind() {
        VehicleInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the null check above trips on any later call.
        this.target = null;

        target.vehicle_infowindow_number = null;
        target.img_status_color = null;
        target.txt_status = null;
        target.img_v_image = null;
        target.tv_location_address = null;
        target.tv_driver_name = null;
        target.tv_driver_number = null;
        target.tv_total_distance = null;
        target.txt_speed_limit = null;
        target.txt_time = null;
        target.txt_odomiter = null;
        target.vehicle_make_model = null;
    }
}
