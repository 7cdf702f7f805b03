/*
 * Binds the activity_trip_summary layout, a ConstraintLayout root holding a FrameLayout and a
 * RecyclerView, to typed fields. Both inflate overloads end in bind. bind finds the two children
 * by id in that order and throws a NullPointerException naming the first one missing, rather than
 * returning a partial binding.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityTripSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityTripSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout filterLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind casts. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; another view type fails this cast.
      return new ActivityTripSummaryBinding((ConstraintLayout) rootView, filterLayout,
          recyclerView);
    }
    // If filter_layout is missing, recyclerView is never looked up and the message names
    // filter_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
