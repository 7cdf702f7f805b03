/*
 * Gives typed access to the views of the act_edit_trip layout, with the same fields, ids and
 * lookup order as ActAddTripBinding. inflate builds the tree from R.layout.act_edit_trip and hands
 * the root to bind, which resolves every required child and constructs the holder. A failed lookup
 * breaks out of a labelled block with the failing id kept in a shared variable, and the resulting
 * error names that id. The app bar include becomes a nested AppBarFragmentBinding, and the root is
 * cast to LinearLayout.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivora.msbtrack.R;

public final class ActEditTripBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * All of these are mandatory; a layout lacking any of them makes bind throw instead of returning
   * a partial holder.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actSelectVehicle;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding built from the view with id include, so its own children are reachable
   * through it.
   */
  @NonNull
  public final AppBarFragmentBinding include;

  /**
   * Field names match their R.id constants exactly, including the differing case of tieInvoiceNO
   * and tilInvoiceNo.
   */
  @NonNull
  public final TextInputEditText tieEndDate;

  @NonNull
  public final TextInputEditText tieEndPoint;

  @NonNull
  public final TextInputEditText tieInvoiceNO;

  @NonNull
  public final TextInputEditText tieStartDate;

  @NonNull
  public final TextInputEditText tieStartPoint;

  @NonNull
  public final TextInputEditText tieTransporterName;

  @NonNull
  public final TextInputEditText tieTripName;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilEndPoint;

  @NonNull
  public final TextInputLayout tilInvoiceNo;

  @NonNull
  public final TextInputLayout tilSelectVehicle;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextInputLayout tilStartPoint;

  @NonNull
  public final TextInputLayout tilTransporterName;

  @NonNull
  public final TextInputLayout tilTripName;

  /**
   * Assigns the views as given, without lookups or null checks; bind is the path that guarantees
   * each one exists.
   */
  public ActEditTripBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actSelectVehicle, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout container, @NonNull AppBarFragmentBinding include,
      @NonNull TextInputEditText tieEndDate, @NonNull TextInputEditText tieEndPoint,
      @NonNull TextInputEditText tieInvoiceNO, @NonNull TextInputEditText tieStartDate,
      @NonNull TextInputEditText tieStartPoint, @NonNull TextInputEditText tieTransporterName,
      @NonNull TextInputEditText tieTripName, @NonNull TextInputLayout tilEndDate,
      @NonNull TextInputLayout tilEndPoint, @NonNull TextInputLayout tilInvoiceNo,
      @NonNull TextInputLayout tilSelectVehicle, @NonNull TextInputLayout tilStartDate,
      @NonNull TextInputLayout tilStartPoint, @NonNull TextInputLayout tilTransporterName,
      @NonNull TextInputLayout tilTripName) {
    this.rootView = rootView;
    this.actSelectVehicle = actSelectVehicle;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.include = include;
    this.tieEndDate = tieEndDate;
    this.tieEndPoint = tieEndPoint;
    this.tieInvoiceNO = tieInvoiceNO;
    this.tieStartDate = tieStartDate;
    this.tieStartPoint = tieStartPoint;
    this.tieTransporterName = tieTransporterName;
    this.tieTripName = tieTripName;
    this.tilEndDate = tilEndDate;
    this.tilEndPoint = tilEndPoint;
    this.tilInvoiceNo = tilInvoiceNo;
    this.tilSelectVehicle = tilSelectVehicle;
    this.tilStartDate = tilStartDate;
    this.tilStartPoint = tilStartPoint;
    this.tilTransporterName = tilTransporterName;
    this.tilTripName = tilTripName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent and no attaching, so the XML root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that the returned
    // root stays the layout's own root, not parent.
    View root = inflater.inflate(R.layout.act_edit_trip, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditTripBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies the view that was
    // not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.actSelectVehicle;
      // findChildViewById looks among rootView's children and yields null for an id with no match.
      AppCompatAutoCompleteTextView actSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (actSelectVehicle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View and passed to AppBarFragmentBinding.bind, which resolves the included
      // layout's children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

      id = R.id.tieEndDate;
      TextInputEditText tieEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tieEndDate == null) {
        break missingId;
      }

      id = R.id.tieEndPoint;
      TextInputEditText tieEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tieEndPoint == null) {
        break missingId;
      }

      id = R.id.tieInvoiceNO;
      TextInputEditText tieInvoiceNO = ViewBindings.findChildViewById(rootView, id);
      if (tieInvoiceNO == null) {
        break missingId;
      }

      id = R.id.tieStartDate;
      TextInputEditText tieStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tieStartDate == null) {
        break missingId;
      }

      id = R.id.tieStartPoint;
      TextInputEditText tieStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tieStartPoint == null) {
        break missingId;
      }

      id = R.id.tieTransporterName;
      TextInputEditText tieTransporterName = ViewBindings.findChildViewById(rootView, id);
      if (tieTransporterName == null) {
        break missingId;
      }

      id = R.id.tieTripName;
      TextInputEditText tieTripName = ViewBindings.findChildViewById(rootView, id);
      if (tieTripName == null) {
        break missingId;
      }

      // Order matters only for reporting: with both tieEndDate and tilEndDate absent, tieEndDate
      // is named because it is checked first.
      id = R.id.tilEndDate;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.tilEndPoint;
      TextInputLayout tilEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tilEndPoint == null) {
        break missingId;
      }

      id = R.id.tilInvoiceNo;
      TextInputLayout tilInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tilSelectVehicle;
      TextInputLayout tilSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tilSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tilStartDate;
      TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tilStartPoint;
      TextInputLayout tilStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tilStartPoint == null) {
        break missingId;
      }

      id = R.id.tilTransporterName;
      TextInputLayout tilTransporterName = ViewBindings.findChildViewById(rootView, id);
      if (tilTransporterName == null) {
        break missingId;
      }

      id = R.id.tilTripName;
      TextInputLayout tilTripName = ViewBindings.findChildViewById(rootView, id);
      if (tilTripName == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other type throws ClassCastException at this cast even
      // though every child was found.
      return new ActEditTripBinding((LinearLayout) rootView, actSelectVehicle, btnSubmit, container,
          binding_include, tieEndDate, tieEndPoint, tieInvoiceNO, tieStartDate, tieStartPoint,
          tieTransporterName, tieTripName, tilEndDate, tilEndPoint, tilInvoiceNo, tilSelectVehicle,
          tilStartDate, tilStartPoint, tilTransporterName, tilTripName);
    }
    // Only reached via a break; getResourceName maps the failing id to its full resource name, for
    // example one ending in id/tieTripName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so a missing view is reported once, at bind,
    // rather than as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
