/*
 * Binds the daily_travel_list_item layout, a ConstraintLayout holding a vehicle image and a
 * vehicle name text view, so the holding code can set both without repeated lookups. inflate
 * creates the view tree and passes it to bind, which finds both children by id and returns the
 * binding, or throws naming the first id it cannot find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class DailyTravelListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgVehicle;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  public DailyTravelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgVehicle, @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTravelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflating against parent but attaching
   * by hand lets the root take layout params from parent even when it is not added.
   */
  @NonNull
  public static DailyTravelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_travel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTravelListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return, so control reaches the throw below with
    // id still set to the lookup that failed, for example R.id.tv_vehicle_name when only the image
    // is present.
    missingId: {
      id = R.id.img_vehicle;
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      return new DailyTravelListItemBinding((ConstraintLayout) rootView, imgVehicle,
          tvVehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
