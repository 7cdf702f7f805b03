/*
 * Gives typed access to the newer splash layout, whose root is a LinearLayout. It holds
 * GifImageView, the LinearLayout animateLayout, and the four AppCompatImageViews breakdownBtn,
 * callBtn, locationBtn and routeBtn. It matches the RelativeLayout splash binding except for the
 * root type and the absence of shineLine. Both inflate overloads end in bind, which needs all six
 * children present.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivitySplashNewBinding implements ViewBinding {
  /**
   * Both rootView and animateLayout are LinearLayouts; rootView is the top of the tree, while
   * animateLayout is a child found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView GifImageView;

  @NonNull
  public final LinearLayout animateLayout;

  @NonNull
  public final AppCompatImageView breakdownBtn;

  @NonNull
  public final AppCompatImageView callBtn;

  @NonNull
  public final AppCompatImageView locationBtn;

  @NonNull
  public final AppCompatImageView routeBtn;

  public ActivitySplashNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView GifImageView,
      @NonNull LinearLayout animateLayout, @NonNull AppCompatImageView breakdownBtn,
      @NonNull AppCompatImageView callBtn, @NonNull AppCompatImageView locationBtn,
      @NonNull AppCompatImageView routeBtn) {
    this.rootView = rootView;
    this.GifImageView = GifImageView;
    this.animateLayout = animateLayout;
    this.breakdownBtn = breakdownBtn;
    this.callBtn = callBtn;
    this.locationBtn = locationBtn;
    this.routeBtn = routeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, for callers that install the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order with id set before each, so the first absent view
    // is the one reported. For example, route_btn is named when it alone is missing.
    missingId: {
      id = R.id.GifImageView;
      ImageView GifImageView = ViewBindings.findChildViewById(rootView, id);
      if (GifImageView == null) {
        break missingId;
      }

      id = R.id.animate_layout;
      LinearLayout animateLayout = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.breakdown_btn;
      AppCompatImageView breakdownBtn = ViewBindings.findChildViewById(rootView, id);
      if (breakdownBtn == null) {
        break missingId;
      }

      id = R.id.call_btn;
      AppCompatImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.location_btn;
      AppCompatImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.route_btn;
      AppCompatImageView routeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn == null) {
        break missingId;
      }

      // The cast needs the root of activity_splash_new to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivitySplashNewBinding((LinearLayout) rootView, GifImageView, animateLayout,
          breakdownBtn, callBtn, locationBtn, routeBtn);
    }
    // This is reached only by a break above, and getResourceName gives a readable name for the
    // message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
