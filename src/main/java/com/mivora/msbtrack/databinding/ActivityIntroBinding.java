/*
 * Connects the activity_intro layout to typed fields: a RelativeLayout root with one ImageView and
 * one TextView. inflate creates the tree and passes it to bind, which finds both views or throws a
 * NullPointerException naming the first absent id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtOrganizationName;

  public ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtOrganizationName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtOrganizationName = txtOrganizationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only provides layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked only after imageView is found, so when both views are missing the message names
      // imageView.
      id = R.id.txtOrganizationName;
      TextView txtOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizationName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, unlike the
      // ConstraintLayout roots of the other bindings. Any other root type throws
      // ClassCastException.
      return new ActivityIntroBinding((RelativeLayout) rootView, imageView, txtOrganizationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
