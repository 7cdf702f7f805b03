/*
 * Gives typed access to the views of the raw_permit_master layout. The inflate overloads inflate
 * that layout and delegate to bind. bind resolves ten children by id, reuses the root as
 * moviesLayout and builds the instance. Callers holding an inflated view can call bind directly.
 * Any missing child stops construction with an exception that names that child's id.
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

public final class RawPermitMasterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardJob;

  @NonNull
  public final ImageView imgEdit;

  /**
   * The same object as rootView: bind casts the root into this field instead of finding a child.
   */
  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtInCharge;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPermissionAuth;

  @NonNull
  public final TextView txtPermitNo;

  @NonNull
  public final TextView txtRNo;

  @NonNull
  public final TextView txtValid;

  @NonNull
  public final TextView txtVehicleNumber;

  /**
   * Stores the views as given without validating them; bind supplies views it has already
   * null-checked.
   */
  public RawPermitMasterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull LinearLayout moviesLayout, @NonNull TextView txtFees,
      @NonNull TextView txtInCharge, @NonNull TextView txtOwnerName,
      @NonNull TextView txtPermissionAuth, @NonNull TextView txtPermitNo, @NonNull TextView txtRNo,
      @NonNull TextView txtValid, @NonNull TextView txtVehicleNumber) {
    this.rootView = rootView;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.moviesLayout = moviesLayout;
    this.txtFees = txtFees;
    this.txtInCharge = txtInCharge;
    this.txtOwnerName = txtOwnerName;
    this.txtPermissionAuth = txtPermissionAuth;
    this.txtPermitNo = txtPermitNo;
    this.txtRNo = txtRNo;
    this.txtValid = txtValid;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPermitMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPermitMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the inflater returns the layout's own root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.raw_permit_master, parent, false);
    // addView is called on parent directly, so a null parent combined with true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPermitMasterBinding bind(@NonNull View rootView) {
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

      // The cast comes after the first two lookups, so a wrong root type surfaces as
      // ClassCastException only once card_job and img_edit are found.
      LinearLayout moviesLayout = (LinearLayout) rootView;

      id = R.id.txt_fees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txt_in_charge;
      TextView txtInCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtInCharge == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_permission_auth;
      TextView txtPermissionAuth = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionAuth == null) {
        break missingId;
      }

      id = R.id.txt_permit_no;
      TextView txtPermitNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPermitNo == null) {
        break missingId;
      }

      id = R.id.txt_r_no;
      TextView txtRNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRNo == null) {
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

      // Reached only after all ten lookups succeed, in the order they appear above.
      return new RawPermitMasterBinding((LinearLayout) rootView, cardJob, imgEdit, moviesLayout,
          txtFees, txtInCharge, txtOwnerName, txtPermissionAuth, txtPermitNo, txtRNo, txtValid,
          txtVehicleNumber);
    }
    // Because id is reassigned before each lookup, the message names the first missing view. For
    // example, a missing txt_r_no reports the resource name of R.id.txt_r_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
