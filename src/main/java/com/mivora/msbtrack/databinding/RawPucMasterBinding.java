/*
 * Gives typed access to the views of the raw_puc_master layout, whose root is a CardView. The
 * inflate overloads inflate that layout and pass the root to bind. bind uses the root itself as
 * cardJob, then resolves eight children by id before calling the constructor. If any lookup
 * returns null, bind throws instead of building a partial binding.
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

public final class RawPucMasterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a child lookup: bind assigns the root here, so cardJob and rootView are the same CardView.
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
  public final TextView txtDom;

  @NonNull
  public final TextView txtMakeModel;

  @NonNull
  public final TextView txtPucNo;

  @NonNull
  public final TextView txtValidUpTo;

  @NonNull
  public final TextView txtVehicleNo;

  /**
   * Assigns the fields without checks; bind null-checks every looked-up view before calling it.
   */
  public RawPucMasterBinding(@NonNull CardView rootView, @NonNull CardView cardJob,
      @NonNull ImageView imgEdit, @NonNull ImageView imgUploadImage, @NonNull ImageView imgViewEdit,
      @NonNull TextView txtDom, @NonNull TextView txtMakeModel, @NonNull TextView txtPucNo,
      @NonNull TextView txtValidUpTo, @NonNull TextView txtVehicleNo) {
    this.rootView = rootView;
    this.cardJob = cardJob;
    this.imgEdit = imgEdit;
    this.imgUploadImage = imgUploadImage;
    this.imgViewEdit = imgViewEdit;
    this.txtDom = txtDom;
    this.txtMakeModel = txtMakeModel;
    this.txtPucNo = txtPucNo;
    this.txtValidUpTo = txtValidUpTo;
    this.txtVehicleNo = txtVehicleNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPucMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPucMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left false, and handled by addView
    // below, so the layout's root is what gets bound.
    View root = inflater.inflate(R.layout.raw_puc_master, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPucMasterBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView cardJob = (CardView) rootView;

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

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

      id = R.id.txtDom;
      TextView txtDom = ViewBindings.findChildViewById(rootView, id);
      if (txtDom == null) {
        break missingId;
      }

      id = R.id.txtMakeModel;
      TextView txtMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeModel == null) {
        break missingId;
      }

      id = R.id.txtPucNo;
      TextView txtPucNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPucNo == null) {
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

      // Reached only when all eight lookups found their views.
      return new RawPucMasterBinding((CardView) rootView, cardJob, imgEdit, imgUploadImage,
          imgViewEdit, txtDom, txtMakeModel, txtPucNo, txtValidUpTo, txtVehicleNo);
    }
    // Holds the id of the first lookup that returned null. For example, a missing txtPucNo reports
    // the resource name of R.id.txtPucNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
