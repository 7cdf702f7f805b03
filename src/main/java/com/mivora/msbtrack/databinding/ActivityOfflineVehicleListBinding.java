/*
 * Gives typed access to the offline vehicle list layout: its ConstraintLayout root, the included
 * app bar wrapped in its own AppBarFragmentBinding, and the RecyclerView rvNoIgnitionList. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityOfflineVehicleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarFragmentBinding include;

  @NonNull
  public final RecyclerView rvNoIgnitionList;

  public ActivityOfflineVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarFragmentBinding include, @NonNull RecyclerView rvNoIgnitionList) {
    this.rootView = rootView;
    this.include = include;
    this.rvNoIgnitionList = rvNoIgnitionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. Passing false leaves
    // attaching to the explicit addView below, and with attachToParent true and a null parent that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVehicleListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID that was not found; if
    // rvNoIgnitionList is absent, the throw reports the resource name of R.id.rvNoIgnitionList.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

      id = R.id.rvNoIgnitionList;
      RecyclerView rvNoIgnitionList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoIgnitionList == null) {
        break missingId;
      }

      return new ActivityOfflineVehicleListBinding((ConstraintLayout) rootView, binding_include,
          rvNoIgnitionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
