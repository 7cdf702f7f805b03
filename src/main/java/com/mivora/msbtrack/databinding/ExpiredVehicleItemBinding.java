/*
 * Binds the expired_vehicle_item layout, whose root is a CardView holding a ConstraintLayout and
 * two TextViews for a vehicle name and an expiry value. inflate creates the card from the layout
 * and passes it to bind, which looks up the three children by id in turn and constructs the
 * binding only when each one is present. A missing id ends in a NullPointerException naming that
 * id, so a layout that drops one of these views fails the first time a card is bound.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ExpiredVehicleItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Inner container found by id beneath the card; it is a separate view from rootView, which is
   * the CardView itself.
   */
  @NonNull
  public final ConstraintLayout alertFilterItemLayout;

  @NonNull
  public final TextView alertVehicleExpiry;

  @NonNull
  public final TextView alertVehicleName;

  public ExpiredVehicleItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout alertFilterItemLayout, @NonNull TextView alertVehicleExpiry,
      @NonNull TextView alertVehicleName) {
    this.rootView = rootView;
    this.alertFilterItemLayout = alertFilterItemLayout;
    this.alertVehicleExpiry = alertVehicleExpiry;
    this.alertVehicleName = alertVehicleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is attached with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ExpiredVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expired_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run container, expiry, then name; with the container missing, the message names
    // alert_filter_item_layout even if the other two are absent as well.
    missingId: {
      id = R.id.alert_filter_item_layout;
      ConstraintLayout alertFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.alertVehicleExpiry;
      TextView alertVehicleExpiry = ViewBindings.findChildViewById(rootView, id);
      if (alertVehicleExpiry == null) {
        break missingId;
      }

      id = R.id.alertVehicleName;
      TextView alertVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (alertVehicleName == null) {
        break missingId;
      }

      // The cast needs the root element of the layout to be a CardView, or a ClassCastException is
      // thrown.
      return new ExpiredVehicleItemBinding((CardView) rootView, alertFilterItemLayout,
          alertVehicleExpiry, alertVehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
