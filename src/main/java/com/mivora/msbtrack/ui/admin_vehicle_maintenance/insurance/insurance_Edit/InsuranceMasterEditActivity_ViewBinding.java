/*
 * Connects the insurance edit screen's layout views to fields of InsuranceMasterEditActivity and
 * releases them again. Building the binding from the activity alone searches its window's decor
 * view, so the content layout has to be set first. The two-argument constructor then assigns
 * eighteen fields by resource id: an image, fourteen text inputs, a spinner and two buttons.
 * unbind nulls exactly those eighteen fields and may be called only once.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class InsuranceMasterEditActivity_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and cleared by unbind; null here marks a binding that has
     * already been released.
     */
    public InsuranceMasterEditActivity activity;

    @UiThread
    public InsuranceMasterEditActivity_ViewBinding(InsuranceMasterEditActivity activity) {
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceMasterEditActivity_ViewBinding(InsuranceMasterEditActivity activity, View view) {
        this.activity = activity;

        // A missing id or a view of another class makes the lookup throw an IllegalStateException
        // whose message carries the quoted field description. The layout must therefore declare
        // every id below with a matching widget type.
        activity.img_vehicle =Utils.findRequiredViewAsType(view,R.id.img_vehicle,"field 'img_vehicle'",ImageView.class);

        activity.et_vehicle_no = Utils.findRequiredViewAsType(view,R.id.et_vehicle_no,"field 'et_vehicle_no'", AppCompatEditText.class);
        activity.et_policy_no = Utils.findRequiredViewAsType(view,R.id.et_policy_no,"field 'et_policy_no'", AppCompatEditText.class);
        activity.et_engine_no= Utils.findRequiredViewAsType(view,R.id.et_engine_no,"field 'et_engine_no'", AppCompatEditText.class);
        activity.et_chasis_no= Utils.findRequiredViewAsType(view,R.id.et_chasis_no,"field 'et_chasis_no'", AppCompatEditText.class);
        activity.et_dom= Utils.findRequiredViewAsType(view,R.id.et_dom,"field 'et_dom'", AppCompatEditText.class);
        // The fuel selector is looked up as a Spinner among the text inputs. Its place in this
        // order has no effect, since each lookup is independent.
        activity.sp_fuel= Utils.findRequiredViewAsType(view,R.id.sp_fuel,"field 'sp_fuel'", Spinner.class);
        activity.et_valid_upto= Utils.findRequiredViewAsType(view,R.id.et_valid_upto,"field 'et_valid_upto'", AppCompatEditText.class);
        activity.et_cc= Utils.findRequiredViewAsType(view,R.id.et_cc,"field 'et_cc'", AppCompatEditText.class);
        activity.et_seating= Utils.findRequiredViewAsType(view,R.id.et_seating,"field 'et_seating'", AppCompatEditText.class);
        activity.et_total_insurance= Utils.findRequiredViewAsType(view,R.id.et_total_insurance,"field 'et_total_insurance'", AppCompatEditText.class);
        activity.et_insured_value= Utils.findRequiredViewAsType(view,R.id.et_insured_value,"field 'et_insured_value'", AppCompatEditText.class);
        activity.et_comapny_name= Utils.findRequiredViewAsType(view,R.id.et_comapny_name,"field 'et_comapny_name'", AppCompatEditText.class);
        activity.et_agent_name= Utils.findRequiredViewAsType(view,R.id.et_agent_name,"field 'et_agent_name'", AppCompatEditText.class);
        activity.et_agent_no= Utils.findRequiredViewAsType(view,R.id.et_agent_no,"field 'et_agent_no'", AppCompatEditText.class);
        activity.et_remarks= Utils.findRequiredViewAsType(view,R.id.et_remarks,"field 'et_remarks'", AppCompatEditText.class);



        activity.btn_filter_submit= Utils.findRequiredViewAsType(view,R.id.btn_filter_submit,"field 'btn_filter_submit'", Button.class);
        activity.btn_filter_cancel= Utils.findRequiredViewAsType(view,R.id.btn_filter_cancel,"field 'btn_filter_cancel'", Button.class);

    }

    @Override
    public void unbind() {
        // The binding's reference is copied to a local so the activity stays reachable for nulling
        // its fields after that reference is dropped.
        InsuranceMasterEditActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding reference first makes a repeat call fail the check above instead of
        // running again. After this, activity code that reads these views sees null.
        this.activity = null;
        activity.img_vehicle = null;
        activity.et_vehicle_no = null;
        activity.et_policy_no= null;
        activity.et_engine_no= null;
        activity.et_chasis_no= null;
        activity.et_dom= null;
        activity.sp_fuel= null;
        activity.et_valid_upto= null;
        activity.et_cc= null;
        activity.et_seating= null;
        activity.et_total_insurance= null;
        activity.et_insured_value= null;
        activity.et_comapny_name= null;
        activity.et_agent_name= null;
        activity.et_agent_no= null;
        activity.et_remarks= null;
        activity.btn_filter_submit= null;
        activity.btn_filter_cancel= null;

    }
}
