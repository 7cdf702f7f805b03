/*
 * Collects the history-track layout's views: a ConstraintLayout root holding a submit button,
 * from-date, to-date and vehicle-number edit fields, their labels, a speed spinner, a searchable
 * vehicle spinner and the linear layouts that group them. inflate turns the layout into views and
 * passes the root to bind, which looks up all thirteen child views in a fixed order. The first
 * absent view ends the lookups and is reported by name in a NullPointerException. Otherwise the
 * constructor receives every view and all fields are set.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class FragmentHistorytrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout dataLayoutParents;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final EditText etVNo;

  @NonNull
  public final LinearLayout layoutInfoMain;

  @NonNull
  public final LinearLayout layoutVehicleInfo;

  @NonNull
  public final TextView lblFromDate;

  @NonNull
  public final TextView lblToDate;

  @NonNull
  public final TextView lblVehicleNumber;

  @NonNull
  public final TextView lblVehicleSpeed;

  @NonNull
  public final Spinner spSpeed;

  /**
   * Typed as SearchableSpinner from the toptoche library, so the view under this id must be that
   * class or a subclass, not a plain Spinner.
   */
  @NonNull
  public final SearchableSpinner spVehicleNumber;

  /**
   * Fourteen parameters, several sharing a type (three EditTexts, three LinearLayouts, four
   * TextViews), so a caller building this directly can swap views without a compile error.
   */
  public FragmentHistorytrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayout dataLayoutParents,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull EditText etVNo,
      @NonNull LinearLayout layoutInfoMain, @NonNull LinearLayout layoutVehicleInfo,
      @NonNull TextView lblFromDate, @NonNull TextView lblToDate,
      @NonNull TextView lblVehicleNumber, @NonNull TextView lblVehicleSpeed, @NonNull Spinner spSpeed,
      @NonNull SearchableSpinner spVehicleNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dataLayoutParents = dataLayoutParents;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.etVNo = etVNo;
    this.layoutInfoMain = layoutInfoMain;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.lblFromDate = lblFromDate;
    this.lblToDate = lblToDate;
    this.lblVehicleNumber = lblVehicleNumber;
    this.lblVehicleSpeed = lblVehicleSpeed;
    this.spSpeed = spSpeed;
    this.spVehicleNumber = spVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorytrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorytrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root manually means the return value is
    // always this layout's root. With attachToParent true, the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_historytrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorytrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With thirteen lookups, the labeled block keeps one shared error path: any failed null check
    // breaks here and carries the current id to the code after the block.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.data_layout_parents;
      LinearLayout dataLayoutParents = ViewBindings.findChildViewById(rootView, id);
      if (dataLayoutParents == null) {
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

      id = R.id.layout_info_main;
      LinearLayout layoutInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMain == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_info;
      LinearLayout layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }

      id = R.id.lbl_from_date;
      TextView lblFromDate = ViewBindings.findChildViewById(rootView, id);
      if (lblFromDate == null) {
        break missingId;
      }

      id = R.id.lbl_to_date;
      TextView lblToDate = ViewBindings.findChildViewById(rootView, id);
      if (lblToDate == null) {
        break missingId;
      }

      id = R.id.lbl_vehicle_number;
      TextView lblVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleNumber == null) {
        break missingId;
      }

      id = R.id.lbl_vehicle_speed;
      TextView lblVehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleSpeed == null) {
        break missingId;
      }

      id = R.id.sp_speed;
      Spinner spSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spSpeed == null) {
        break missingId;
      }

      // This is the last lookup. If only sp_vehicle_number is missing, the twelve views found
      // before it are discarded and the error names this id.
      id = R.id.sp_vehicle_number;
      SearchableSpinner spVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleNumber == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a non-ConstraintLayout
      // root surfaces as a ClassCastException rather than a missing-view error.
      return new FragmentHistorytrackBinding((ConstraintLayout) rootView, btnSubmit,
          dataLayoutParents, etFromDate, etToDate, etVNo, layoutInfoMain, layoutVehicleInfo,
          lblFromDate, lblToDate, lblVehicleNumber, lblVehicleSpeed, spSpeed, spVehicleNumber);
    }
    // For example, if et_to_date is missing, the lookups of btn_submit, data_layout_parents and
    // et_from_date succeed. The break then leaves id set to et_to_date, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
