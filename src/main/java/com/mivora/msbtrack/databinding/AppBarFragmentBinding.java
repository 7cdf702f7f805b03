/*
 * Holds typed references to the app bar layout's AppBarLayout root and to its back image, toolbar
 * and title text. Either inflate overload inflates app_bar_fragment detached, adds it to parent
 * when asked, and hands the root to bind. bind looks up the three children by id in a fixed order
 * and builds the binding only when all of them are found. A missing child ends in a
 * NullPointerException that carries the resource name of that id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mivora.msbtrack.R;

/**
 * Binding for app_bar_fragment, the app bar the screens include: back button and title in a
 * toolbar.
 */
public final class AppBarFragmentBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  public AppBarFragmentBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own root, while parent still
    // supplies its layout params. The view is then added on the next line when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Example: if a layout lacks txt_title, the first two checks pass and the block breaks with id
    // set to R.id.txt_title. The message then names that id in the package:type/entry form that
    // getResourceName returns.
    missingId: {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be an AppBarLayout.
      return new AppBarFragmentBinding((AppBarLayout) rootView, imgBack, toolbar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
