/*
 * Wraps the loading_layout view: a ConstraintLayout root and one AppCompatImageView named
 * progressbar. inflate creates the tree and bind checks that progressbar is present before it
 * builds the holder.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView progressbar;

  public LoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed. A failed lookup throws right away,
    // with the progressbar resource name in the message.
    int id = R.id.progressbar;
    AppCompatImageView progressbar = ViewBindings.findChildViewById(rootView, id);
    if (progressbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout without a check, so binding a view of another type
    // throws ClassCastException instead of the missing-ID error.
    return new LoadingLayoutBinding((ConstraintLayout) rootView, progressbar);
  }
}
