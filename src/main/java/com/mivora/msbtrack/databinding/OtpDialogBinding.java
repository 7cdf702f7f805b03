/*
 * Binds the otp_dialog layout: a LinearLayout root with a verify button, four AppCompatEditText
 * fields edtOTP1 to edtOTP4, a close image and two text labels. inflate builds the tree and calls
 * bind. bind resolves the eight children by ID in declaration order and stops at the first absent
 * one with a NullPointerException naming its resource. The four OTP fields are separate views, so
 * any code that reads the entered value has to read them one by one.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class OtpDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final AppCompatEditText edtOTP1;

  @NonNull
  public final AppCompatEditText edtOTP2;

  @NonNull
  public final AppCompatEditText edtOTP3;

  @NonNull
  public final AppCompatEditText edtOTP4;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView labelMobileNumber;

  @NonNull
  public final AppCompatTextView labelResendOTP;

  public OtpDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnVerifyOtp,
      @NonNull AppCompatEditText edtOTP1, @NonNull AppCompatEditText edtOTP2,
      @NonNull AppCompatEditText edtOTP3, @NonNull AppCompatEditText edtOTP4,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView labelMobileNumber,
      @NonNull AppCompatTextView labelResendOTP) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtOTP1 = edtOTP1;
    this.edtOTP2 = edtOTP2;
    this.edtOTP3 = edtOTP3;
    this.edtOTP4 = edtOTP4;
    this.imgClose = imgClose;
    this.labelMobileNumber = labelMobileNumber;
    this.labelResendOTP = labelResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attach is always false. When
    // attachToParent is true, the root is added by hand below, so the parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each of the eight lookups. A break out of this labeled block therefore
    // leaves the failing ID in id, and later lookups are skipped.
    missingId: {
      // The resource ID is btn_verifyOtp while the field is btnVerifyOtp, so a missing button is
      // reported under the resource name, not the field name.
      id = R.id.btn_verifyOtp;
      AppCompatButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      // The four OTP fields are checked in order from edtOTP1 to edtOTP4. If edtOTP3 is missing,
      // edtOTP1 and edtOTP2 have already been found, edtOTP4 is never looked up, and the error
      // names edtOTP3.
      id = R.id.edtOTP1;
      AppCompatEditText edtOTP1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP1 == null) {
        break missingId;
      }

      id = R.id.edtOTP2;
      AppCompatEditText edtOTP2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP2 == null) {
        break missingId;
      }

      id = R.id.edtOTP3;
      AppCompatEditText edtOTP3 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP3 == null) {
        break missingId;
      }

      id = R.id.edtOTP4;
      AppCompatEditText edtOTP4 = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP4 == null) {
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

      id = R.id.labelResendOTP;
      AppCompatTextView labelResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (labelResendOTP == null) {
        break missingId;
      }

      // The holder is built only after all eight lookups succeed. The root is cast to
      // LinearLayout, which must match the layout's outer element.
      return new OtpDialogBinding((LinearLayout) rootView, btnVerifyOtp, edtOTP1, edtOTP2, edtOTP3,
          edtOTP4, imgClose, labelMobileNumber, labelResendOTP);
    }
    // This path is reached only through a break. getResourceName turns the integer in id into the
    // resource name that appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
