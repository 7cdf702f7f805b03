/*
 * Wires the notification screen's marker card and its five text views into NotificationActivity
 * fields, then releases them on request. The constructor resolves each id against one root view
 * and stores the cast result. unbind() checks that binding is still active, drops the target
 * reference, then sets every bound field to null.
 */
package com.mivora.msbtrack.ui.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity target;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View view) {
        this.target = target;
        // The card is requested as a RelativeLayout, so the layout element with this id must be
        // that class or a subclass. Otherwise binding fails with an IllegalStateException.
        target.cardview_lay_marker = Utils.findRequiredViewAsType(view, R.id.cardview_lay_marker, "field 'cardview_lay_marker'", RelativeLayout.class);
        target.vehicle_infowindow_number = Utils.findRequiredViewAsType(view, R.id.vehicle_infowindow_number, "field 'vehicle_infowindow_number'", TextView.class);
        target.txt_status = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'txt_status'", TextView.class);
        target.txt_speed = Utils.findRequiredViewAsType(view, R.id.txt_speed, "field 'txt_speed'", TextView.class);
        target.tv_location_address = Utils.findRequiredViewAsType(view, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
        target.tv_bus_time = Utils.findRequiredViewAsType(view, R.id.tv_bus_time, "field 'tv_bus_time'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means a second unbind() throws.
        this.target = null;

        target.cardview_lay_marker = null;
        target.vehicle_infowindow_number = null;
        target.txt_status = null;
        target.txt_speed = null;
        target.tv_location_address = null;
        target.tv_bus_time = null;
    }
}
