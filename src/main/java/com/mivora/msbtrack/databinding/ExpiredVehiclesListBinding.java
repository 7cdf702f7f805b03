/*
 * Binds the expired_vehicles_list layout: a LinearLayoutCompat root containing a LinearLayout, a
 * RecyclerView and a SearchView. inflate produces the view tree and bind resolves the three
 * children by id, returning a binding only when all are found and throwing otherwise. The
 * RecyclerView and SearchView are only referenced here; setting an adapter or a query listener is
 * up to the code that holds the binding.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ExpiredVehiclesListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * A LinearLayout found by id inside the root; it is distinct from rootView, which is a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout mainLayoutExpired;

  @NonNull
  public final RecyclerView recyclerViewExpiredVehicle;

  @NonNull
  public final SearchView searchExpiredVehicle;

  public ExpiredVehiclesListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout mainLayoutExpired,
      @NonNull RecyclerView recyclerViewExpiredVehicle, @NonNull SearchView searchExpiredVehicle) {
    this.rootView = rootView;
    this.mainLayoutExpired = mainLayoutExpired;
    this.recyclerViewExpiredVehicle = recyclerViewExpiredVehicle;
    this.searchExpiredVehicle = searchExpiredVehicle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added only if attachToParent is
   * true; a null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ExpiredVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expired_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredVehiclesListBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup ends the block with id still set, so the exception names that view;
    // for instance, a layout without the search field gives a message ending in
    // id/searchExpiredVehicle.
    missingId: {
      id = R.id.mainLayoutExpired;
      LinearLayout mainLayoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutExpired == null) {
        break missingId;
      }

      id = R.id.recyclerViewExpiredVehicle;
      RecyclerView recyclerViewExpiredVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExpiredVehicle == null) {
        break missingId;
      }

      id = R.id.searchExpiredVehicle;
      SearchView searchExpiredVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchExpiredVehicle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ExpiredVehiclesListBinding((LinearLayoutCompat) rootView, mainLayoutExpired,
          recyclerViewExpiredVehicle, searchExpiredVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
