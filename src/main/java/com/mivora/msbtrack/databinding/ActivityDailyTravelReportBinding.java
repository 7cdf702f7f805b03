/*
 * Binds the activity_daily_travel_report layout, a ConstraintLayout root holding six required
 * views: three containers, an image view, a text view and a RecyclerView. inflate creates the tree
 * and passes it to bind, which looks up each view in a fixed order and stops at the first one that
 * is absent. The resulting object holds only view references and keeps no other state.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityDailyTravelReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView imgVehicleIcon;

  @NonNull
  public final RecyclerView recyclerViewDailyTravelReport;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  public ActivityDailyTravelReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull FrameLayout filterLayout,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView imgVehicleIcon,
      @NonNull RecyclerView recyclerViewDailyTravelReport,
      @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.imgVehicleIcon = imgVehicleIcon;
    this.recyclerViewDailyTravelReport = recyclerViewDailyTravelReport;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyTravelReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTravelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // lends its layout params.
    View root = inflater.inflate(R.layout.activity_daily_travel_report, parent, false);
    // The root is added by hand only when asked. parent must be non-null here, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyTravelReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was missing. For example,
    // if img_vehicle_icon is absent, the three earlier views are found, id is
    // R.id.img_vehicle_icon at the break, and the last two lookups never run.
    missingId: {
      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_vehicle_icon;
      AppCompatImageView imgVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView_daily_travel_report;
      RecyclerView recyclerViewDailyTravelReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyTravelReport == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDailyTravelReportBinding((ConstraintLayout) rootView, dataLayout,
          filterLayout, headerLayout, imgVehicleIcon, recyclerViewDailyTravelReport,
          tvVehicleName);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
