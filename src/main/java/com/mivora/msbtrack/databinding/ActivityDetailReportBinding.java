/*
 * Binds the activity_detail_report layout, a ConstraintLayout root with two included sub-layouts,
 * two LinearLayouts, a RecyclerView and two TextViews. bind finds each view by id in order. The
 * two included roots are passed to TripSummaryReportBinding.bind and
 * AppBarFragmentFilterBinding.bind, so this binding holds nested bindings for them rather than raw
 * views. Any missing id ends in a NullPointerException that names it.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityDetailReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id include, built by TripSummaryReportBinding.bind while
   * this class's bind runs.
   */
  @NonNull
  public final TripSummaryReportBinding include;

  /**
   * Nested binding over the include1 view, built by AppBarFragmentFilterBinding.bind.
   */
  @NonNull
  public final AppBarFragmentFilterBinding include1;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RecyclerView recylerviewTrip;

  @NonNull
  public final TextView valueNoRecord;

  @NonNull
  public final TextView valueVehicleNumber;

  public ActivityDetailReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripSummaryReportBinding include,
      @NonNull AppBarFragmentFilterBinding include1, @NonNull LinearLayout layCheck,
      @NonNull LinearLayout linearLayout6, @NonNull RecyclerView recylerviewTrip,
      @NonNull TextView valueNoRecord, @NonNull TextView valueVehicleNumber) {
    this.rootView = rootView;
    this.include = include;
    this.include1 = include1;
    this.layCheck = layCheck;
    this.linearLayout6 = linearLayout6;
    this.recylerviewTrip = recylerviewTrip;
    this.valueNoRecord = valueNoRecord;
    this.valueVehicleNumber = valueVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout root back. Attaching is done below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because only its nested binding is kept.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception thrown by the nested bind is not caught
      // here and propagates, so the later ids are never checked.
      TripSummaryReportBinding include = TripSummaryReportBinding.bind(includeView);

      id = R.id.include1;
      View include1View = ViewBindings.findChildViewById(rootView, id);
      if (include1View == null) {
        break missingId;
      }
      AppBarFragmentFilterBinding include1 = AppBarFragmentFilterBinding.bind(include1View);

      // From here on plain views are checked, and the first null breaks out with id still set to
      // that view's id. For example, a missing value_no_record skips the value_vehicle_number
      // lookup.
      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.recylerview_trip;
      RecyclerView recylerviewTrip = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewTrip == null) {
        break missingId;
      }

      id = R.id.value_no_record;
      TextView valueNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (valueNoRecord == null) {
        break missingId;
      }

      id = R.id.value_vehicle_number;
      TextView valueVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (valueVehicleNumber == null) {
        break missingId;
      }

      return new ActivityDetailReportBinding((ConstraintLayout) rootView, include, include1,
          layCheck, linearLayout6, recylerviewTrip, valueNoRecord, valueVehicleNumber);
    }
    // Resolves the int id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
