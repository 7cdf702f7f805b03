/*
 * Gives typed access to the views of the raw_rc_master layout. Both inflate overloads inflate that
 * layout and hand its root to bind. bind finds twelve children by id, reuses the LinearLayout root
 * as moviesLayout and constructs the binding. bind works the same on a view inflated elsewhere.
 * The first child that cannot be found aborts construction with an exception naming its id, so no
 * binding ever holds a null view.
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

public final class RawRcMasterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardJob;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Points at the root view itself, not at a separate child; bind fills it from the same cast as
   * rootView.
   */
  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAuthority;

  @NonNull
  public final TextView txtDom;

  @NonNull
  public final TextView txtFuelUsed;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtRcNo;

  @NonNull
  public final TextView txtVBody;

  @NonNull
  public final TextView txtVType;

  @NonNull
  public final TextView txtValid;

  @NonNull
  public final TextView txtVehicleNumber;

  /**
   * Performs no lookups or validation; bind guarantees each argument is non-null before calling
   * it.
   */
  public RawRcMasterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull LinearLayout moviesLayout,
      @NonNull TextView txtAddress, @NonNull TextView txtAuthority, @NonNull TextView txtDom,
      @NonNull TextView txtFuelUsed, @NonNull TextView txtOwnerName, @NonNull TextView txtRcNo,
      @NonNull TextView txtVBody, @NonNull TextView txtVType, @NonNull TextView txtValid,
      @NonNull TextView txtVehicleNumber) {
    this.rootView = rootView;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.moviesLayout = moviesLayout;
    this.txtAddress = txtAddress;
    this.txtAuthority = txtAuthority;
    this.txtDom = txtDom;
    this.txtFuelUsed = txtFuelUsed;
    this.txtOwnerName = txtOwnerName;
    this.txtRcNo = txtRcNo;
    this.txtVBody = txtVBody;
    this.txtVType = txtVType;
    this.txtValid = txtValid;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawRcMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRcMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false even when the caller asks for it. The parent only supplies
    // layout params, and attachment happens below via addView, so the returned view is the layout
    // root.
    View root = inflater.inflate(R.layout.raw_rc_master, parent, false);
    // Calls addView on parent directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRcMasterBinding bind(@NonNull View rootView) {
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

      // The root becomes moviesLayout. The cast follows the card_job and img_edit lookups, so a
      // non-LinearLayout root fails here only after both are found.
      LinearLayout moviesLayout = (LinearLayout) rootView;

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_authority;
      TextView txtAuthority = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthority == null) {
        break missingId;
      }

      id = R.id.txt_dom;
      TextView txtDom = ViewBindings.findChildViewById(rootView, id);
      if (txtDom == null) {
        break missingId;
      }

      id = R.id.txt_fuel_used;
      TextView txtFuelUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelUsed == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_rc_no;
      TextView txtRcNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRcNo == null) {
        break missingId;
      }

      id = R.id.txt_v_body;
      TextView txtVBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVBody == null) {
        break missingId;
      }

      id = R.id.txt_v_type;
      TextView txtVType = ViewBindings.findChildViewById(rootView, id);
      if (txtVType == null) {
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

      // Reached only when all twelve lookups succeed. The root is cast once more to fill rootView.
      return new RawRcMasterBinding((LinearLayout) rootView, cardJob, imgEdit, moviesLayout,
          txtAddress, txtAuthority, txtDom, txtFuelUsed, txtOwnerName, txtRcNo, txtVBody, txtVType,
          txtValid, txtVehicleNumber);
    }
    // id keeps the value set just before the failed lookup. For example, if txt_v_body is absent,
    // the lookups of txt_v_type and later ids never run, and the message carries the resource name
    // of R.id.txt_v_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
