/*
 * Wires the RC edit screen's layout views into fields of RCMasterEditActivity and later releases
 * them. The one-argument constructor looks in the activity window's decor view and hands off to
 * the two-argument one. That constructor fills fourteen activity fields by resource id, and unbind
 * nulls those same fields. Bind once the layout is set on the window, and call unbind only once,
 * because a second call throws.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class RCMasterEditActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, which reads null here as a repeated call.
     */
    public RCMasterEditActivity activity;

    @UiThread
    public RCMasterEditActivity_ViewBinding(RCMasterEditActivity activity) {
        // The decor view holds the content set by setContentView, so this must run after the
        // layout is inflated or the required lookups below fail.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public RCMasterEditActivity_ViewBinding(RCMasterEditActivity activity, View view) {
        this.activity = activity;

        // A lookup throws an IllegalStateException naming the field if the id is absent or the
        // view is not of the given class. The activity fields must therefore be reachable from
        // this class and the layout must use matching widget types.
        activity.img_vehicle =Utils.findRequiredViewAsType(view,R.id.img_vehicle,"field 'img_vehicle'",ImageView.class);

        activity.et_vehicle_no = Utils.findRequiredViewAsType(view,R.id.et_vehicle_no,"field 'et_vehicle_no'", AppCompatEditText.class);
        activity.et_rc_no = Utils.findRequiredViewAsType(view,R.id.et_rc_no,"field 'et_rc_no'", AppCompatEditText.class);
        activity.et_owner_name= Utils.findRequiredViewAsType(view,R.id.et_owner_name,"field 'et_owner_name'", AppCompatEditText.class);
        activity.et_Address= Utils.findRequiredViewAsType(view,R.id.et_Address,"field 'et_Address'", AppCompatEditText.class);
        activity.et_v_type= Utils.findRequiredViewAsType(view,R.id.et_v_type,"field 'et_v_type'", AppCompatEditText.class);
        activity.et_dom= Utils.findRequiredViewAsType(view,R.id.et_dom,"field 'et_dom'", AppCompatEditText.class);
        activity.et_valid_upto= Utils.findRequiredViewAsType(view,R.id.et_valid_upto,"field 'et_valid_upto'", AppCompatEditText.class);
        activity.et_authority= Utils.findRequiredViewAsType(view,R.id.et_authority,"field 'et_authority'", AppCompatEditText.class);
        activity.et_v_body= Utils.findRequiredViewAsType(view,R.id.et_v_body,"field 'et_v_body'", AppCompatEditText.class);
        activity.et_remarks= Utils.findRequiredViewAsType(view,R.id.et_remarks,"field 'et_remarks'", AppCompatEditText.class);



        activity.btn_filter_submit= Utils.findRequiredViewAsType(view,R.id.btn_filter_submit,"field 'btn_filter_submit'", Button.class);
        activity.btn_filter_cancel= Utils.findRequiredViewAsType(view,R.id.btn_filter_cancel,"field 'btn_filter_cancel'", Button.class);
        activity.sp_fuel= Utils.findRequiredViewAsType(view,R.id.sp_fuel,"field 'sp_fuel'", Spinner.class);

    }

    @Override
    public void unbind() {
        RCMasterEditActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so a later unbind fails the check
        // above. Nulling the fields stops the activity from holding views after teardown, and
        // activity code that reads them afterwards gets null.
        this.activity = null;
        activity.img_vehicle = null;
        activity.et_vehicle_no = null;
        activity.et_rc_no= null;
        activity.et_owner_name= null;
        activity.et_Address= null;
        activity.et_v_type= null;
        activity.et_dom= null;
        activity.et_valid_upto= null;
        activity.et_authority= null;
        activity.et_v_body= null;
        activity.et_remarks= null;
        activity.btn_filter_submit= null;
        activity.btn_filter_cancel= null;
        activity.sp_fuel= null;

    }
}
