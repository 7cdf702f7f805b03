/*
 * Inflates or wraps the raw_speed_master layout, whose root is a LinearLayout, and exposes a card
 * view, an image view and eight text views found inside it. moviesLayout is not looked up: bind
 * assigns it the root itself, so root and moviesLayout are the same object. bind checks the other
 * ids in order and throws naming the first one it cannot find. Both inflate overloads end in bind.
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

public final class RawSpeedMasterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cardJob;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Refers to the same view as root, since bind passes rootView for both; anything done to one is
   * seen through the other.
   */
  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final TextView txtAuthority;

  @NonNull
  public final TextView txtFuelUsed;

  @NonNull
  public final TextView txtIssueDate;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView txtVBody;

  @NonNull
  public final TextView txtValid;

  @NonNull
  public final TextView txtVehicleNumber;

  public RawSpeedMasterBinding(@NonNull LinearLayout root, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull LinearLayout moviesLayout,
      @NonNull TextView txtAuthority, @NonNull TextView txtFuelUsed, @NonNull TextView txtIssueDate,
      @NonNull TextView txtOwnerName, @NonNull TextView txtSpeedLimit, @NonNull TextView txtVBody,
      @NonNull TextView txtValid, @NonNull TextView txtVehicleNumber) {
    this.root = root;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.moviesLayout = moviesLayout;
    this.txtAuthority = txtAuthority;
    this.txtFuelUsed = txtFuelUsed;
    this.txtIssueDate = txtIssueDate;
    this.txtOwnerName = txtOwnerName;
    this.txtSpeedLimit = txtSpeedLimit;
    this.txtVBody = txtVBody;
    this.txtValid = txtValid;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RawSpeedMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSpeedMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds by hand below, so parent supplies
    // only layout params and the view is attached at most once.
    View root = inflater.inflate(R.layout.raw_speed_master, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSpeedMasterBinding bind(@NonNull View rootView) {
    // Tracks the id last requested, which the error path after the block reports.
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

      // The root cast happens midway through the lookups, so a root that is not a LinearLayout
      // throws ClassCastException here. It does so even if a later id would also be missing, but
      // only after card_job and img_edit were found.
      LinearLayout moviesLayout = (LinearLayout) rootView;

      id = R.id.txt_authority;
      TextView txtAuthority = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthority == null) {
        break missingId;
      }

      id = R.id.txt_fuel_used;
      TextView txtFuelUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelUsed == null) {
        break missingId;
      }

      id = R.id.txt_issue_date;
      TextView txtIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDate == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_speed_limit;
      TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimit == null) {
        break missingId;
      }

      id = R.id.txt_v_body;
      TextView txtVBody = ViewBindings.findChildViewById(rootView, id);
      if (txtVBody == null) {
        break missingId;
      }

      id = R.id.txt_valid;
      TextView txtValid = ViewBindings.findChildViewById(rootView, id);
      if (txtValid == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all ten looked-up views exist.
      id = R.id.txt_vehicle_number;
      TextView txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      // rootView is cast again for root; it has already passed the same cast for moviesLayout.
      return new RawSpeedMasterBinding((LinearLayout) rootView, cardJob, imgEdit, moviesLayout,
          txtAuthority, txtFuelUsed, txtIssueDate, txtOwnerName, txtSpeedLimit, txtVBody, txtValid,
          txtVehicleNumber);
    }
    // Converts the failing id to its resource name, for example com.mivora.msbtrack:id/txt_valid,
    // for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
