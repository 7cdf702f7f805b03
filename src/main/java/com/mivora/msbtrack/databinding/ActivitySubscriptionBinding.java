/*
 * Holds direct references to the views of the activity_subscription layout, so callers reach them
 * without repeated id searches. An instance comes either from one of the two inflate methods,
 * which both end in bind, or from calling bind on a view tree that was already inflated. bind
 * looks up the eight child views in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the constructor. The fields are final, so an instance never changes which
 * views it points at.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtMakePayment;

  @NonNull
  public final TextView txtRemain;

  @NonNull
  public final TextView txtSubscrib;

  public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSkip, @NonNull ImageView imgLogo, @NonNull ImageView imgWarning,
      @NonNull LinearLayout linearLayout4, @NonNull TextView txtDays,
      @NonNull TextView txtMakePayment, @NonNull TextView txtRemain, @NonNull TextView txtSubscrib) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.imgLogo = imgLogo;
    this.imgWarning = imgWarning;
    this.linearLayout4 = linearLayout4;
    this.txtDays = txtDays;
    this.txtMakePayment = txtMakePayment;
    this.txtRemain = txtRemain;
    this.txtSubscrib = txtSubscrib;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. attachToRoot
    // stays false, and addView does the attaching when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_skip;
      // findChildViewById is generic, so the AppCompatButton type comes from this declaration. A
      // view of another class under this id fails with ClassCastException here, not with the
      // missing-view message.
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txt_days;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_make_payment;
      TextView txtMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtMakePayment == null) {
        break missingId;
      }

      id = R.id.txt_remain;
      TextView txtRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtRemain == null) {
        break missingId;
      }

      id = R.id.txt_subscrib;
      TextView txtSubscrib = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscrib == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's ConstraintLayout root; any other view that
      // holds these ids still fails here.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnSkip, imgLogo,
          imgWarning, linearLayout4, txtDays, txtMakePayment, txtRemain, txtSubscrib);
    }
    // Reached only by a break. For example, if txt_days is absent, id is R.id.txt_days, the
    // lookups after it are never tried, and the message ends with a name of the form
    // package:id/txt_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
