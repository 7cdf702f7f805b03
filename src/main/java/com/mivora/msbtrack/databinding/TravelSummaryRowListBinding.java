/*
 * Holds typed references to the views of the travel_summary_row_list layout: a vehicle image,
 * owner-name and vehicle-number texts, and label/value text pairs for average speed, distance,
 * engine hours, max speed and spent fuel. inflate builds the views and feeds the root to bind.
 * bind looks up all thirteen child ids in a fixed order and either constructs the holder with
 * every view or throws, naming the first id it could not find. The fields are final and set once
 * in the constructor.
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

public final class TravelSummaryRowListBinding implements ViewBinding {
  /**
   * The object getRoot returns; the thirteen view fields below were found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgVehicle;

  @NonNull
  public final AppCompatTextView labelAvgSpeed;

  @NonNull
  public final AppCompatTextView labelDistance;

  @NonNull
  public final AppCompatTextView labelEngineHours;

  @NonNull
  public final AppCompatTextView labelMaxSpeed;

  @NonNull
  public final AppCompatTextView labelSpentFuel;

  @NonNull
  public final AppCompatTextView tvNameOwner;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  /**
   * The value_* fields pair with the label_* fields above by metric name; the holder only exposes
   * the views and writes no text into any of them.
   */
  @NonNull
  public final AppCompatTextView valueAvgSpeed;

  @NonNull
  public final AppCompatTextView valueDistance;

  @NonNull
  public final AppCompatTextView valueEngineHours;

  @NonNull
  public final AppCompatTextView valueMaxSpeed;

  @NonNull
  public final AppCompatTextView valueSpentFuel;

  /**
   * Stores the views as given, without checking them; bind calls it only after every lookup has
   * returned a view.
   */
  public TravelSummaryRowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgVehicle, @NonNull AppCompatTextView labelAvgSpeed,
      @NonNull AppCompatTextView labelDistance, @NonNull AppCompatTextView labelEngineHours,
      @NonNull AppCompatTextView labelMaxSpeed, @NonNull AppCompatTextView labelSpentFuel,
      @NonNull AppCompatTextView tvNameOwner, @NonNull AppCompatTextView tvVehicleNumber,
      @NonNull AppCompatTextView valueAvgSpeed, @NonNull AppCompatTextView valueDistance,
      @NonNull AppCompatTextView valueEngineHours, @NonNull AppCompatTextView valueMaxSpeed,
      @NonNull AppCompatTextView valueSpentFuel) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.labelAvgSpeed = labelAvgSpeed;
    this.labelDistance = labelDistance;
    this.labelEngineHours = labelEngineHours;
    this.labelMaxSpeed = labelMaxSpeed;
    this.labelSpentFuel = labelSpentFuel;
    this.tvNameOwner = tvNameOwner;
    this.tvVehicleNumber = tvVehicleNumber;
    this.valueAvgSpeed = valueAvgSpeed;
    this.valueDistance = valueDistance;
    this.valueEngineHours = valueEngineHours;
    this.valueMaxSpeed = valueMaxSpeed;
    this.valueSpentFuel = valueSpentFuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSummaryRowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelSummaryRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's own root, which bind needs, instead of
    // parent; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.travel_summary_row_list, parent, false);
    // Attaching is done here by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSummaryRowListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the missing
    // view. For example, if img_vehicle is found but label_avgSpeed is not, id holds
    // R.id.label_avgSpeed and the later ids are never searched.
    missingId: {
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

      id = R.id.value_spentFuel;
      AppCompatTextView valueSpentFuel = ViewBindings.findChildViewById(rootView, id);
      if (valueSpentFuel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new TravelSummaryRowListBinding((ConstraintLayout) rootView, imgVehicle, labelAvgSpeed,
          labelDistance, labelEngineHours, labelMaxSpeed, labelSpentFuel, tvNameOwner,
          tvVehicleNumber, valueAvgSpeed, valueDistance, valueEngineHours, valueMaxSpeed,
          valueSpentFuel);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends in
    // something like id/label_avgSpeed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
