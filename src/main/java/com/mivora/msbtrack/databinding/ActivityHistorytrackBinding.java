/*
 * Connects the activity_historytrack layout to typed fields: a ConstraintLayout root holding an
 * AppCompatButton, four LinearLayouts, three EditTexts, four TextViews, a Spinner, a
 * SearchableSpinner and an included layout. inflate creates the tree and passes it to bind, which
 * searches for all fifteen views in a fixed order. It builds the binding only if none is missing,
 * and otherwise throws a NullPointerException naming the first absent id. The included layout is
 * held as an AppBarFragmentBinding, so its children are reached through include.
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

public final class ActivityHistorytrackBinding implements ViewBinding {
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
  public final AppBarFragmentBinding include;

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
  public final LinearLayout linearLayout4;

  @NonNull
  public final Spinner spSpeed;

  @NonNull
  public final SearchableSpinner spVehicleNumber;

  /**
   * Assigns fields with no checks. Only bind ensures that every argument is non-null and was found
   * under the same root.
   */
  public ActivityHistorytrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayout dataLayoutParents,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull EditText etVNo,
      @NonNull AppBarFragmentBinding include, @NonNull LinearLayout layoutInfoMain,
      @NonNull LinearLayout layoutVehicleInfo, @NonNull TextView lblFromDate,
      @NonNull TextView lblToDate, @NonNull TextView lblVehicleNumber,
      @NonNull TextView lblVehicleSpeed, @NonNull LinearLayout linearLayout4,
      @NonNull Spinner spSpeed, @NonNull SearchableSpinner spVehicleNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dataLayoutParents = dataLayoutParents;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.etVNo = etVNo;
    this.include = include;
    this.layoutInfoMain = layoutInfoMain;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.lblFromDate = lblFromDate;
    this.lblToDate = lblToDate;
    this.lblVehicleNumber = lblVehicleNumber;
    this.lblVehicleSpeed = lblVehicleSpeed;
    this.linearLayout4 = linearLayout4;
    this.spSpeed = spSpeed;
    this.spVehicleNumber = spVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorytrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorytrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_historytrack, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorytrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // Order decides the error. With the first two views present but et_from_date absent, the
      // block is left while id equals R.id.et_from_date, so that id is the one named.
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

      // Fetched as a plain View so that a missing include is reported under its own id, then
      // wrapped on the next line.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.sp_speed;
      // spSpeed is a platform Spinner, while sp_vehicle_number below must be a SearchableSpinner.
      // Each type is enforced by the cast on assignment.
      Spinner spSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spSpeed == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_number;
      // The generic result is cast on assignment, so a view with this id that is not a
      // SearchableSpinner throws ClassCastException instead of breaking out.
      SearchableSpinner spVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityHistorytrackBinding((ConstraintLayout) rootView, btnSubmit,
          dataLayoutParents, etFromDate, etToDate, etVNo, binding_include, layoutInfoMain,
          layoutVehicleInfo, lblFromDate, lblToDate, lblVehicleNumber, lblVehicleSpeed,
          linearLayout4, spSpeed, spVehicleNumber);
    }
    // Resolves the int held in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
