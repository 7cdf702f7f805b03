/*
 * Binds the activity_dialog_vehicle_list layout, a LinearLayoutCompat root holding a ListView, a
 * MaterialSearchBar and two TextViews. bind looks up each view by id in order. It either returns a
 * binding holding all four or throws a NullPointerException naming the first id not found.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mivora.msbtrack.R;

public final class ActivityDialogVehicleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ListView listVehicle;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final TextView txtCloseDialog;

  @NonNull
  public final TextView txtNoRecords;

  public ActivityDialogVehicleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView listVehicle, @NonNull MaterialSearchBar searchBar,
      @NonNull TextView txtCloseDialog, @NonNull TextView txtNoRecords) {
    this.rootView = rootView;
    this.listVehicle = listVehicle;
    this.searchBar = searchBar;
    this.txtCloseDialog = txtCloseDialog;
    this.txtNoRecords = txtNoRecords;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. Attaching is done manually below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogVehicleListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so after a break id holds the missing one. For example, a
    // missing searchBar leaves id at R.id.searchBar and skips txtCloseDialog and txtNoRecords.
    missingId: {
      id = R.id.listVehicle;
      ListView listVehicle = ViewBindings.findChildViewById(rootView, id);
      if (listVehicle == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txtCloseDialog;
      TextView txtCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseDialog == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      TextView txtNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecords == null) {
        break missingId;
      }

      // Reached only when all four views are found. The cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityDialogVehicleListBinding((LinearLayoutCompat) rootView, listVehicle,
          searchBar, txtCloseDialog, txtNoRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
