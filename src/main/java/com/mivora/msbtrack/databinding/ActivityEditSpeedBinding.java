/*
 * Gives typed access to the views of the activity_edit_speed layout, holding each one in a final
 * field that the constructor sets once. inflate builds the tree from a LayoutInflater and always
 * finishes by calling bind, which can also be called on an existing tree. bind resolves every
 * required id in turn and turns the included app-bar view into an AppBarFragmentFilterBinding. It
 * constructs the object only when all were found; otherwise it throws a NullPointerException
 * naming the first absent id.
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
 * Because all fields are final, a binding stays tied to the tree it was built from; a new tree
 * needs a new inflate or bind call.
 */
public final class ActivityEditSpeedBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; it is the view handed to bind, not one looked up by
   * id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilterCancel;

  @NonNull
  public final Button btnFilterSubmit;

  @NonNull
  public final TextInputEditText etAuthority;

  @NonNull
  public final TextInputEditText etBody;

  @NonNull
  public final TextInputEditText etFuel;

  @NonNull
  public final TextInputEditText etIssueDate;

  @NonNull
  public final TextInputEditText etOwnerName;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etSpeed;

  @NonNull
  public final TextInputEditText etValidUpto;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RoundedImageView imgVehicle;

  /**
   * Holds the nested binding for the included app-bar view, so its children are reached through
   * include rather than through fields here.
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
   * Assigns the references as given with no checks; direct callers must pass real views, since
   * only bind enforces non-null lookups.
   */
  public ActivityEditSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFilterCancel, @NonNull Button btnFilterSubmit,
      @NonNull TextInputEditText etAuthority, @NonNull TextInputEditText etBody,
      @NonNull TextInputEditText etFuel, @NonNull TextInputEditText etIssueDate,
      @NonNull TextInputEditText etOwnerName, @NonNull TextInputEditText etRemarks,
      @NonNull TextInputEditText etSpeed, @NonNull TextInputEditText etValidUpto,
      @NonNull TextInputEditText etVehicleNo, @NonNull LinearLayout flContent,
      @NonNull RoundedImageView imgVehicle, @NonNull AppBarFragmentFilterBinding include,
      @NonNull LinearLayout layImage, @NonNull LinearLayout layImageVehicle,
      @NonNull TextView lblImgVehicle) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSubmit = btnFilterSubmit;
    this.etAuthority = etAuthority;
    this.etBody = etBody;
    this.etFuel = etFuel;
    this.etIssueDate = etIssueDate;
    this.etOwnerName = etOwnerName;
    this.etRemarks = etRemarks;
    this.etSpeed = etSpeed;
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

  @NonNull
  public static ActivityEditSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the top view gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view;
    // parent, when present, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_edit_speed, parent, false);
    // Attaching is done here instead; a null parent with attachToParent true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return to the throw, and id then holds the id whose lookup just
    // failed. For example, with et_authority present but et_body absent, the message names et_body
    // and later ids such as et_fuel are never tried.
    missingId: {
      id = R.id.btn_filter_cancel;
      // findChildViewById looks among rootView's descendants, not at rootView itself, and yields
      // null for a rootView that is not a ViewGroup.
      Button btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_submit;
      Button btnFilterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSubmit == null) {
        break missingId;
      }

      id = R.id.et_authority;
      TextInputEditText etAuthority = ViewBindings.findChildViewById(rootView, id);
      if (etAuthority == null) {
        break missingId;
      }

      id = R.id.et_body;
      TextInputEditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_fuel;
      TextInputEditText etFuel = ViewBindings.findChildViewById(rootView, id);
      if (etFuel == null) {
        break missingId;
      }

      id = R.id.et_issue_date;
      TextInputEditText etIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDate == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      TextInputEditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_speed;
      TextInputEditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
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
      // The included view is looked up as a plain View and bound by the nested class, which finds
      // the app-bar's ids inside it.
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

      // Reached only when all lookups succeeded; the cast then requires the layout's top view to
      // be a LinearLayout.
      return new ActivityEditSpeedBinding((LinearLayout) rootView, btnFilterCancel,
          btnFilterSubmit, etAuthority, etBody, etFuel, etIssueDate, etOwnerName, etRemarks,
          etSpeed, etValidUpto, etVehicleNo, flContent, imgVehicle, binding_include, layImage,
          layImageVehicle, lblImgVehicle);
    }
    // The numeric id is turned into its package:type/name form so the exception names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
