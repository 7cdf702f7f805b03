/*
 * Binds the vehicle_maintanance_list_fragment layout, whose LinearLayout root contains six
 * LinearLayout sections found by id. inflate builds the tree and passes it to bind, which returns
 * an instance with every reference set or throws naming the first missing id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class VehicleMaintananceListFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as linearLayout2; both refer to the root view.
   */
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linFitness;

  @NonNull
  public final LinearLayout linInsurance;

  @NonNull
  public final LinearLayout linPUC;

  @NonNull
  public final LinearLayout linPermitMaster;

  @NonNull
  public final LinearLayout linRcBook;

  @NonNull
  public final LinearLayout linSpeedGov;

  @NonNull
  public final LinearLayout linearLayout2;

  public VehicleMaintananceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linFitness, @NonNull LinearLayout linInsurance,
      @NonNull LinearLayout linPUC, @NonNull LinearLayout linPermitMaster,
      @NonNull LinearLayout linRcBook, @NonNull LinearLayout linSpeedGov,
      @NonNull LinearLayout linearLayout2) {
    this.root = rootView;
    this.linFitness = linFitness;
    this.linInsurance = linInsurance;
    this.linPUC = linPUC;
    this.linPermitMaster = linPermitMaster;
    this.linRcBook = linRcBook;
    this.linSpeedGov = linSpeedGov;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleMaintananceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMaintananceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root below only when asked; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_maintanance_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMaintananceListFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view, leaving its id in id for the
    // message after the block.
    missingId: {
      id = R.id.linFitness;
      LinearLayout linFitness = ViewBindings.findChildViewById(rootView, id);
      if (linFitness == null) {
        break missingId;
      }

      id = R.id.linInsurance;
      LinearLayout linInsurance = ViewBindings.findChildViewById(rootView, id);
      if (linInsurance == null) {
        break missingId;
      }

      id = R.id.linPUC;
      LinearLayout linPUC = ViewBindings.findChildViewById(rootView, id);
      if (linPUC == null) {
        break missingId;
      }

      id = R.id.linPermitMaster;
      LinearLayout linPermitMaster = ViewBindings.findChildViewById(rootView, id);
      if (linPermitMaster == null) {
        break missingId;
      }

      id = R.id.linRcBook;
      LinearLayout linRcBook = ViewBindings.findChildViewById(rootView, id);
      if (linRcBook == null) {
        break missingId;
      }

      id = R.id.linSpeedGov;
      LinearLayout linSpeedGov = ViewBindings.findChildViewById(rootView, id);
      if (linSpeedGov == null) {
        break missingId;
      }

      // No id lookup is made here: this reference is the root itself, so it and root are the same
      // LinearLayout.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // sections were found.
      return new VehicleMaintananceListFragmentBinding((LinearLayout) rootView, linFitness,
          linInsurance, linPUC, linPermitMaster, linRcBook, linSpeedGov, linearLayout2);
    }
    // For instance, if linPUC is missing, id equals R.id.linPUC, so the message names that entry
    // and linPermitMaster onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
