/*
 * Exposes the geofence list layout as fields: a LinearLayoutCompat root with in-fence and
 * out-fence text views, the LinearLayout that holds them, a no-records label, a RecyclerView and a
 * progress bar. inflate turns the layout into a view tree and passes it to bind, which looks up
 * all six views under the root. Any missing view stops the lookups with a NullPointerException
 * naming it, so a returned binding has every field set.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentGeoFenceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnInFence;

  @NonNull
  public final AppCompatTextView btnOutFence;

  @NonNull
  public final LinearLayout buttonsGeoFence;

  @NonNull
  public final AppCompatTextView noRecordsFound;

  @NonNull
  public final RecyclerView recyclerViewVehicleList;

  @NonNull
  public final ProgressBar vehicleListProgressBar;

  /**
   * Stores the given views without checking them; it is bind that ensures they come from one tree
   * and are all present.
   */
  public FragmentGeoFenceListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnInFence, @NonNull AppCompatTextView btnOutFence,
      @NonNull LinearLayout buttonsGeoFence, @NonNull AppCompatTextView noRecordsFound,
      @NonNull RecyclerView recyclerViewVehicleList, @NonNull ProgressBar vehicleListProgressBar) {
    this.rootView = rootView;
    this.btnInFence = btnInFence;
    this.btnOutFence = btnOutFence;
    this.buttonsGeoFence = buttonsGeoFence;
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
  public static FragmentGeoFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_geo_fence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoFenceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path. The
    // block is left normally only by returning the finished binding.
    missingId: {
      id = R.id.btn_inFence;
      AppCompatTextView btnInFence = ViewBindings.findChildViewById(rootView, id);
      if (btnInFence == null) {
        break missingId;
      }

      id = R.id.btn_outFence;
      AppCompatTextView btnOutFence = ViewBindings.findChildViewById(rootView, id);
      if (btnOutFence == null) {
        break missingId;
      }

      // Declared as a plain LinearLayout, so a view of another type under this id makes the
      // assignment throw ClassCastException instead of reporting a missing view.
      id = R.id.buttons_geoFence;
      LinearLayout buttonsGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGeoFence == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order. btnInFence and btnOutFence share
      // a type, so swapping them would still compile.
      return new FragmentGeoFenceListBinding((LinearLayoutCompat) rootView, btnInFence, btnOutFence,
          buttonsGeoFence, noRecordsFound, recyclerViewVehicleList, vehicleListProgressBar);
    }
    // Reached only through a break, with id left at the first absent view; for instance, a missing
    // no_records_found is reported even if the recycler view and progress bar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
