/*
 * Holds the views of the offline_vehicle_list_item layout: a ConstraintLayout root, a FrameLayout
 * named mainLayout and an AppCompatTextView named txtVehicleNumber. Callers go through inflate, or
 * call bind on an existing view. bind looks up mainLayout and then txtVehicleNumber, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class OfflineVehicleListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final AppCompatTextView txtVehicleNumber;

  public OfflineVehicleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull AppCompatTextView txtVehicleNumber) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attachment is left to the explicit addView
    // below. This means the method returns a binding for the new root in both cases.
    View root = inflater.inflate(R.layout.offline_vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVehicleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched. If mainLayout is missing,
    // txtVehicleNumber is never looked up, and the error names mainLayout.
    missingId: {
      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtVehicleNumber;
      // The result is typed as AppCompatTextView, so a view under this ID that has some other type
      // fails with ClassCastException rather than being reported as missing.
      AppCompatTextView txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      // The holder is built only when both children were found. The root is cast to
      // ConstraintLayout, which must match the layout's outer element.
      return new OfflineVehicleListItemBinding((ConstraintLayout) rootView, mainLayout,
          txtVehicleNumber);
    }
    // getResourceName maps the stored integer ID to its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
