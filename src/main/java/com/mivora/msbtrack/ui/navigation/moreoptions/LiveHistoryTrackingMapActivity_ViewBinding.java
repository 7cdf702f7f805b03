/*
 * Binds the six widgets of the history-tracking screen into the activity's public fields and
 * clears them again through ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under one root view and stores it on the target. unbind() later sets the same fields to null
 * so the activity no longer holds the views. Binding must come before unbind, and unbind works
 * only once per instance.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class LiveHistoryTrackingMapActivity_ViewBinding implements Unbinder {
    public LiveHistoryTrackingMapActivity target;

    @UiThread
    public LiveHistoryTrackingMapActivity_ViewBinding(LiveHistoryTrackingMapActivity activity) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        // The layout must already be set, or the required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveHistoryTrackingMapActivity_ViewBinding(LiveHistoryTrackingMapActivity target, View view) {
        this.target = target;
        target.sp_vehicle_number = Utils.findRequiredViewAsType(view, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
        target.sp_speed = Utils.findRequiredViewAsType(view, R.id.sp_speed, "field 'sp_speed'", Spinner.class);
        target.et_from_date = Utils.findRequiredViewAsType(view, R.id.et_from_date, "field 'et_from_date'", EditText.class);
        target.et_to_date = Utils.findRequiredViewAsType(view, R.id.et_to_date, "field 'et_to_date'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
        target.et_v_no = Utils.findRequiredViewAsType(view, R.id.et_v_no, "field 'et_v_no'", EditText.class);
    }

    @Override
    public void unbind() {
        LiveHistoryTrackingMapActivity target = this.target;
        // A second call finds target already null and throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_vehicle_number = null;
        target.sp_speed = null;
        target.et_from_date = null;
        target.et_to_date = null;
        target.btn_submit = null;
        target.et_v_no = null;
    }
}
