/*
 * Gives typed access to the views of the activity_fuel layout; it holds only direct views and no
 * nested binding. inflate builds the tree from a LayoutInflater and passes it to bind, which may
 * also be used on an existing tree. bind looks up all sixteen required ids in a fixed order and
 * builds the object only when each is found. The first missing id ends the process with a
 * NullPointerException naming it. getRoot then returns the outer LinearLayout.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mivora.msbtrack.R;

/**
 * Fields are final and set once, so the object stays tied to the tree it was built from.
 */
public final class ActivityFuelBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; it is the view passed to bind rather than a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnGetLngLat;

  @NonNull
  public final TextInputEditText edtFuelAddress;

  @NonNull
  public final TextInputEditText edtFuelAmount;

  @NonNull
  public final TextInputEditText edtFuelRemarks;

  @NonNull
  public final TextInputEditText edtFuelStation;

  @NonNull
  public final TextInputEditText edtFuelVolume;

  @NonNull
  public final Spinner fuelTypeSpinner;

  @NonNull
  public final ImageView imgCaptureFuel;

  @NonNull
  public final ImageView imgCaptureFuelOdometer;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgFuelOdometer;

  @NonNull
  public final Spinner spnVehicleNo;

  @NonNull
  public final TextView txtCaptureOdometer;

  @NonNull
  public final TextView txtCaptureReading;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtUnit;

  /**
   * Stores references without checks; each field's non-null promise holds only because bind
   * refuses any failed lookup first.
   */
  public ActivityFuelBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGetLngLat,
      @NonNull TextInputEditText edtFuelAddress, @NonNull TextInputEditText edtFuelAmount,
      @NonNull TextInputEditText edtFuelRemarks, @NonNull TextInputEditText edtFuelStation,
      @NonNull TextInputEditText edtFuelVolume, @NonNull Spinner fuelTypeSpinner,
      @NonNull ImageView imgCaptureFuel, @NonNull ImageView imgCaptureFuelOdometer,
      @NonNull ImageView imgFuel, @NonNull ImageView imgFuelOdometer, @NonNull Spinner spnVehicleNo,
      @NonNull TextView txtCaptureOdometer, @NonNull TextView txtCaptureReading,
      @NonNull TextView txtCurrency, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnGetLngLat = btnGetLngLat;
    this.edtFuelAddress = edtFuelAddress;
    this.edtFuelAmount = edtFuelAmount;
    this.edtFuelRemarks = edtFuelRemarks;
    this.edtFuelStation = edtFuelStation;
    this.edtFuelVolume = edtFuelVolume;
    this.fuelTypeSpinner = fuelTypeSpinner;
    this.imgCaptureFuel = imgCaptureFuel;
    this.imgCaptureFuelOdometer = imgCaptureFuelOdometer;
    this.imgFuel = imgFuel;
    this.imgFuelOdometer = imgFuelOdometer;
    this.spnVehicleNo = spnVehicleNo;
    this.txtCaptureOdometer = txtCaptureOdometer;
    this.txtCaptureReading = txtCaptureReading;
    this.txtCurrency = txtCurrency;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached tree whose top view gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's top view, then attaches by hand; a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id left at the id just
    // tried. So if btn_get_lng_lat and edtFuelAddress are found but edtFuelAmount is not, the
    // message names edtFuelAmount and the remaining thirteen ids are skipped.
    missingId: {
      id = R.id.btn_get_lng_lat;
      // findChildViewById searches rootView's descendants only, and returns null when rootView is
      // not a ViewGroup.
      ImageView btnGetLngLat = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLngLat == null) {
        break missingId;
      }

      id = R.id.edtFuelAddress;
      TextInputEditText edtFuelAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelAddress == null) {
        break missingId;
      }

      id = R.id.edtFuelAmount;
      TextInputEditText edtFuelAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelAmount == null) {
        break missingId;
      }

      id = R.id.edtFuelRemarks;
      TextInputEditText edtFuelRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelRemarks == null) {
        break missingId;
      }

      id = R.id.edtFuelStation;
      TextInputEditText edtFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelStation == null) {
        break missingId;
      }

      id = R.id.edtFuelVolume;
      TextInputEditText edtFuelVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelVolume == null) {
        break missingId;
      }

      id = R.id.fuel_type_spinner;
      Spinner fuelTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeSpinner == null) {
        break missingId;
      }

      id = R.id.imgCaptureFuel;
      ImageView imgCaptureFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureFuel == null) {
        break missingId;
      }

      id = R.id.imgCaptureFuelOdometer;
      ImageView imgCaptureFuelOdometer = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureFuelOdometer == null) {
        break missingId;
      }

      id = R.id.imgFuel;
      ImageView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.imgFuelOdometer;
      ImageView imgFuelOdometer = ViewBindings.findChildViewById(rootView, id);
      if (imgFuelOdometer == null) {
        break missingId;
      }

      id = R.id.spnVehicleNo;
      Spinner spnVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (spnVehicleNo == null) {
        break missingId;
      }

      id = R.id.txtCaptureOdometer;
      TextView txtCaptureOdometer = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureOdometer == null) {
        break missingId;
      }

      id = R.id.txtCaptureReading;
      TextView txtCaptureReading = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureReading == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      // txtUnit is the last lookup, so reaching the return below means every field will be
      // non-null.
      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast then requires the layout's top
      // view to be a LinearLayout.
      return new ActivityFuelBinding((LinearLayout) rootView, btnGetLngLat, edtFuelAddress,
          edtFuelAmount, edtFuelRemarks, edtFuelStation, edtFuelVolume, fuelTypeSpinner,
          imgCaptureFuel, imgCaptureFuelOdometer, imgFuel, imgFuelOdometer, spnVehicleNo,
          txtCaptureOdometer, txtCaptureReading, txtCurrency, txtUnit);
    }
    // The id is turned into its readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
