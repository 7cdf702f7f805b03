/*
 * Wraps the views of the edit-fitness layout so callers reach each input, button and the toolbar
 * through a typed final field instead of looking them up by id. Either inflate overload builds the
 * tree from R.layout.activity_edit_fitness and passes its root to bind. bind finds every required
 * child, wraps the included toolbar in its own binding and hands all references to the
 * constructor. bind can also be called on its own for a tree inflated elsewhere, and getRoot
 * returns the same root that bind received.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mivora.msbtrack.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from; a freshly inflated tree needs a new binding.
 */
public final class ActivityEditFitnessBinding implements ViewBinding {
  /**
   * The declared type must match the cast in bind: if the layout's root is not a
   * LinearLayoutCompat, bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actVehicleCategory;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * that binding's fields.
   */
  @NonNull
  public final AppBarFragmentFilterBinding includeToolBar;

  @NonNull
  public final TextInputEditText tieAuthority;

  @NonNull
  public final TextInputEditText tieChassisNo;

  @NonNull
  public final TextInputEditText tieDom;

  @NonNull
  public final TextInputEditText tieEngineNo;

  @NonNull
  public final TextInputEditText tieInspectedBy;

  @NonNull
  public final TextInputEditText tieInspectedOn;

  @NonNull
  public final TextInputEditText tieRemarks;

  @NonNull
  public final TextInputEditText tieSeatingCapacity;

  @NonNull
  public final TextInputEditText tieTypeOfBody;

  @NonNull
  public final TextInputEditText tieValidUpTO;

  @NonNull
  public final TextInputEditText tieVehicleNumber;

  /**
   * The constructor checks nothing itself; bind calls it only after every lookup has returned a
   * non-null view, and that is what backs the NonNull marks on the fields.
   */
  public ActivityEditFitnessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatAutoCompleteTextView actVehicleCategory, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull AppBarFragmentFilterBinding includeToolBar,
      @NonNull TextInputEditText tieAuthority, @NonNull TextInputEditText tieChassisNo,
      @NonNull TextInputEditText tieDom, @NonNull TextInputEditText tieEngineNo,
      @NonNull TextInputEditText tieInspectedBy, @NonNull TextInputEditText tieInspectedOn,
      @NonNull TextInputEditText tieRemarks, @NonNull TextInputEditText tieSeatingCapacity,
      @NonNull TextInputEditText tieTypeOfBody, @NonNull TextInputEditText tieValidUpTO,
      @NonNull TextInputEditText tieVehicleNumber) {
    this.rootView = rootView;
    this.actVehicleCategory = actVehicleCategory;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.includeToolBar = includeToolBar;
    this.tieAuthority = tieAuthority;
    this.tieChassisNo = tieChassisNo;
    this.tieDom = tieDom;
    this.tieEngineNo = tieEngineNo;
    this.tieInspectedBy = tieInspectedBy;
    this.tieInspectedOn = tieInspectedOn;
    this.tieRemarks = tieRemarks;
    this.tieSeatingCapacity = tieSeatingCapacity;
    this.tieTypeOfBody = tieTypeOfBody;
    this.tieValidUpTO = tieValidUpTO;
    this.tieVehicleNumber = tieVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree that the caller must place, for example by
    // passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // call returns the layout's own root rather than parent, which is the view bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_fitness, parent, false);
    // Precondition: passing true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFitnessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the labelled block, id still names the missing view; lookups run in this fixed order and
    // only the first missing view is reported.
    missingId: {
      id = R.id.actVehicleCategory;
      AppCompatAutoCompleteTextView actVehicleCategory = ViewBindings.findChildViewById(rootView, id);
      if (actVehicleCategory == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The included toolbar is looked up as a plain View and then handed to
      // AppBarFragmentFilterBinding.bind, which wraps it before the remaining lookups run.
      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      AppBarFragmentFilterBinding binding_includeToolBar = AppBarFragmentFilterBinding.bind(includeToolBar);

      id = R.id.tieAuthority;
      TextInputEditText tieAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tieAuthority == null) {
        break missingId;
      }

      id = R.id.tieChassisNo;
      TextInputEditText tieChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (tieChassisNo == null) {
        break missingId;
      }

      id = R.id.tieDom;
      TextInputEditText tieDom = ViewBindings.findChildViewById(rootView, id);
      if (tieDom == null) {
        break missingId;
      }

      id = R.id.tieEngineNo;
      TextInputEditText tieEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (tieEngineNo == null) {
        break missingId;
      }

      id = R.id.tieInspectedBy;
      TextInputEditText tieInspectedBy = ViewBindings.findChildViewById(rootView, id);
      if (tieInspectedBy == null) {
        break missingId;
      }

      id = R.id.tieInspectedOn;
      TextInputEditText tieInspectedOn = ViewBindings.findChildViewById(rootView, id);
      if (tieInspectedOn == null) {
        break missingId;
      }

      id = R.id.tieRemarks;
      TextInputEditText tieRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tieRemarks == null) {
        break missingId;
      }

      id = R.id.tieSeatingCapacity;
      TextInputEditText tieSeatingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tieSeatingCapacity == null) {
        break missingId;
      }

      id = R.id.tieTypeOfBody;
      TextInputEditText tieTypeOfBody = ViewBindings.findChildViewById(rootView, id);
      if (tieTypeOfBody == null) {
        break missingId;
      }

      id = R.id.tieValidUpTO;
      TextInputEditText tieValidUpTO = ViewBindings.findChildViewById(rootView, id);
      if (tieValidUpTO == null) {
        break missingId;
      }

      id = R.id.tieVehicleNumber;
      TextInputEditText tieVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieVehicleNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityEditFitnessBinding((LinearLayoutCompat) rootView, actVehicleCategory,
          btnCancel, btnSubmit, binding_includeToolBar, tieAuthority, tieChassisNo, tieDom,
          tieEngineNo, tieInspectedBy, tieInspectedOn, tieRemarks, tieSeatingCapacity,
          tieTypeOfBody, tieValidUpTO, tieVehicleNumber);
    }
    // getResourceName returns the full package:type/entry form, so a missing submit button reports
    // something like "com.mivora.msbtrack:id/btnSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a layout lacking any required id throws here instead of
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
