/*
 * Holds direct references to the views of the custom_dialog_filter layout: a LinearLayout root
 * with cancel and submit buttons and three EditText fields (etFromDate, etToDate, etVNo). Either
 * inflate overload creates the view tree and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all five are found; otherwise it throws. The binding keeps no other state, and
 * its final fields never change after construction.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class CustomDialogFilterBinding implements ViewBinding {
  /**
   * getRoot returns this same object, which is the view bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final EditText etVNo;

  public CustomDialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFilterCancel, @NonNull Button btnFilterSubmit,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull EditText etVNo) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSubmit = btnFilterSubmit;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.etVNo = etVNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params from it, and the root is
   * added by hand when attachToParent is true; in that case parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static CustomDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup fails and the block is left early,
    // the code after the block knows which view was missing; with several missing, the first in
    // this order is reported.
    missingId: {
      id = R.id.btn_filter_cancel;
      Button btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_submit;
      Button btnFilterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSubmit == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.et_v_no;
      EditText etVNo = ViewBindings.findChildViewById(rootView, id);
      if (etVNo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new CustomDialogFilterBinding((LinearLayout) rootView, btnFilterCancel,
          btnFilterSubmit, etFromDate, etToDate, etVNo);
    }
    // getResourceName yields the full name, for example com.mivora.msbtrack:id/et_v_no, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
