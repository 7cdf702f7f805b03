/*
 * Gives typed access to the splash screen layout rooted in a RelativeLayout. It holds the
 * ImageViews GifImageView and shineLine, the LinearLayout animateLayout, and four
 * AppCompatImageViews: breakdownBtn, callBtn, locationBtn and routeBtn. inflate builds the tree
 * and passes it to bind, which checks the seven children in field order and stops at the first
 * missing one.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final ImageView shineLine;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView GifImageView, @NonNull LinearLayout animateLayout,
      @NonNull AppCompatImageView breakdownBtn, @NonNull AppCompatImageView callBtn,
      @NonNull AppCompatImageView locationBtn, @NonNull AppCompatImageView routeBtn,
      @NonNull ImageView shineLine) {
    this.rootView = rootView;
    this.GifImageView = GifImageView;
    this.animateLayout = animateLayout;
    this.breakdownBtn = breakdownBtn;
    this.callBtn = callBtn;
    this.locationBtn = locationBtn;
    this.routeBtn = routeBtn;
    this.shineLine = shineLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns the RelativeLayout itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With a null parent and attachToParent true, the addView call inside this branch throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups assigns id before searching. For a layout that has every view
    // except call_btn, the break happens after breakdown_btn passes, and the exception names
    // call_btn.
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

      id = R.id.shine_line;
      ImageView shineLine = ViewBindings.findChildViewById(rootView, id);
      if (shineLine == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout screens, this cast requires the root of activity_splash to be
      // a RelativeLayout; a different root type throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, GifImageView, animateLayout,
          breakdownBtn, callBtn, locationBtn, routeBtn, shineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
