/*
 * Binds the history-travel form from a given root view into HistoryTravel's fields: a searchable
 * vehicle spinner, a speed spinner, from and to date inputs, a submit button and a vehicle-number
 * text box. unbind nulls the same six fields and works only once.
 */
package com.mivora.msbtrack.ui.historytracking;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class HistoryTravel_ViewBinding implements Unbinder {
  public HistoryTravel target;

  @UiThread
  public HistoryTravel_ViewBinding(HistoryTravel target, View source) {
    this.target = target;

    target.sp_vehicle_number = Utils.findRequiredViewAsType(source, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
    // sp_speed is checked against the platform Spinner, unlike the SearchableSpinner above, so
    // each field's layout element must match its own requested type.
    target.sp_speed = Utils.findRequiredViewAsType(source, R.id.sp_speed, "field 'sp_speed'", Spinner.class);
    target.et_from_date = Utils.findRequiredViewAsType(source, R.id.et_from_date, "field 'et_from_date'", EditText.class);
    target.et_to_date = Utils.findRequiredViewAsType(source, R.id.et_to_date, "field 'et_to_date'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
    target.et_v_no = Utils.findRequiredViewAsType(source, R.id.et_v_no, "field 'et_v_no'", EditText.class);
  }

  @Override
  public void unbind() {
    HistoryTravel target = this.target;
    // A repeated unbind throws instead of clearing twice, since target is nulled on the first
    // call.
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
