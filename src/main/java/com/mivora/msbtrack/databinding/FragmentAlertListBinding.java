/*
 * Gives typed access to the alert-list layout, a ConstraintLayout root holding four text views.
 * The inflate methods build the view tree from the layout resource and hand it straight to bind,
 * which is where every field is looked up and checked. A binding exists only when all four views
 * were found, because bind throws before the constructor runs if any is absent.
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

public final class FragmentAlertListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvACReport;

  @NonNull
  public final AppCompatTextView tvDailyAlerts;

  @NonNull
  public final AppCompatTextView tvDailyTrip;

  @NonNull
  public final AppCompatTextView tvTripSummary;

  public FragmentAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvACReport, @NonNull AppCompatTextView tvDailyAlerts,
      @NonNull AppCompatTextView tvDailyTrip, @NonNull AppCompatTextView tvTripSummary) {
    this.rootView = rootView;
    this.tvACReport = tvACReport;
    this.tvDailyAlerts = tvDailyAlerts;
    this.tvDailyTrip = tvDailyTrip;
    this.tvTripSummary = tvTripSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching happens separately
    // below, so the returned root is the inflated layout itself. Asking to attach with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_AC_Report;
      AppCompatTextView tvACReport = ViewBindings.findChildViewById(rootView, id);
      if (tvACReport == null) {
        break missingId;
      }

      id = R.id.tv_daily_alerts;
      AppCompatTextView tvDailyAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAlerts == null) {
        break missingId;
      }

      id = R.id.tv_daily_trip;
      AppCompatTextView tvDailyTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTrip == null) {
        break missingId;
      }

      id = R.id.tv_trip_summary;
      AppCompatTextView tvTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTripSummary == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, so a layout whose root is not
      // a ConstraintLayout fails here with ClassCastException.
      return new FragmentAlertListBinding((ConstraintLayout) rootView, tvACReport, tvDailyAlerts,
          tvDailyTrip, tvTripSummary);
    }
    // Only a break reaches this line, so id holds the first view that was not found. If
    // tv_daily_alerts is absent, lookup stops there and the message names it, even when later
    // views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
