/*
 * Inflates the fragment_vehicle_list layout and exposes its LinearLayoutCompat root and ten child
 * views as final fields: six filter text views, a horizontal scroll view, a no-records text view,
 * a RecyclerView and a ProgressBar. Both inflate overloads end in bind. bind looks each child up
 * by id and either builds the binding with all of them or throws a NullPointerException naming the
 * first id it did not find. The public constructor stores whatever it is given without checking
 * it.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentVehicleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView filterAll;

  @NonNull
  public final AppCompatTextView filterDisconnect;

  @NonNull
  public final AppCompatTextView filterExpired;

  @NonNull
  public final AppCompatTextView filterIdle;

  @NonNull
  public final AppCompatTextView filterOnline;

  @NonNull
  public final AppCompatTextView filterRunning;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final AppCompatTextView noRecordsFound;

  @NonNull
  public final RecyclerView recyclerViewVehicleList;

  @NonNull
  public final ProgressBar vehicleListProgressBar;

  public FragmentVehicleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView filterAll, @NonNull AppCompatTextView filterDisconnect,
      @NonNull AppCompatTextView filterExpired, @NonNull AppCompatTextView filterIdle,
      @NonNull AppCompatTextView filterOnline, @NonNull AppCompatTextView filterRunning,
      @NonNull HorizontalScrollView filterScrollView, @NonNull AppCompatTextView noRecordsFound,
      @NonNull RecyclerView recyclerViewVehicleList, @NonNull ProgressBar vehicleListProgressBar) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterDisconnect = filterDisconnect;
    this.filterExpired = filterExpired;
    this.filterIdle = filterIdle;
    this.filterOnline = filterOnline;
    this.filterRunning = filterRunning;
    this.filterScrollView = filterScrollView;
    this.noRecordsFound = noRecordsFound;
    this.recyclerViewVehicleList = recyclerViewVehicleList;
    this.vehicleListProgressBar = vehicleListProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and the
    // caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done below instead, so inflate returns the layout's own
    // root, which is the view bind expects. The parent is still passed so it can supply the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and leaves this block at the first null. The throw below therefore
    // sees id naming the earliest missing view in this order; e.g. if filterIdle and filterRunning
    // are both absent, only filterIdle is reported.
    missingId: {
      id = R.id.filterAll;
      AppCompatTextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterDisconnect;
      AppCompatTextView filterDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (filterDisconnect == null) {
        break missingId;
      }

      id = R.id.filterExpired;
      AppCompatTextView filterExpired = ViewBindings.findChildViewById(rootView, id);
      if (filterExpired == null) {
        break missingId;
      }

      id = R.id.filterIdle;
      AppCompatTextView filterIdle = ViewBindings.findChildViewById(rootView, id);
      if (filterIdle == null) {
        break missingId;
      }

      id = R.id.filterOnline;
      AppCompatTextView filterOnline = ViewBindings.findChildViewById(rootView, id);
      if (filterOnline == null) {
        break missingId;
      }

      id = R.id.filterRunning;
      AppCompatTextView filterRunning = ViewBindings.findChildViewById(rootView, id);
      if (filterRunning == null) {
        break missingId;
      }

      id = R.id.filterScrollView;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      // The resource entry is no_records_found while the field is noRecordsFound, so an error for
      // this view names no_records_found.
      id = R.id.no_records_found;
      AppCompatTextView noRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsFound == null) {
        break missingId;
      }

      id = R.id.recyclerViewVehicleList;
      RecyclerView recyclerViewVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVehicleList == null) {
        break missingId;
      }

      id = R.id.vehicleListProgressBar;
      ProgressBar vehicleListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException, after all ten children were found.
      return new FragmentVehicleListBinding((LinearLayoutCompat) rootView, filterAll,
          filterDisconnect, filterExpired, filterIdle, filterOnline, filterRunning,
          filterScrollView, noRecordsFound, recyclerViewVehicleList, vehicleListProgressBar);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/filterAll, and that
    // string is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
