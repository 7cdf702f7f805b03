/*
 * Holds references to the three required children of the vehicle_check_in_item layout, whose root
 * is a CardView. inflate builds the view and passes the root to bind. bind looks up mainLayout,
 * selectionView and txtVehicleNumber in that order, and builds the binding only when all three are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class VehicleCheckInItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final FrameLayout selectionView;

  @NonNull
  public final TextView txtVehicleNumber;

  public VehicleCheckInItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat mainLayout, @NonNull FrameLayout selectionView,
      @NonNull TextView txtVehicleNumber) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.selectionView = selectionView;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the card here. Attaching happens on the next line
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCheckInItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mainLayout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.selectionView;
      FrameLayout selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.txtVehicleNumber;
      TextView txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView. Another root class throws ClassCastException here
      // even when every child was found.
      return new VehicleCheckInItemBinding((CardView) rootView, mainLayout, selectionView,
          txtVehicleNumber);
    }
    // If only txtVehicleNumber were absent, this would give
    // com.mivora.msbtrack:id/txtVehicleNumber for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
