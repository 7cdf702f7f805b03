/*
 * Holds typed references to the views of the activity_edit_permit layout so callers reach each
 * field without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves every required id beneath the root and wraps the view with id include in its own
 * AppBarFragmentFilterBinding. Only then does it call the constructor, so an instance exists only
 * when all seventeen child references were found; the first absent id aborts with a
 * NullPointerException naming it.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivora.msbtrack.R;

/**
 * Every field is final and assigned once in the constructor, so the references never change for
 * the life of an instance.
 */
public final class ActivityEditPermitBinding implements ViewBinding {
  /**
   * Same object that bind received, returned by getRoot for callers that need to place the whole
   * tree.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final TextInputEditText etAuthorityName;

  @NonNull
  public final TextInputEditText etIncharge;

  @NonNull
  public final TextInputEditText etOwnerName;

  @NonNull
  public final TextInputEditText etPermitNo;

  @NonNull
  public final TextInputEditText etReceiptNo;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etTestingFees;

  @NonNull
  public final TextInputEditText etValidUpto;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RoundedImageView imgVehicle;

  /**
   * Nested binding rather than a raw view, so the children of the included view are reached
   * through this object instead of as fields of this class.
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
   * Stores the references without checking them; only the static factories guarantee non-null
   * views from one tree, so a direct caller has to supply those itself.
   */
  public ActivityEditPermitBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilterCancel,
      @NonNull Button btnFilterSubmit, @NonNull TextInputEditText etAuthorityName,
      @NonNull TextInputEditText etIncharge, @NonNull TextInputEditText etOwnerName,
      @NonNull TextInputEditText etPermitNo, @NonNull TextInputEditText etReceiptNo,
      @NonNull TextInputEditText etRemarks, @NonNull TextInputEditText etTestingFees,
      @NonNull TextInputEditText etValidUpto, @NonNull TextInputEditText etVehicleNo,
      @NonNull LinearLayout flContent, @NonNull RoundedImageView imgVehicle,
      @NonNull AppBarFragmentFilterBinding include, @NonNull LinearLayout layImage,
      @NonNull LinearLayout layImageVehicle, @NonNull TextView lblImgVehicle) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSubmit = btnFilterSubmit;
    this.etAuthorityName = etAuthorityName;
    this.etIncharge = etIncharge;
    this.etOwnerName = etOwnerName;
    this.etPermitNo = etPermitNo;
    this.etReceiptNo = etReceiptNo;
    this.etRemarks = etRemarks;
    this.etTestingFees = etTestingFees;
    this.etValidUpto = etValidUpto;
    this.etVehicleNo = etVehicleNo;
    this.flContent = flContent;
    this.imgVehicle = imgVehicle;
    this.include = include;
    this.layImage = layImage;
    this.layImageVehicle = layImageVehicle;
    this.lblImgVehicle = lblImgVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityEditPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root still gets layout params built from parent, then
   * adds it by hand when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityEditPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so freshly inflated layouts go through the same
    // missing-view check.
    return bind(root);
  }

  /**
   * Looks up ids one at a time in a fixed order; id always holds the lookup just attempted, so on
   * a break it is exactly the one that failed.
   */
  @NonNull
  public static ActivityEditPermitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block gives one exit for all failures: each break skips the return at its end
    // and lands on the throw below.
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

      id = R.id.et_authority_name;
      TextInputEditText etAuthorityName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorityName == null) {
        break missingId;
      }

      id = R.id.et_incharge;
      TextInputEditText etIncharge = ViewBindings.findChildViewById(rootView, id);
      if (etIncharge == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      TextInputEditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_permit_no;
      TextInputEditText etPermitNo = ViewBindings.findChildViewById(rootView, id);
      if (etPermitNo == null) {
        break missingId;
      }

      id = R.id.et_receipt_no;
      TextInputEditText etReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptNo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_testing_fees;
      TextInputEditText etTestingFees = ViewBindings.findChildViewById(rootView, id);
      if (etTestingFees == null) {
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

      id = R.id.include;
      // Fetched as a plain View because its own children are bound by
      // AppBarFragmentFilterBinding.bind, which runs before lay_image and the later ids are
      // checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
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

      // The cast succeeds only when the layout's top element is a LinearLayout; arguments follow
      // constructor order, with the nested binding passed in place of the include view.
      return new ActivityEditPermitBinding((LinearLayout) rootView, btnFilterCancel, btnFilterSubmit,
          etAuthorityName, etIncharge, etOwnerName, etPermitNo, etReceiptNo, etRemarks,
          etTestingFees, etValidUpto, etVehicleNo, flContent, imgVehicle, binding_include,
          layImage, layImageVehicle, lblImgVehicle);
    }
    // getResourceName gives the full package:type/entry form, so a missing lay_image yields a
    // message ending in id/lay_image; when several views are absent only the first in check order
    // is named, e.g. et_remarks rather than lbl_img_vehicle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
