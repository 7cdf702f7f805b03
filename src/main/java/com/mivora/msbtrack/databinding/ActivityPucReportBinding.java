/*
 * Gives typed access to the PUC report layout under a ConstraintLayout root. It holds an
 * AutoCompleteTextView for the vehicle, an included filter app bar wrapped as
 * AppBarFragmentFilterBinding, the LinearLayout laySp, the RecyclerView recylerviewReports, and a
 * SearchableSpinner from the searchablespinnerlibrary. inflate builds the tree and delegates to
 * bind, which returns a binding only when all five children are found.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class ActivityPucReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoVehicle;

  @NonNull
  public final AppBarFragmentFilterBinding include;

  @NonNull
  public final LinearLayout laySp;

  @NonNull
  public final RecyclerView recylerviewReports;

  @NonNull
  public final SearchableSpinner spVehicleNumberSearch;

  public ActivityPucReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoVehicle, @NonNull AppBarFragmentFilterBinding include,
      @NonNull LinearLayout laySp, @NonNull RecyclerView recylerviewReports,
      @NonNull SearchableSpinner spVehicleNumberSearch) {
    this.rootView = rootView;
    this.autoVehicle = autoVehicle;
    this.include = include;
    this.laySp = laySp;
    this.recylerviewReports = recylerviewReports;
    this.spVehicleNumberSearch = spVehicleNumberSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPucReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container-supplied layout params, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPucReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding attachToParent would make the inflater return parent instead of the new root, and
    // bind would then search and cast the wrong view. So false is passed and the root is added
    // separately below.
    View root = inflater.inflate(R.layout.activity_puc_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPucReportBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the shared throw below, with id still set
    // to the ID that failed. This gives one error path for all five lookups.
    missingId: {
      id = R.id.auto_vehicle;
      AutoCompleteTextView autoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (autoVehicle == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This include is bound through AppBarFragmentFilterBinding, not the AppBarFragmentBinding
      // used for the include in the other screens here.
      AppBarFragmentFilterBinding binding_include = AppBarFragmentFilterBinding.bind(include);

      id = R.id.lay_sp;
      LinearLayout laySp = ViewBindings.findChildViewById(rootView, id);
      if (laySp == null) {
        break missingId;
      }

      id = R.id.recylerview_reports;
      RecyclerView recylerviewReports = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewReports == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_number_search;
      SearchableSpinner spVehicleNumberSearch = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleNumberSearch == null) {
        break missingId;
      }

      return new ActivityPucReportBinding((ConstraintLayout) rootView, autoVehicle,
          binding_include, laySp, recylerviewReports, spVehicleNumberSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
