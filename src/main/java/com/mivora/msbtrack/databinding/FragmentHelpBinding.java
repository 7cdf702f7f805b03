package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCopyRightView;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTermsOfServices;

  public FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAboutUs, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvCopyRightView, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvTermsOfServices) {
    this.rootView = rootView;
    this.tvAboutUs = tvAboutUs;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyRightView = tvCopyRightView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfServices = tvTermsOfServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and is not
   * attached.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards attaches the root just as the
    // inflater would. The difference is that the layout root is returned instead of the parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches the root's children and their subtrees, not the root
    // itself. If rootView is not a ViewGroup, every lookup returns null and the first id,
    // tv_about_us, is reported.
    missingId: {
      id = R.id.tv_about_us;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCopyRightView;
      AppCompatTextView tvCopyRightView = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightView == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_services;
      AppCompatTextView tvTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfServices == null) {
        break missingId;
      }

      // All five text views share one type, so only their position in this call ties each to the
      // right field.
      return new FragmentHelpBinding((ConstraintLayout) rootView, tvAboutUs, tvAppVersion,
          tvCopyRightView, tvPrivacyPolicy, tvTermsOfServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
