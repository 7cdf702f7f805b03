/*
 * Binds the daily_travel_report_list_item layout: a ConstraintLayout root with eighteen
 * AppCompatTextView children, nine label views and nine value views that share the same suffixes
 * (avgSpeed, distance, duration, endPoint, endPointTime, fuelSpent, maxSpeed, startPoint,
 * startPointTime). inflate builds the view tree from the layout and hands the root to bind. bind
 * resolves every child by id and only then calls the constructor, so a binding built through bind
 * has all eighteen references set. A layout missing any of these ids fails at bind time with an
 * exception naming the first missing id, not later when a field is used.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class DailyTravelReportListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Label fields come first in alphabetical order of their suffix, and the constructor and bind
   * use the same order; keeping the three lists aligned matters because the constructor takes
   * eighteen parameters of one type, so a swapped argument would still compile but bind the wrong
   * view.
   */
  @NonNull
  public final AppCompatTextView labelAvgSpeed;

  @NonNull
  public final AppCompatTextView labelDistance;

  @NonNull
  public final AppCompatTextView labelDuration;

  @NonNull
  public final AppCompatTextView labelEndPoint;

  @NonNull
  public final AppCompatTextView labelEndPointTime;

  @NonNull
  public final AppCompatTextView labelFuelSpent;

  @NonNull
  public final AppCompatTextView labelMaxSpeed;

  @NonNull
  public final AppCompatTextView labelStartPoint;

  @NonNull
  public final AppCompatTextView labelStartPointTime;

  /**
   * Each value field pairs with the label field of the same suffix, for example valueDistance with
   * labelDistance; the pairing exists only through the shared suffix in the ids.
   */
  @NonNull
  public final AppCompatTextView valueAvgSpeed;

  @NonNull
  public final AppCompatTextView valueDistance;

  @NonNull
  public final AppCompatTextView valueDuration;

  @NonNull
  public final AppCompatTextView valueEndPoint;

  @NonNull
  public final AppCompatTextView valueEndPointTime;

  @NonNull
  public final AppCompatTextView valueFuelSpent;

  @NonNull
  public final AppCompatTextView valueMaxSpeed;

  @NonNull
  public final AppCompatTextView valueStartPoint;

  @NonNull
  public final AppCompatTextView valueStartPointTime;

  /**
   * Stores references only and does no lookup or null check, so a caller that builds a binding
   * directly instead of through bind must supply all eighteen views itself, in exactly this
   * parameter order.
   */
  public DailyTravelReportListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelAvgSpeed, @NonNull AppCompatTextView labelDistance,
      @NonNull AppCompatTextView labelDuration, @NonNull AppCompatTextView labelEndPoint,
      @NonNull AppCompatTextView labelEndPointTime, @NonNull AppCompatTextView labelFuelSpent,
      @NonNull AppCompatTextView labelMaxSpeed, @NonNull AppCompatTextView labelStartPoint,
      @NonNull AppCompatTextView labelStartPointTime, @NonNull AppCompatTextView valueAvgSpeed,
      @NonNull AppCompatTextView valueDistance, @NonNull AppCompatTextView valueDuration,
      @NonNull AppCompatTextView valueEndPoint, @NonNull AppCompatTextView valueEndPointTime,
      @NonNull AppCompatTextView valueFuelSpent, @NonNull AppCompatTextView valueMaxSpeed,
      @NonNull AppCompatTextView valueStartPoint, @NonNull AppCompatTextView valueStartPointTime) {
    this.rootView = rootView;
    this.labelAvgSpeed = labelAvgSpeed;
    this.labelDistance = labelDistance;
    this.labelDuration = labelDuration;
    this.labelEndPoint = labelEndPoint;
    this.labelEndPointTime = labelEndPointTime;
    this.labelFuelSpent = labelFuelSpent;
    this.labelMaxSpeed = labelMaxSpeed;
    this.labelStartPoint = labelStartPoint;
    this.labelStartPointTime = labelStartPointTime;
    this.valueAvgSpeed = valueAvgSpeed;
    this.valueDistance = valueDistance;
    this.valueDuration = valueDuration;
    this.valueEndPoint = valueEndPoint;
    this.valueEndPointTime = valueEndPointTime;
    this.valueFuelSpent = valueFuelSpent;
    this.valueMaxSpeed = valueMaxSpeed;
    this.valueStartPoint = valueStartPoint;
    this.valueStartPointTime = valueStartPointTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so layout attributes on the layout's root
   * element have no parent to produce layout params from.
   */
  @NonNull
  public static DailyTravelReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static DailyTravelReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_travel_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTravelReportListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and id is overwritten before each one so that a
    // break leaves it holding the failing id; if both label_distance and value_distance were
    // absent, the message would name label_distance because it is checked first.
    missingId: {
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

      id = R.id.label_duration;
      AppCompatTextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_endPoint;
      AppCompatTextView labelEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelEndPoint == null) {
        break missingId;
      }

      id = R.id.label_endPointTime;
      AppCompatTextView labelEndPointTime = ViewBindings.findChildViewById(rootView, id);
      if (labelEndPointTime == null) {
        break missingId;
      }

      id = R.id.label_fuelSpent;
      AppCompatTextView labelFuelSpent = ViewBindings.findChildViewById(rootView, id);
      if (labelFuelSpent == null) {
        break missingId;
      }

      id = R.id.label_maxSpeed;
      AppCompatTextView labelMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (labelMaxSpeed == null) {
        break missingId;
      }

      id = R.id.label_startPoint;
      AppCompatTextView labelStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelStartPoint == null) {
        break missingId;
      }

      id = R.id.label_startPointTime;
      AppCompatTextView labelStartPointTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStartPointTime == null) {
        break missingId;
      }

      // The value views are resolved from here on; reaching this point means all nine label views
      // were found.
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

      id = R.id.value_duration;
      AppCompatTextView valueDuration = ViewBindings.findChildViewById(rootView, id);
      if (valueDuration == null) {
        break missingId;
      }

      id = R.id.value_endPoint;
      AppCompatTextView valueEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (valueEndPoint == null) {
        break missingId;
      }

      id = R.id.value_endPointTime;
      AppCompatTextView valueEndPointTime = ViewBindings.findChildViewById(rootView, id);
      if (valueEndPointTime == null) {
        break missingId;
      }

      id = R.id.value_fuelSpent;
      AppCompatTextView valueFuelSpent = ViewBindings.findChildViewById(rootView, id);
      if (valueFuelSpent == null) {
        break missingId;
      }

      id = R.id.value_maxSpeed;
      AppCompatTextView valueMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (valueMaxSpeed == null) {
        break missingId;
      }

      id = R.id.value_startPoint;
      AppCompatTextView valueStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (valueStartPoint == null) {
        break missingId;
      }

      id = R.id.value_startPointTime;
      AppCompatTextView valueStartPointTime = ViewBindings.findChildViewById(rootView, id);
      if (valueStartPointTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new DailyTravelReportListItemBinding((ConstraintLayout) rootView, labelAvgSpeed,
          labelDistance, labelDuration, labelEndPoint, labelEndPointTime, labelFuelSpent,
          labelMaxSpeed, labelStartPoint, labelStartPointTime, valueAvgSpeed, valueDistance,
          valueDuration, valueEndPoint, valueEndPointTime, valueFuelSpent, valueMaxSpeed,
          valueStartPoint, valueStartPointTime);
    }
    // getResourceName turns the numeric id back into a name such as
    // com.mivora.msbtrack:id/value_fuelSpent for the message; it throws
    // Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
