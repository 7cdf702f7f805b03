/*
 * Binds the fourteen required views of the activity_access_app layout, including the code and
 * password inputs, their layouts and labels, the login button and three text views, into final
 * fields under a NestedScrollView root. inflate creates the layout and hands its root to bind.
 * bind fetches each id in a fixed order, stopping at the first absent one and throwing. Only when
 * every lookup succeeds does it call the constructor, so a returned binding never has a null view
 * field.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivora.msbtrack.R;

public final class ActivityAccessAppBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns it as the top of the whole
   * layout.
   */
  public final NestedScrollView rootScrollView;
  @NonNull
  public final FrameLayout appLogo;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText edtDropCode;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout etDropLayout;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final AppCompatTextView labelDropCode;

  @NonNull
  public final AppCompatTextView labelGetCode;

  @NonNull
  public final AppCompatTextView labelPassword;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTos;

  /**
   * Assigns references only, in the same order bind passes them. The fourteen parameters are
   * positional and several share a type, so swapping two AppCompatTextView or TextInputEditText
   * arguments would compile but bind the wrong views.
   */
  public ActivityAccessAppBinding(NestedScrollView rootScrollView, @NonNull FrameLayout appLogo,
         @NonNull AppCompatButton btnLogin, @NonNull TextInputEditText edtDropCode,
         @NonNull TextInputEditText edtPassword, @NonNull TextInputLayout etDropLayout,
         @NonNull TextInputLayout etPasswordLayout, @NonNull AppCompatTextView labelDropCode,
         @NonNull AppCompatTextView labelGetCode, @NonNull AppCompatTextView labelPassword,
         @NonNull LinearLayoutCompat middleLayout, @NonNull AppCompatTextView tvDisclaimer,
         @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTos) {
    this.rootScrollView = rootScrollView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.edtDropCode = edtDropCode;
    this.edtPassword = edtPassword;
    this.etDropLayout = etDropLayout;
    this.etPasswordLayout = etPasswordLayout;
    this.labelDropCode = labelDropCode;
    this.labelGetCode = labelGetCode;
    this.labelPassword = labelPassword;
    this.middleLayout = middleLayout;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTos = tvTos;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityAccessAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the new view gets no parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps root as the inflated layout's top view, because
    // inflating with attach true would return parent instead. A parent that is given still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_access_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return. id is then the
    // one that failed: with app_logo and btn_login found but edtDropCode missing, the exception
    // names edtDropCode.
    missingId: {
      id = R.id.app_logo;
      FrameLayout appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // Resource ids mix underscore and camel-case names, such as btn_login and edtDropCode, while
      // every field is camel case. The pairing of field to id exists only in these assignments.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtDropCode;
      TextInputEditText edtDropCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDropCode == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.etDropLayout;
      TextInputLayout etDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDropLayout == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.labelDropCode;
      AppCompatTextView labelDropCode = ViewBindings.findChildViewById(rootView, id);
      if (labelDropCode == null) {
        break missingId;
      }

      id = R.id.labelGetCode;
      AppCompatTextView labelGetCode = ViewBindings.findChildViewById(rootView, id);
      if (labelGetCode == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      AppCompatTextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayoutCompat middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tos;
      AppCompatTextView tvTos = ViewBindings.findChildViewById(rootView, id);
      if (tvTos == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivityAccessAppBinding((NestedScrollView) rootView, appLogo, btnLogin,
          edtDropCode, edtPassword, etDropLayout, etPasswordLayout, labelDropCode, labelGetCode,
          labelPassword, middleLayout, tvDisclaimer, tvPrivacyPolicy, tvTos);
    }
    // getResourceName turns the failed integer id into its full name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure is reported as a NullPointerException, so bind returns a complete binding
    // or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
