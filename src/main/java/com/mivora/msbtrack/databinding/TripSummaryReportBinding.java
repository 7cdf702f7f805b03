/*
 * Holds direct references to the views of the trip_summary_report layout, so callers can fill in
 * trip figures without repeated lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind can also take a view that was inflated elsewhere. It finds every required
 * child by id and hands them all to the constructor. A binding is built only when all 29 children
 * are present; otherwise bind throws, naming the first missing id. The fields are final, so one
 * binding stays tied to the one view tree it was built from.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root view through
 * getRoot.
 */
public final class TripSummaryReportBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to ConstraintLayout, so every child field below
   * lies inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The label, lay and value fields are each filled in bind from the child with the matching id,
   * e.g. labelAvgSpeed from R.id.label_avgSpeed and labelPicktime from R.id.label_picktime.
   */
  @NonNull
  public final AppCompatTextView labelAvgSpeed;

  @NonNull
  public final AppCompatTextView labelDistance;

  @NonNull
  public final AppCompatTextView labelDropLocation;

  @NonNull
  public final AppCompatTextView labelDropTime;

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

  /**
   * Declared as LinearLayout, so if a view with one of the lay ids has another class, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout layDistanceSub;

  @NonNull
  public final LinearLayout layDropAt;

  @NonNull
  public final LinearLayout layDropTime;

  @NonNull
  public final LinearLayout layEngineHr;

  @NonNull
  public final LinearLayout layMaxSpeed;

  @NonNull
  public final LinearLayout layMaxSpeedSub;

  @NonNull
  public final LinearLayout layPickupAt;

  @NonNull
  public final LinearLayout layPickupTime;

  @NonNull
  public final LinearLayout laySpeed;

  @NonNull
  public final LinearLayout laySpeedSub;

  @NonNull
  public final LinearLayout laySpentFuel;

  @NonNull
  public final TextView valueAvgSpeed;

  @NonNull
  public final TextView valueDistance;

  @NonNull
  public final TextView valueDropLocation;

  /**
   * Unlike the other value fields, this one is typed AppCompatTextView, so the view under
   * R.id.value_drop_time must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView valueDropTime;

  @NonNull
  public final TextView valueEngineHours;

  @NonNull
  public final TextView valueMaxSpeed;

  @NonNull
  public final TextView valuePickLocation;

  @NonNull
  public final TextView valuePickTime;

  @NonNull
  public final TextView valueSpentFuel;

  public TripSummaryReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelAvgSpeed, @NonNull AppCompatTextView labelDistance,
      @NonNull AppCompatTextView labelDropLocation, @NonNull AppCompatTextView labelDropTime,
      @NonNull AppCompatTextView labelEngineHours, @NonNull AppCompatTextView labelMaxSpeed,
      @NonNull AppCompatTextView labelPickLocation, @NonNull AppCompatTextView labelPicktime,
      @NonNull AppCompatTextView labelSpentFuel, @NonNull LinearLayout layDistanceSub,
      @NonNull LinearLayout layDropAt, @NonNull LinearLayout layDropTime,
      @NonNull LinearLayout layEngineHr, @NonNull LinearLayout layMaxSpeed,
      @NonNull LinearLayout layMaxSpeedSub, @NonNull LinearLayout layPickupAt,
      @NonNull LinearLayout layPickupTime, @NonNull LinearLayout laySpeed,
      @NonNull LinearLayout laySpeedSub, @NonNull LinearLayout laySpentFuel,
      @NonNull TextView valueAvgSpeed, @NonNull TextView valueDistance,
      @NonNull TextView valueDropLocation, @NonNull AppCompatTextView valueDropTime,
      @NonNull TextView valueEngineHours, @NonNull TextView valueMaxSpeed,
      @NonNull TextView valuePickLocation, @NonNull TextView valuePickTime,
      @NonNull TextView valueSpentFuel) {
    this.rootView = rootView;
    this.labelAvgSpeed = labelAvgSpeed;
    this.labelDistance = labelDistance;
    this.labelDropLocation = labelDropLocation;
    this.labelDropTime = labelDropTime;
    this.labelEngineHours = labelEngineHours;
    this.labelMaxSpeed = labelMaxSpeed;
    this.labelPickLocation = labelPickLocation;
    this.labelPicktime = labelPicktime;
    this.labelSpentFuel = labelSpentFuel;
    this.layDistanceSub = layDistanceSub;
    this.layDropAt = layDropAt;
    this.layDropTime = layDropTime;
    this.layEngineHr = layEngineHr;
    this.layMaxSpeed = layMaxSpeed;
    this.layMaxSpeedSub = layMaxSpeedSub;
    this.layPickupAt = layPickupAt;
    this.layPickupTime = layPickupTime;
    this.laySpeed = laySpeed;
    this.laySpeedSub = laySpeedSub;
    this.laySpentFuel = laySpentFuel;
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

  /**
   * Returns the same root that bind received, so adding it to a screen shows every view held in
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static TripSummaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly to add the new
   * root.
   */
  @NonNull
  public static TripSummaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build the root's layout params from the parent
    // without adding it. Adding is done separately below, so bind always gets the new root itself
    // and never the parent.
    View root = inflater.inflate(R.layout.trip_summary_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, before the caller gets a binding.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is missing. A root that is not a
   * ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static TripSummaryReportBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches inside rootView's children and returns null when
      // nothing matches. The lookups run in field order, so that order decides which id is
      // reported when several are missing.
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

      id = R.id.label_drop_time;
      AppCompatTextView labelDropTime = ViewBindings.findChildViewById(rootView, id);
      if (labelDropTime == null) {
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

      id = R.id.lay_distance_sub;
      LinearLayout layDistanceSub = ViewBindings.findChildViewById(rootView, id);
      if (layDistanceSub == null) {
        break missingId;
      }

      id = R.id.lay_drop_at;
      LinearLayout layDropAt = ViewBindings.findChildViewById(rootView, id);
      if (layDropAt == null) {
        break missingId;
      }

      id = R.id.lay_drop_time;
      LinearLayout layDropTime = ViewBindings.findChildViewById(rootView, id);
      if (layDropTime == null) {
        break missingId;
      }

      id = R.id.lay_engine_hr;
      LinearLayout layEngineHr = ViewBindings.findChildViewById(rootView, id);
      if (layEngineHr == null) {
        break missingId;
      }

      id = R.id.lay_max_speed;
      LinearLayout layMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layMaxSpeed == null) {
        break missingId;
      }

      id = R.id.lay_max_speed_sub;
      LinearLayout layMaxSpeedSub = ViewBindings.findChildViewById(rootView, id);
      if (layMaxSpeedSub == null) {
        break missingId;
      }

      id = R.id.lay_pickup_at;
      LinearLayout layPickupAt = ViewBindings.findChildViewById(rootView, id);
      if (layPickupAt == null) {
        break missingId;
      }

      id = R.id.lay_pickup_time;
      LinearLayout layPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (layPickupTime == null) {
        break missingId;
      }

      id = R.id.lay_speed;
      LinearLayout laySpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySpeed == null) {
        break missingId;
      }

      id = R.id.lay_speed_sub;
      LinearLayout laySpeedSub = ViewBindings.findChildViewById(rootView, id);
      if (laySpeedSub == null) {
        break missingId;
      }

      id = R.id.lay_spent_fuel;
      LinearLayout laySpentFuel = ViewBindings.findChildViewById(rootView, id);
      if (laySpentFuel == null) {
        break missingId;
      }

      id = R.id.value_avgSpeed;
      TextView valueAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (valueAvgSpeed == null) {
        break missingId;
      }

      id = R.id.value_distance;
      TextView valueDistance = ViewBindings.findChildViewById(rootView, id);
      if (valueDistance == null) {
        break missingId;
      }

      id = R.id.value_drop_location;
      TextView valueDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (valueDropLocation == null) {
        break missingId;
      }

      id = R.id.value_drop_time;
      AppCompatTextView valueDropTime = ViewBindings.findChildViewById(rootView, id);
      if (valueDropTime == null) {
        break missingId;
      }

      id = R.id.value_engineHours;
      TextView valueEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (valueEngineHours == null) {
        break missingId;
      }

      id = R.id.value_maxSpeed;
      TextView valueMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (valueMaxSpeed == null) {
        break missingId;
      }

      id = R.id.value_pick_location;
      TextView valuePickLocation = ViewBindings.findChildViewById(rootView, id);
      if (valuePickLocation == null) {
        break missingId;
      }

      id = R.id.value_pick_time;
      TextView valuePickTime = ViewBindings.findChildViewById(rootView, id);
      if (valuePickTime == null) {
        break missingId;
      }

      id = R.id.value_spentFuel;
      TextView valueSpentFuel = ViewBindings.findChildViewById(rootView, id);
      if (valueSpentFuel == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, so every argument is non-null here.
      return new TripSummaryReportBinding((ConstraintLayout) rootView, labelAvgSpeed, labelDistance,
          labelDropLocation, labelDropTime, labelEngineHours, labelMaxSpeed, labelPickLocation,
          labelPicktime, labelSpentFuel, layDistanceSub, layDropAt, layDropTime, layEngineHr,
          layMaxSpeed, layMaxSpeedSub, layPickupAt, layPickupTime, laySpeed, laySpeedSub,
          laySpentFuel, valueAvgSpeed, valueDistance, valueDropLocation, valueDropTime,
          valueEngineHours, valueMaxSpeed, valuePickLocation, valuePickTime, valueSpentFuel);
    }
    // getResourceName gives the full name, so if label_distance and value_spentFuel were both
    // absent the message would end in com.mivora.msbtrack:id/label_distance, since that id is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not an IllegalStateException, so callers catching by type
    // must use this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
