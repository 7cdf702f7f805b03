/*
 * Ties the permit edit screen's views to fields of PertmitMasterEditActivity and clears them on
 * unbind. The one-argument constructor resolves the activity's window decor view and defers to the
 * two-argument one. That constructor assigns an image, nine text inputs and two buttons by
 * resource id, and no spinner is bound here. unbind nulls the same twelve fields and throws when
 * the binding was already released.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class PertmitMasterEditActivity_ViewBinding implements Unbinder {
    public PertmitMasterEditActivity activity;

    @UiThread
    public PertmitMasterEditActivity_ViewBinding(PertmitMasterEditActivity activity) {
        // Because the decor view is the root, the content layout must already be set on the
        // window, or the required lookups throw.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public PertmitMasterEditActivity_ViewBinding(PertmitMasterEditActivity activity, View view) {
        this.activity = activity;

        // Each assignment writes straight into the activity, so these fields must be reachable
        // from this class. The view with each id must be of the class given, or the lookup throws
        // with the quoted field name.
        activity.img_vehicle =Utils.findRequiredViewAsType(view,R.id.img_vehicle,"field 'img_vehicle'",ImageView.class);

        activity.et_vehicle_no = Utils.findRequiredViewAsType(view,R.id.et_vehicle_no,"field 'et_vehicle_no'", AppCompatEditText.class);
        activity.et_permit_no = Utils.findRequiredViewAsType(view,R.id.et_permit_no,"field 'et_permit_no'", AppCompatEditText.class);
        activity.et_receipt_no= Utils.findRequiredViewAsType(view,R.id.et_receipt_no,"field 'et_receipt_no'", AppCompatEditText.class);
        activity.et_owner_name= Utils.findRequiredViewAsType(view,R.id.et_owner_name,"field 'et_owner_name'", AppCompatEditText.class);
        activity.et_valid_upto= Utils.findRequiredViewAsType(view,R.id.et_valid_upto,"field 'et_valid_upto'", AppCompatEditText.class);
        activity.et_testing_fees= Utils.findRequiredViewAsType(view,R.id.et_testing_fees,"field 'et_testing_fees'", AppCompatEditText.class);
        activity.et_authority_name= Utils.findRequiredViewAsType(view,R.id.et_authority_name,"field 'et_authority_name'", AppCompatEditText.class);
        activity.et_incharge= Utils.findRequiredViewAsType(view,R.id.et_incharge,"field 'et_incharge'", AppCompatEditText.class);
        activity.et_remarks= Utils.findRequiredViewAsType(view,R.id.et_remarks,"field 'et_remarks'", AppCompatEditText.class);



        // The two buttons are bound as plain Button views; the lookups are independent, so this
        // order does not matter.
        activity.btn_filter_submit= Utils.findRequiredViewAsType(view,R.id.btn_filter_submit,"field 'btn_filter_submit'", Button.class);
        activity.btn_filter_cancel= Utils.findRequiredViewAsType(view,R.id.btn_filter_cancel,"field 'btn_filter_cancel'", Button.class);

    }

    @Override
    public void unbind() {
        PertmitMasterEditActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity usable for nulling its fields after the binding's own
        // reference is dropped. A later unbind then finds null and throws.
        this.activity = null;
        activity.img_vehicle = null;
        activity.et_vehicle_no = null;
        activity.et_permit_no= null;
        activity.et_receipt_no= null;
        activity.et_owner_name= null;
        activity.et_valid_upto= null;
        activity.et_testing_fees= null;
        activity.et_authority_name= null;
        activity.et_incharge= null;
        activity.et_remarks= null;
        activity.btn_filter_submit= null;
        activity.btn_filter_cancel= null;

    }
}
