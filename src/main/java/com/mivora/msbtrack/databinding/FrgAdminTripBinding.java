/*
 * Inflates the frg_admin_trip layout and binds its ConstraintLayout root along with three
 * children: a MovableFloatingActionButton, a RecyclerView and a TextView. inflate always ends in
 * bind. bind finds each child by id in that order and builds the binding only when all three
 * exist; otherwise it throws with the resource name of the first missing one.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;
import com.mivora.msbtrack.ui.trip.MovableFloatingActionButton;

public final class FrgAdminTripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton mFabAddTrip;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final TextView tvNoData;

  public FrgAdminTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton mFabAddTrip, @NonNull RecyclerView rvTrip,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.mFabAddTrip = mFabAddTrip;
    this.rvTrip = rvTrip;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAdminTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAdminTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so this call returns the layout root that bind needs,
    // while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.frg_admin_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAdminTripBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mFabAddTrip;
      // The generic lookup result is assigned straight to the custom button type. A view with this
      // id but of another class fails here with ClassCastException instead of being reported as
      // missing.
      MovableFloatingActionButton mFabAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (mFabAddTrip == null) {
        break missingId;
      }

      id = R.id.rvTrip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new FrgAdminTripBinding((ConstraintLayout) rootView, mFabAddTrip, rvTrip, tvNoData);
    }
    // Reached only through a break, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
