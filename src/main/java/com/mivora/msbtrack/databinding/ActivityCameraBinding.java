/*
 * Gives typed access to the activity_camera layout, whose root is a FrameLayout and is also
 * exposed as container. inflate builds the view tree and hands it to bind, which only casts the
 * root.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivora.msbtrack.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same instance as rootView, because bind reuses the one cast root for both fields.
   */
  @NonNull
  public final FrameLayout container;

  public ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned instead of parent. Attaching
    // happens below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCameraBinding((FrameLayout) rootView, container);
  }
}
