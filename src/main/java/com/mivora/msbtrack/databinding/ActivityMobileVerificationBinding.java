/*
 * Holds typed references to the mobile-verification layout's root scroll view, its login button
 * and its mobile number field. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each child by id and either returns a binding holding all three or throws, naming the
 * first id it could not find. The fields are final and are set only in the constructor.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mivora.msbtrack.R;

/**
 * Binding for activity_mobile_verification: the mobile number field and the button that asks for
 * the OTP.
 */
public final class ActivityMobileVerificationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText edtMobileNo;

  /**
   * Takes views that have already been found and does not check them; bind is the path that
   * verifies each one exists.
   */
  public ActivityMobileVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextInputEditText edtMobileNo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtMobileNo = edtMobileNo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view. Attaching
    // here would make inflate return parent, and bind would then be handed the parent instead of
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first is named:
      // btn_login is reported before edtMobileNo.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      TextInputEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      // The cast is unchecked and throws ClassCastException if the layout's root is not a
      // NestedScrollView.
      return new ActivityMobileVerificationBinding((NestedScrollView) rootView, btnLogin,
          edtMobileNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
