/*
 * Connects the activity_live_tracking layout to typed fields: a ConstraintLayout root, an included
 * layout wrapped as an AppBarFragmentBinding, and two AppCompatImageViews. inflate creates the
 * tree and hands it to bind, which checks the include first and then the two images. It builds the
 * binding only when all three are found, and otherwise throws a NullPointerException naming the
 * first absent id.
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

public final class ActivityLiveTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarFragmentBinding include;

  @NonNull
  public final AppCompatImageView mapTypeOption;

  @NonNull
  public final AppCompatImageView routeTypeOption;

  public ActivityLiveTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarFragmentBinding include, @NonNull AppCompatImageView mapTypeOption,
      @NonNull AppCompatImageView routeTypeOption) {
    this.rootView = rootView;
    this.include = include;
    this.mapTypeOption = mapTypeOption;
    this.routeTypeOption = routeTypeOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout params, and attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.include;
      // Fetched as a plain View so that its absence is reported under R.id.include. It is then
      // wrapped on the next line, before the image lookups run.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

      id = R.id.mapTypeOption;
      // The assignment casts to AppCompatImageView, so a view of another class with this id throws
      // ClassCastException rather than reaching the missing-id message.
      AppCompatImageView mapTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeOption == null) {
        break missingId;
      }

      id = R.id.routeTypeOption;
      AppCompatImageView routeTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeOption == null) {
        break missingId;
      }

      return new ActivityLiveTrackingBinding((ConstraintLayout) rootView, binding_include,
          mapTypeOption, routeTypeOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
