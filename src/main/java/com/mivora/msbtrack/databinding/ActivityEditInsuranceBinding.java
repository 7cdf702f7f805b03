/*
 * Wraps the views of the edit-insurance layout, which include text inputs, a fuel spinner, a
 * vehicle image with its containers and an included app bar, so callers use typed final fields
 * instead of id lookups. Both inflate overloads build the tree from
 * R.layout.activity_edit_insurance and pass its root to bind. bind looks up each required child in
 * a fixed order, binds the included app bar through AppBarFragmentFilterBinding, and passes
 * everything to the constructor. The object keeps no other state, and getRoot returns the root
 * given to bind.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivora.msbtrack.R;

/**
 * All fields are final and assigned once, so the binding stays tied to the single view tree it was
 * created from.
 */
public final class ActivityEditInsuranceBinding implements ViewBinding {
  /**
   * Must agree with the cast in bind; a layout whose root is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final TextInputEditText etAgentName;

  @NonNull
  public final TextInputEditText etAgentNo;

  @NonNull
  public final TextInputEditText etCc;

  @NonNull
  public final TextInputEditText etChasisNo;

  @NonNull
  public final TextInputEditText etComapnyName;

  @NonNull
  public final TextInputEditText etDom;

  @NonNull
  public final TextInputEditText etEngineNo;

  @NonNull
  public final TextInputEditText etInsuredValue;

  @NonNull
  public final TextInputEditText etPolicyNo;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etSeating;

  @NonNull
  public final TextInputEditText etTotalInsurance;

  @NonNull
  public final TextInputEditText etValidUpto;

  @NonNull
  public final TextInputEditText etVehicleNo;

  /**
   * flContent, layImage and layImageVehicle are typed as LinearLayout, and the generic result of
   * findChildViewById is cast to the declared type at assignment, so a different widget class
   * under the same id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout flContent;

  /**
   * The layout must use RoundedImageView from the makeramen library for this id, for the same
   * casting reason.
   */
  @NonNull
  public final RoundedImageView imgVehicle;

  /**
   * A nested binding for the included app bar, not a raw View; its children are reached through
   * that binding.
   */
  @NonNull
  public final AppBarFragmentFilterBinding include;

  @NonNull
  public final LinearLayout layImage;

  @NonNull
  public final LinearLayout layImageVehicle;

  @NonNull
  public final TextView lblImgVehicle;

  /**
   * Only the reference is held here; this class sets no adapter or entries on the spinner, so the
   * caller must supply them.
   */
  @NonNull
  public final Spinner spFuel;

  /**
   * No validation happens here; bind calls this constructor only after every required view was
   * found, which justifies the NonNull marks.
   */
  public ActivityEditInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFilterCancel, @NonNull Button btnFilterSubmit,
      @NonNull TextInputEditText etAgentName, @NonNull TextInputEditText etAgentNo,
      @NonNull TextInputEditText etCc, @NonNull TextInputEditText etChasisNo,
      @NonNull TextInputEditText etComapnyName, @NonNull TextInputEditText etDom,
      @NonNull TextInputEditText etEngineNo, @NonNull TextInputEditText etInsuredValue,
      @NonNull TextInputEditText etPolicyNo, @NonNull TextInputEditText etRemarks,
      @NonNull TextInputEditText etSeating, @NonNull TextInputEditText etTotalInsurance,
      @NonNull TextInputEditText etValidUpto, @NonNull TextInputEditText etVehicleNo,
      @NonNull LinearLayout flContent, @NonNull RoundedImageView imgVehicle,
      @NonNull AppBarFragmentFilterBinding include, @NonNull LinearLayout layImage,
      @NonNull LinearLayout layImageVehicle, @NonNull TextView lblImgVehicle,
      @NonNull Spinner spFuel) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSubmit = btnFilterSubmit;
    this.etAgentName = etAgentName;
    this.etAgentNo = etAgentNo;
    this.etCc = etCc;
    this.etChasisNo = etChasisNo;
    this.etComapnyName = etComapnyName;
    this.etDom = etDom;
    this.etEngineNo = etEngineNo;
    this.etInsuredValue = etInsuredValue;
    this.etPolicyNo = etPolicyNo;
    this.etRemarks = etRemarks;
    this.etSeating = etSeating;
    this.etTotalInsurance = etTotalInsurance;
    this.etValidUpto = etValidUpto;
    this.etVehicleNo = etVehicleNo;
    this.flContent = flContent;
    this.imgVehicle = imgVehicle;
    this.include = include;
    this.layImage = layImage;
    this.layImageVehicle = layImageVehicle;
    this.lblImgVehicle = lblImgVehicle;
    this.spFuel = spFuel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for placing getRoot() in the window or a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // requires, while parent still supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_insurance, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so on any break id holds the view that was missing;
    // only the first missing view in this order is ever reported.
    missingId: {
      // Resource ids here use the underscore form while fields use camel case, for example
      // btn_filter_cancel becomes btnFilterCancel, so a search for an id needs the underscore
      // spelling.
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

      id = R.id.et_agent_name;
      TextInputEditText etAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentName == null) {
        break missingId;
      }

      id = R.id.et_agent_no;
      TextInputEditText etAgentNo = ViewBindings.findChildViewById(rootView, id);
      if (etAgentNo == null) {
        break missingId;
      }

      id = R.id.et_cc;
      TextInputEditText etCc = ViewBindings.findChildViewById(rootView, id);
      if (etCc == null) {
        break missingId;
      }

      id = R.id.et_chasis_no;
      TextInputEditText etChasisNo = ViewBindings.findChildViewById(rootView, id);
      if (etChasisNo == null) {
        break missingId;
      }

      id = R.id.et_comapny_name;
      TextInputEditText etComapnyName = ViewBindings.findChildViewById(rootView, id);
      if (etComapnyName == null) {
        break missingId;
      }

      id = R.id.et_dom;
      TextInputEditText etDom = ViewBindings.findChildViewById(rootView, id);
      if (etDom == null) {
        break missingId;
      }

      id = R.id.et_engine_no;
      TextInputEditText etEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (etEngineNo == null) {
        break missingId;
      }

      id = R.id.et_insured_value;
      TextInputEditText etInsuredValue = ViewBindings.findChildViewById(rootView, id);
      if (etInsuredValue == null) {
        break missingId;
      }

      id = R.id.et_policy_no;
      TextInputEditText etPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_seating;
      TextInputEditText etSeating = ViewBindings.findChildViewById(rootView, id);
      if (etSeating == null) {
        break missingId;
      }

      id = R.id.et_total_insurance;
      TextInputEditText etTotalInsurance = ViewBindings.findChildViewById(rootView, id);
      if (etTotalInsurance == null) {
        break missingId;
      }

      id = R.id.et_valid_upto;
      TextInputEditText etValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (etValidUpto == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      TextInputEditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_vehicle;
      RoundedImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      // Looked up as a generic View because the included layout is wrapped in its own binding
      // instead of being stored directly.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include here, before the later lookups, means any failure inside
      // AppBarFragmentFilterBinding.bind surfaces before the remaining views are checked.
      AppBarFragmentFilterBinding binding_include = AppBarFragmentFilterBinding.bind(include);

      id = R.id.lay_image;
      LinearLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.lay_image_vehicle;
      LinearLayout layImageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layImageVehicle == null) {
        break missingId;
      }

      id = R.id.lbl_img_vehicle;
      TextView lblImgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lblImgVehicle == null) {
        break missingId;
      }

      id = R.id.sp_fuel;
      Spinner spFuel = ViewBindings.findChildViewById(rootView, id);
      if (spFuel == null) {
        break missingId;
      }

      // Runs only if every lookup in the labelled block succeeded; the cast ties this binding's
      // root type to the layout.
      return new ActivityEditInsuranceBinding((LinearLayout) rootView, btnFilterCancel,
          btnFilterSubmit, etAgentName, etAgentNo, etCc, etChasisNo, etComapnyName, etDom,
          etEngineNo, etInsuredValue, etPolicyNo, etRemarks, etSeating, etTotalInsurance,
          etValidUpto, etVehicleNo, flContent, imgVehicle, binding_include, layImage,
          layImageVehicle, lblImgVehicle, spFuel);
    }
    // getResourceName gives the full package:type/entry form, so a missing fuel spinner reports
    // something like "com.mivora.msbtrack:id/sp_fuel".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable by breaking out of the block, so a missing required view always ends in this
    // exception and never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
