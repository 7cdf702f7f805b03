/*
 * Binds the act_select_point layout's back image, toolbar and three text views into final fields.
 * The flow runs from inflate to bind to the constructor. bind checks the five ids in order and
 * throws on the first missing one, so a binding exists only when the layout holds all of them.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActSelectPointBinding implements ViewBinding {
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvSelectLocation;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the references without checking them; the non-null fields rely on bind calling this
   * only after every lookup succeeded.
   */
  public ActSelectPointBinding(LinearLayoutCompat rootLayout, @NonNull ImageView imgBack,
         @NonNull Toolbar toolbar, @NonNull TextView tvChangeLocation,
         @NonNull TextView tvSelectLocation, @NonNull TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvChangeLocation = tvChangeLocation;
    this.tvSelectLocation = tvSelectLocation;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActSelectPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so bind always receives the
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.act_select_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectPointBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // A break leaves id naming the view that was not found. For example, if tvChangeLocation is
    // absent, id is R.id.tvChangeLocation and the later lookups are skipped.
    missingId: {
      // Ids keep the layout's underscore names, such as img_back, while the field is imgBack; this
      // block is the only place the two are paired.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectLocation;
      TextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat and becomes what getRoot returns.
      return new ActSelectPointBinding((LinearLayoutCompat) rootView, imgBack, toolbar,
          tvChangeLocation, tvSelectLocation, txtTitle);
    }
    // Looks up the id's resource name for the exception text, so the message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
