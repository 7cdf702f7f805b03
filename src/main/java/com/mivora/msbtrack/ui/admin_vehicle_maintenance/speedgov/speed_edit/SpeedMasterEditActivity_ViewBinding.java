/*
 * Wires the speed-governor edit screen's views into the fields of SpeedMasterEditActivity and
 * later releases them. The one-argument constructor finds the views under the activity window's
 * decor view and hands off to the two-argument form, which fills each field by resource id. unbind
 * must run once, after binding, and nulls those same fields so the activity no longer holds its
 * view tree.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivora.msbtrack.R;

public final class SpeedMasterEditActivity_ViewBinding implements Unbinder {
  /**
   * Remembers which activity to clear in unbind; setting it to null there is what marks the
   * binding as finished.
   */
  public SpeedMasterEditActivity target;

  @UiThread
  public SpeedMasterEditActivity_ViewBinding(SpeedMasterEditActivity target) {
    // The decor view makes the search cover the whole window, so the activity's content view must
    // already be set when this runs or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedMasterEditActivity_ViewBinding(SpeedMasterEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the requested class. A layout change therefore
    // fails here rather than as a later null dereference.
    target.img_vehicle = Utils.findRequiredViewAsType(source, R.id.img_vehicle, "field 'img_vehicle'", ImageView.class);
    target.et_vehicle_no = Utils.findRequiredViewAsType(source, R.id.et_vehicle_no, "field 'et_vehicle_no'", AppCompatEditText.class);
    target.et_authority = Utils.findRequiredViewAsType(source, R.id.et_authority, "field 'et_authority'", AppCompatEditText.class);
    target.et_speed = Utils.findRequiredViewAsType(source, R.id.et_speed, "field 'et_speed'", AppCompatEditText.class);
    target.et_issue_date = Utils.findRequiredViewAsType(source, R.id.et_issue_date, "field 'et_issue_date'", AppCompatEditText.class);
    target.et_owner_name = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'et_owner_name'", AppCompatEditText.class);
    target.et_valid_upto = Utils.findRequiredViewAsType(source, R.id.et_valid_upto, "field 'et_valid_upto'", AppCompatEditText.class);
    target.et_body = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'et_body'", AppCompatEditText.class);
    target.et_fuel = Utils.findRequiredViewAsType(source, R.id.et_fuel, "field 'et_fuel'", AppCompatEditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", AppCompatEditText.class);
    target.btn_filter_submit = Utils.findRequiredViewAsType(source, R.id.btn_filter_submit, "field 'btn_filter_submit'", Button.class);
    target.btn_filter_cancel = Utils.findRequiredViewAsType(source, R.id.btn_filter_cancel, "field 'btn_filter_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    SpeedMasterEditActivity target = this.target;
    // A second unbind fails at once instead of quietly clearing an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_vehicle = null;
    target.et_vehicle_no = null;
    target.et_authority = null;
    target.et_speed = null;
    target.et_issue_date = null;
    target.et_owner_name = null;
    target.et_valid_upto = null;
    target.et_body = null;
    target.et_fuel = null;
    target.et_remarks = null;
    target.btn_filter_submit = null;
    target.btn_filter_cancel = null;
  }
}
