/*
 * Binds the raw_fitness_master layout: a CardView root holding three ImageViews and six TextViews.
 * inflate produces the root and optionally adds it to a parent, then bind looks up the nine child
 * ids in order, throwing on the first absent one and otherwise constructing the binding. Unlike
 * the other fields, cardJob is not looked up by id. bind fills it with the root view itself, so
 * after bind, cardJob and rootView refer to the same CardView.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class RawFitnessMasterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * bind gives this field the same object as rootView; only direct construction could give it a
   * different card.
   */
  @NonNull
  public final CardView cardJob;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgUploadImage;

  @NonNull
  public final ImageView imgViewEdit;

  @NonNull
  public final TextView txtAuthority;

  @NonNull
  public final TextView txtChassisNo;

  @NonNull
  public final TextView txtDom;

  @NonNull
  public final TextView txtTypeOfBody;

  @NonNull
  public final TextView txtValidUpTo;

  @NonNull
  public final TextView txtVehicleNo;

  /**
   * The eleven arguments are stored as given, so callers that use the constructor directly bypass
   * the null and type checks that bind performs.
   */
  public RawFitnessMasterBinding(@NonNull CardView rootView, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull ImageView imgUploadImage, @NonNull ImageView imgViewEdit,
      @NonNull TextView txtAuthority, @NonNull TextView txtChassisNo, @NonNull TextView txtDom,
      @NonNull TextView txtTypeOfBody, @NonNull TextView txtValidUpTo,
      @NonNull TextView txtVehicleNo) {
    this.rootView = rootView;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.imgUploadImage = imgUploadImage;
    this.imgViewEdit = imgViewEdit;
    this.txtAuthority = txtAuthority;
    this.txtChassisNo = txtChassisNo;
    this.txtDom = txtDom;
    this.txtTypeOfBody = txtTypeOfBody;
    this.txtValidUpTo = txtValidUpTo;
    this.txtVehicleNo = txtVehicleNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFitnessMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFitnessMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_fitness_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFitnessMasterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-id error, and id is never read in that case.
      CardView cardJob = (CardView) rootView;

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // Ids here mix snake_case (img_edit) and camelCase (imgUploadImage); each R.id constant
      // reference has to match the spelling used in the layout XML.
      id = R.id.imgUploadImage;
      ImageView imgUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadImage == null) {
        break missingId;
      }

      id = R.id.imgViewEdit;
      ImageView imgViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgViewEdit == null) {
        break missingId;
      }

      id = R.id.txtAuthority;
      TextView txtAuthority = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthority == null) {
        break missingId;
      }

      id = R.id.txtChassisNo;
      TextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNo == null) {
        break missingId;
      }

      id = R.id.txtDom;
      TextView txtDom = ViewBindings.findChildViewById(rootView, id);
      if (txtDom == null) {
        break missingId;
      }

      id = R.id.txtTypeOfBody;
      TextView txtTypeOfBody = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeOfBody == null) {
        break missingId;
      }

      id = R.id.txtValidUpTo;
      TextView txtValidUpTo = ViewBindings.findChildViewById(rootView, id);
      if (txtValidUpTo == null) {
        break missingId;
      }

      id = R.id.txtVehicleNo;
      TextView txtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNo == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside cardJob, so both constructor arguments
      // are the identical object.
      return new RawFitnessMasterBinding((CardView) rootView, cardJob, imgEdit, imgUploadImage,
          imgViewEdit, txtAuthority, txtChassisNo, txtDom, txtTypeOfBody, txtValidUpTo,
          txtVehicleNo);
    }
    // This is reached only via break, with id naming the failed lookup; for example, a missing
    // txtDom gives a message ending in ":id/txtDom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
