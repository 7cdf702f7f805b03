/*
 * Gives typed access to the views of the activity_edit_rc layout. A caller either hands a
 * LayoutInflater to inflate, which builds the view tree and passes it to bind, or calls bind on a
 * tree it already has. bind looks up each required id in a fixed order, wraps the included app-bar
 * view in its own AppBarFragmentFilterBinding and feeds every reference to the constructor. The
 * first id that is not found stops the process with a NullPointerException naming it. The
 * resulting object never changes, and getRoot returns the outer LinearLayout.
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

public final class ActivityEditRcBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etAuthority;

  @NonNull
  public final TextInputEditText etDom;

  @NonNull
  public final TextInputEditText etOwnerName;

  @NonNull
  public final TextInputEditText etRcNo;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etVBody;

  @NonNull
  public final TextInputEditText etVType;

  @NonNull
  public final TextInputEditText etValidUpto;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RoundedImageView imgVehicle;

  /**
   * A nested binding rather than a view: bind wraps the view with id include, so the app-bar's own
   * children are reached through this object.
   */
  @NonNull
  public final AppBarFragmentFilterBinding include;

  @NonNull
  public final LinearLayout layImage;

  @NonNull
  public final LinearLayout layImageVehicle;

  @NonNull
  public final TextView lblImgVehicle;

  @NonNull
  public final Spinner spFuel;

  /**
   * Only stores the references and checks none of them, so each field's non-null promise rests on
   * bind rejecting every failed lookup before it calls this.
   */
  public ActivityEditRcBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilterCancel,
      @NonNull Button btnFilterSubmit, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etAuthority, @NonNull TextInputEditText etDom,
      @NonNull TextInputEditText etOwnerName, @NonNull TextInputEditText etRcNo,
      @NonNull TextInputEditText etRemarks, @NonNull TextInputEditText etVBody,
      @NonNull TextInputEditText etVType, @NonNull TextInputEditText etValidUpto,
      @NonNull TextInputEditText etVehicleNo, @NonNull LinearLayout flContent,
      @NonNull RoundedImageView imgVehicle, @NonNull AppBarFragmentFilterBinding include,
      @NonNull LinearLayout layImage, @NonNull LinearLayout layImageVehicle,
      @NonNull TextView lblImgVehicle, @NonNull Spinner spFuel) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSubmit = btnFilterSubmit;
    this.etAddress = etAddress;
    this.etAuthority = etAuthority;
    this.etDom = etDom;
    this.etOwnerName = etOwnerName;
    this.etRcNo = etRcNo;
    this.etRemarks = etRemarks;
    this.etVBody = etVBody;
    this.etVType = etVType;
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
  public static ActivityEditRcBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree whose top view gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
    // layout's own top view, not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_rc, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id still holds
    // the id just tried, so the error names the first missing view in lookup order. If
    // btn_filter_cancel is found but btn_filter_submit is not, the message names btn_filter_submit
    // and no later id is tried.
    missingId: {
      id = R.id.btn_filter_cancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when rootView is not a ViewGroup.
      Button btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_submit;
      Button btnFilterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSubmit == null) {
        break missingId;
      }

      id = R.id.et_Address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_authority;
      TextInputEditText etAuthority = ViewBindings.findChildViewById(rootView, id);
      if (etAuthority == null) {
        break missingId;
      }

      id = R.id.et_dom;
      TextInputEditText etDom = ViewBindings.findChildViewById(rootView, id);
      if (etDom == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      TextInputEditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_rc_no;
      TextInputEditText etRcNo = ViewBindings.findChildViewById(rootView, id);
      if (etRcNo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_v_body;
      TextInputEditText etVBody = ViewBindings.findChildViewById(rootView, id);
      if (etVBody == null) {
        break missingId;
      }

      id = R.id.et_v_type;
      TextInputEditText etVType = ViewBindings.findChildViewById(rootView, id);
      if (etVType == null) {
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
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is first fetched as a plain View, then handed to the nested binding,
      // which resolves the app-bar's ids inside it.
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

      // The cast expects the layout's top view to be a LinearLayout and runs only after all
      // lookups have succeeded.
      return new ActivityEditRcBinding((LinearLayout) rootView, btnFilterCancel, btnFilterSubmit,
          etAddress, etAuthority, etDom, etOwnerName, etRcNo, etRemarks, etVBody, etVType,
          etValidUpto, etVehicleNo, flContent, imgVehicle, binding_include, layImage,
          layImageVehicle, lblImgVehicle, spFuel);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
