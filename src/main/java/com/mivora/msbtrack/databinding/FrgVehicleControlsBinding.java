/*
 * Inflates the frg_vehicle_controls layout and binds a LinearLayout root along with a
 * RecyclerView, a SwipeRefreshLayout and a TextView. When bind builds the binding, rootView and
 * linearLayout2 refer to the same object. bind requires the three children by id; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FrgVehicleControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final SwipeRefreshLayout srlVehicleList;

  @NonNull
  public final TextView tvNoRelayFeature;

  public FrgVehicleControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView rvVehicleList,
      @NonNull SwipeRefreshLayout srlVehicleList, @NonNull TextView tvNoRelayFeature) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.rvVehicleList = rvVehicleList;
    this.srlVehicleList = srlVehicleList;
    this.tvNoRelayFeature = tvNoRelayFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgVehicleControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgVehicleControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, which bind casts, and attachment
    // follows as a separate step.
    View root = inflater.inflate(R.layout.frg_vehicle_controls, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVehicleControlsBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as linearLayout2.
    LinearLayout linearLayout2 = (LinearLayout) rootView;
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if every child exists.
    missingId: {
      id = R.id.rvVehicleList;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      id = R.id.srlVehicleList;
      // This lookup is independent of rvVehicleList's and does not check which of the two views
      // contains the other.
      SwipeRefreshLayout srlVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (srlVehicleList == null) {
        break missingId;
      }

      id = R.id.tvNoRelayFeature;
      TextView tvNoRelayFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRelayFeature == null) {
        break missingId;
      }

      // rootView and linearLayout2 receive the same object, so view changes made through either
      // field apply to one view.
      return new FrgVehicleControlsBinding((LinearLayout) rootView, linearLayout2, rvVehicleList,
          srlVehicleList, tvNoRelayFeature);
    }
    // Reached only through a break, with id holding the first resource not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
