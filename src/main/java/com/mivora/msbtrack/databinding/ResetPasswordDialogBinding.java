/*
 * Inflates or wraps the reset_password_dialog layout, whose root is a LinearLayout, and holds
 * references to ten views within it. These are a button, two TextInputEditText fields with two
 * TextInputLayout wrappers, an image, three text views and a LinearLayoutCompat container. bind
 * resolves them by id in a fixed order, from btn_submit to middle_layout, and throws on the first
 * one absent. Both inflate overloads reach bind after inflating, and the fields are final and set
 * only in the constructor.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivora.msbtrack.R;

public final class ResetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  /**
   * Looked up by its own id; bind does not check which edit text field, if either, it wraps.
   */
  @NonNull
  public final TextInputLayout etNewPasswordLayout;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView labelMobileNumber;

  @NonNull
  public final AppCompatTextView labelPassword;

  @NonNull
  public final AppCompatTextView labelUserName;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  /**
   * Performs no checks; views from different trees would give a binding whose fields do not belong
   * to root.
   */
  public ResetPasswordDialogBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtNewPassword,
      @NonNull TextInputLayout etNewPasswordLayout, @NonNull TextInputLayout etPasswordLayout,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView labelMobileNumber,
      @NonNull AppCompatTextView labelPassword, @NonNull AppCompatTextView labelUserName,
      @NonNull LinearLayoutCompat middleLayout) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.etNewPasswordLayout = etNewPasswordLayout;
    this.etPasswordLayout = etPasswordLayout;
    this.imgClose = imgClose;
    this.labelMobileNumber = labelMobileNumber;
    this.labelPassword = labelPassword;
    this.labelUserName = labelUserName;
    this.middleLayout = middleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attach left false, the inflater returns the layout
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.reset_password_dialog, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordLayout;
      TextInputLayout etNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.labelMobileNumber;
      AppCompatTextView labelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileNumber == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      AppCompatTextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.labelUserName;
      AppCompatTextView labelUserName = ViewBindings.findChildViewById(rootView, id);
      if (labelUserName == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      // The final lookup; if only this view is absent, the message names middle_layout.
      LinearLayoutCompat middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new ResetPasswordDialogBinding((LinearLayout) rootView, btnSubmit,
          edtConfirmPassword, edtNewPassword, etNewPasswordLayout, etPasswordLayout, imgClose,
          labelMobileNumber, labelPassword, labelUserName, middleLayout);
    }
    // getResourceName maps the int id back to a name such as com.mivora.msbtrack:id/btn_submit so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; ids after it in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
