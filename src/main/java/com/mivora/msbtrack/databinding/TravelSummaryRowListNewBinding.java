/*
 * Holds typed references to the views of the travel_summary_row_list_new layout. Besides the
 * vehicle image, owner-name and vehicle-number texts and the speed, distance, engine-hours and
 * fuel label/value pairs, it adds pick and drop location and time pairs and three Barrier helpers.
 * inflate builds the views and passes the root to bind. bind looks up twenty-four child ids in a
 * fixed order and either builds the holder from all of them or throws, naming the first missing
 * id. Every field is final and assigned once by the constructor.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class TravelSummaryRowListNewBinding implements ViewBinding {
  /**
   * The object getRoot returns; every other field is a view found beneath it by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that other views are constrained against rather than a
   * visible widget, yet bind still requires barrier1, barrier2 and barrier7 to exist, so dropping
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final AppCompatImageView imgVehicle;

  /**
   * Label fields hold captions and the value fields further down hold the matching figures; the
   * two groups are paired by name only, with nothing in this holder linking them.
   */
  @NonNull
  public final AppCompatTextView labelAvgSpeed;

  @NonNull
  public final AppCompatTextView labelDistance;

  /**
   * The pick and drop label/value pairs are the views this layout has beyond the six-pair row of
   * travel_summary_row_list.
   */
  @NonNull
  public final AppCompatTextView labelDropLocation;

  @NonNull
  public final AppCompatTextView labelDroptime;

  @NonNull
  public final AppCompatTextView labelEngineHours;

  @NonNull
  public final AppCompatTextView labelMaxSpeed;

  @NonNull
  public final AppCompatTextView labelPickLocation;

  @NonNull
  public final AppCompatTextView labelPicktime;

  @NonNull
  public final AppCompatTextView labelSpentFuel;

  @NonNull
  public final AppCompatTextView tvNameOwner;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  @NonNull
  public final AppCompatTextView valueAvgSpeed;

  @NonNull
  public final AppCompatTextView valueDistance;

  @NonNull
  public final AppCompatTextView valueDropLocation;

  @NonNull
  public final AppCompatTextView valueDropTime;

  @NonNull
  public final AppCompatTextView valueEngineHours;

  @NonNull
  public final AppCompatTextView valueMaxSpeed;

  @NonNull
  public final AppCompatTextView valuePickLocation;

  @NonNull
  public final AppCompatTextView valuePickTime;

  @NonNull
  public final AppCompatTextView valueSpentFuel;

  /**
   * Takes the views in the same order bind finds them and stores them without any check; bind is
   * the path that ensures each argument came from the layout.
   */
  public TravelSummaryRowListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier7,
      @NonNull AppCompatImageView imgVehicle, @NonNull AppCompatTextView labelAvgSpeed,
      @NonNull AppCompatTextView labelDistance, @NonNull AppCompatTextView labelDropLocation,
      @NonNull AppCompatTextView labelDroptime, @NonNull AppCompatTextView labelEngineHours,
      @NonNull AppCompatTextView labelMaxSpeed, @NonNull AppCompatTextView labelPickLocation,
      @NonNull AppCompatTextView labelPicktime, @NonNull AppCompatTextView labelSpentFuel,
      @NonNull AppCompatTextView tvNameOwner, @NonNull AppCompatTextView tvVehicleNumber,
      @NonNull AppCompatTextView valueAvgSpeed, @NonNull AppCompatTextView valueDistance,
      @NonNull AppCompatTextView valueDropLocation, @NonNull AppCompatTextView valueDropTime,
      @NonNull AppCompatTextView valueEngineHours, @NonNull AppCompatTextView valueMaxSpeed,
      @NonNull AppCompatTextView valuePickLocation, @NonNull AppCompatTextView valuePickTime,
      @NonNull AppCompatTextView valueSpentFuel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier7 = barrier7;
    this.imgVehicle = imgVehicle;
    this.labelAvgSpeed = labelAvgSpeed;
    this.labelDistance = labelDistance;
    this.labelDropLocation = labelDropLocation;
    this.labelDroptime = labelDroptime;
    this.labelEngineHours = labelEngineHours;
    this.labelMaxSpeed = labelMaxSpeed;
    this.labelPickLocation = labelPickLocation;
    this.labelPicktime = labelPicktime;
    this.labelSpentFuel = labelSpentFuel;
    this.tvNameOwner = tvNameOwner;
    this.tvVehicleNumber = tvVehicleNumber;
    this.valueAvgSpeed = valueAvgSpeed;
    this.valueDistance = valueDistance;
    this.valueDropLocation = valueDropLocation;
    this.valueDropTime = valueDropTime;
    this.valueEngineHours = valueEngineHours;
    this.valueMaxSpeed = valueMaxSpeed;
    this.valuePickLocation = valuePickLocation;
    this.valuePickTime = valuePickTime;
    this.valueSpentFuel = valueSpentFuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSummaryRowListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelSummaryRowListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root, which bind needs, not
    // parent; parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.travel_summary_row_list_new, parent, false);
    // Because attaching is done here by hand, parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSummaryRowListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is rewritten before each lookup, so a break leaves it on the first missing view. For
    // example, if the three barriers and img_vehicle are found but label_avgSpeed is not, id holds
    // R.id.label_avgSpeed and the remaining nineteen ids are never searched.
    missingId: {
      // The barriers are checked first, so a layout missing both a barrier and a text view reports
      // the barrier.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // img_vehicle and the text ids that follow use the same names as in travel_summary_row_list,
      // so both bindings resolve them through the same R.id constants.
      id = R.id.img_vehicle;
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.label_avgSpeed;
      AppCompatTextView labelAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgSpeed == null) {
        break missingId;
      }

      id = R.id.label_distance;
      AppCompatTextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      id = R.id.label_drop_location;
      AppCompatTextView labelDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelDropLocation == null) {
        break missingId;
      }

      id = R.id.label_droptime;
      AppCompatTextView labelDroptime = ViewBindings.findChildViewById(rootView, id);
      if (labelDroptime == null) {
        break missingId;
      }

      id = R.id.label_engineHours;
      AppCompatTextView labelEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (labelEngineHours == null) {
        break missingId;
      }

      id = R.id.label_maxSpeed;
      AppCompatTextView labelMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (labelMaxSpeed == null) {
        break missingId;
      }

      id = R.id.label_pick_location;
      AppCompatTextView labelPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelPickLocation == null) {
        break missingId;
      }

      id = R.id.label_picktime;
      AppCompatTextView labelPicktime = ViewBindings.findChildViewById(rootView, id);
      if (labelPicktime == null) {
        break missingId;
      }

      id = R.id.label_spentFuel;
      AppCompatTextView labelSpentFuel = ViewBindings.findChildViewById(rootView, id);
      if (labelSpentFuel == null) {
        break missingId;
      }

      id = R.id.tv_name_owner;
      AppCompatTextView tvNameOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwner == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.value_avgSpeed;
      AppCompatTextView valueAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (valueAvgSpeed == null) {
        break missingId;
      }

      id = R.id.value_distance;
      AppCompatTextView valueDistance = ViewBindings.findChildViewById(rootView, id);
      if (valueDistance == null) {
        break missingId;
      }

      id = R.id.value_drop_location;
      AppCompatTextView valueDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (valueDropLocation == null) {
        break missingId;
      }

      id = R.id.value_drop_time;
      AppCompatTextView valueDropTime = ViewBindings.findChildViewById(rootView, id);
      if (valueDropTime == null) {
        break missingId;
      }

      id = R.id.value_engineHours;
      AppCompatTextView valueEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (valueEngineHours == null) {
        break missingId;
      }

      id = R.id.value_maxSpeed;
      AppCompatTextView valueMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (valueMaxSpeed == null) {
        break missingId;
      }

      id = R.id.value_pick_location;
      AppCompatTextView valuePickLocation = ViewBindings.findChildViewById(rootView, id);
      if (valuePickLocation == null) {
        break missingId;
      }

      id = R.id.value_pick_time;
      AppCompatTextView valuePickTime = ViewBindings.findChildViewById(rootView, id);
      if (valuePickTime == null) {
        break missingId;
      }

      id = R.id.value_spentFuel;
      AppCompatTextView valueSpentFuel = ViewBindings.findChildViewById(rootView, id);
      if (valueSpentFuel == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so a wrong root surfaces here rather than in the
      // lookups.
      return new TravelSummaryRowListNewBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier7, imgVehicle, labelAvgSpeed, labelDistance, labelDropLocation, labelDroptime,
          labelEngineHours, labelMaxSpeed, labelPickLocation, labelPicktime, labelSpentFuel,
          tvNameOwner, tvVehicleNumber, valueAvgSpeed, valueDistance, valueDropLocation,
          valueDropTime, valueEngineHours, valueMaxSpeed, valuePickLocation, valuePickTime,
          valueSpentFuel);
    }
    // getResourceName maps the numeric id to a package:type/entry name, so the exception names the
    // missing view, for example ending in id/value_pick_time, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
