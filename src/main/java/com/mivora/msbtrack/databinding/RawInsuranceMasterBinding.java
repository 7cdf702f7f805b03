/*
 * Gives typed access to the views of the raw_insurance_master layout, so callers reach each child
 * through a field instead of looking it up by id. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required child, casts the root to LinearLayout and
 * passes all the views to the constructor. bind can also be called directly on a view that is
 * already inflated. A binding is created only when all sixteen id lookups find a view; otherwise
 * bind throws before any instance exists.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class RawInsuranceMasterBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardJob;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtAgentNo;

  @NonNull
  public final TextView txtCc;

  @NonNull
  public final TextView txtChasisNo;

  @NonNull
  public final TextView txtComapnyName;

  @NonNull
  public final TextView txtDom;

  @NonNull
  public final TextView txtEngineNo;

  @NonNull
  public final TextView txtFuel;

  @NonNull
  public final TextView txtInsureValue;

  @NonNull
  public final TextView txtPolicyNo;

  @NonNull
  public final TextView txtSeatingCapacity;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtValid;

  @NonNull
  public final TextView txtVehicleNumber;

  /**
   * Only stores the given views and performs no lookups or checks. bind is the path that confirms
   * every view exists before calling it.
   */
  public RawInsuranceMasterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull LinearLayout moviesLayout,
      @NonNull TextView txtAgentName, @NonNull TextView txtAgentNo, @NonNull TextView txtCc,
      @NonNull TextView txtChasisNo, @NonNull TextView txtComapnyName, @NonNull TextView txtDom,
      @NonNull TextView txtEngineNo, @NonNull TextView txtFuel, @NonNull TextView txtInsureValue,
      @NonNull TextView txtPolicyNo, @NonNull TextView txtSeatingCapacity,
      @NonNull TextView txtTotal, @NonNull TextView txtValid, @NonNull TextView txtVehicleNumber) {
    this.rootView = rootView;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.moviesLayout = moviesLayout;
    this.txtAgentName = txtAgentName;
    this.txtAgentNo = txtAgentNo;
    this.txtCc = txtCc;
    this.txtChasisNo = txtChasisNo;
    this.txtComapnyName = txtComapnyName;
    this.txtDom = txtDom;
    this.txtEngineNo = txtEngineNo;
    this.txtFuel = txtFuel;
    this.txtInsureValue = txtInsureValue;
    this.txtPolicyNo = txtPolicyNo;
    this.txtSeatingCapacity = txtSeatingCapacity;
    this.txtTotal = txtTotal;
    this.txtValid = txtValid;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsuranceMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsuranceMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // hard-coded to false and done below with addView, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.raw_insurance_master, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsuranceMasterBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.card_job;
      CardView cardJob = ViewBindings.findChildViewById(rootView, id);
      if (cardJob == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // The root doubles as moviesLayout. This cast runs after the card_job and img_edit lookups,
      // so a root that is not a LinearLayout passes those two lookups and fails here.
      LinearLayout moviesLayout = (LinearLayout) rootView;

      id = R.id.txt_agent_name;
      TextView txtAgentName = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentName == null) {
        break missingId;
      }

      id = R.id.txt_agent_no;
      TextView txtAgentNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentNo == null) {
        break missingId;
      }

      id = R.id.txt_cc;
      TextView txtCc = ViewBindings.findChildViewById(rootView, id);
      if (txtCc == null) {
        break missingId;
      }

      id = R.id.txt_chasis_no;
      TextView txtChasisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChasisNo == null) {
        break missingId;
      }

      id = R.id.txt_comapny_name;
      TextView txtComapnyName = ViewBindings.findChildViewById(rootView, id);
      if (txtComapnyName == null) {
        break missingId;
      }

      id = R.id.txt_dom;
      TextView txtDom = ViewBindings.findChildViewById(rootView, id);
      if (txtDom == null) {
        break missingId;
      }

      id = R.id.txt_engine_no;
      TextView txtEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEngineNo == null) {
        break missingId;
      }

      id = R.id.txt_fuel;
      TextView txtFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtFuel == null) {
        break missingId;
      }

      id = R.id.txt_insure_value;
      TextView txtInsureValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInsureValue == null) {
        break missingId;
      }

      id = R.id.txt_policy_no;
      TextView txtPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyNo == null) {
        break missingId;
      }

      id = R.id.txt_seating_capacity;
      TextView txtSeatingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatingCapacity == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_valid;
      TextView txtValid = ViewBindings.findChildViewById(rootView, id);
      if (txtValid == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_number;
      TextView txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root is cast again to fill the
      // rootView parameter.
      return new RawInsuranceMasterBinding((LinearLayout) rootView, cardJob, imgEdit, moviesLayout,
          txtAgentName, txtAgentNo, txtCc, txtChasisNo, txtComapnyName, txtDom, txtEngineNo,
          txtFuel, txtInsureValue, txtPolicyNo, txtSeatingCapacity, txtTotal, txtValid,
          txtVehicleNumber);
    }
    // id still holds the last value assigned before the break. For example, a layout that lacks
    // txt_cc reports the resource name of R.id.txt_cc, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
