/*
 * Holds typed references to the views of the activity_edit_puc layout: three auto-complete fields,
 * two buttons, thirteen text inputs and a nested binding over the view with id include. Callers
 * obtain an instance through inflate, which builds the layout and hands its root to bind, or
 * through bind directly on an existing root. bind finds each id in a fixed order and calls the
 * constructor only once all nineteen are present, so a partly filled instance is never returned.
 * If any lookup comes back null it stops at that id and throws a NullPointerException carrying the
 * resource name.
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
 * Immutable after construction: all fields are final and set once, so a new binding is needed for
 * each newly inflated tree.
 */
public final class ActivityEditPucBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat, which bind enforces with a cast; changing the layout's top
   * element means changing this type and getRoot together.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * AppCompatAutoCompleteTextView is an editable text view that can show a suggestion dropdown
   * from an adapter, which callers attach themselves.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actEngineStocks;

  @NonNull
  public final AppCompatAutoCompleteTextView actFuel;

  @NonNull
  public final AppCompatAutoCompleteTextView actVehicleCategory;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Wraps the included view in its own binding, so its children are reached as include's fields
   * rather than here.
   */
  @NonNull
  public final AppBarFragmentFilterBinding include;

  @NonNull
  public final TextInputEditText tieDom;

  @NonNull
  public final TextInputEditText tieMake;

  @NonNull
  public final TextInputEditText tieModel;

  @NonNull
  public final TextInputEditText tiePucCoActual;

  @NonNull
  public final TextInputEditText tiePucCoRegulation;

  @NonNull
  public final TextInputEditText tiePucHcActual;

  @NonNull
  public final TextInputEditText tiePucHcRegulation;

  @NonNull
  public final TextInputEditText tiePucNo;

  @NonNull
  public final TextInputEditText tieRemarks;

  @NonNull
  public final TextInputEditText tieServiceCenterName;

  @NonNull
  public final TextInputEditText tieTestingFees;

  @NonNull
  public final TextInputEditText tieValidUpTO;

  @NonNull
  public final TextInputEditText tieVehicleNumber;

  /**
   * Accepts whatever it is given with no null checks; the non-null guarantee comes only from bind,
   * so direct callers must pass views from one tree.
   */
  public ActivityEditPucBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatAutoCompleteTextView actEngineStocks,
      @NonNull AppCompatAutoCompleteTextView actFuel,
      @NonNull AppCompatAutoCompleteTextView actVehicleCategory, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull AppBarFragmentFilterBinding include,
      @NonNull TextInputEditText tieDom, @NonNull TextInputEditText tieMake,
      @NonNull TextInputEditText tieModel, @NonNull TextInputEditText tiePucCoActual,
      @NonNull TextInputEditText tiePucCoRegulation, @NonNull TextInputEditText tiePucHcActual,
      @NonNull TextInputEditText tiePucHcRegulation, @NonNull TextInputEditText tiePucNo,
      @NonNull TextInputEditText tieRemarks, @NonNull TextInputEditText tieServiceCenterName,
      @NonNull TextInputEditText tieTestingFees, @NonNull TextInputEditText tieValidUpTO,
      @NonNull TextInputEditText tieVehicleNumber) {
    this.rootView = rootView;
    this.actEngineStocks = actEngineStocks;
    this.actFuel = actFuel;
    this.actVehicleCategory = actVehicleCategory;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.include = include;
    this.tieDom = tieDom;
    this.tieMake = tieMake;
    this.tieModel = tieModel;
    this.tiePucCoActual = tiePucCoActual;
    this.tiePucCoRegulation = tiePucCoRegulation;
    this.tiePucHcActual = tiePucHcActual;
    this.tiePucHcRegulation = tiePucHcRegulation;
    this.tiePucNo = tiePucNo;
    this.tieRemarks = tieRemarks;
    this.tieServiceCenterName = tieServiceCenterName;
    this.tieTestingFees = tieTestingFees;
    this.tieValidUpTO = tieValidUpTO;
    this.tieVehicleNumber = tieVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against a container and
   * the tree stays detached.
   */
  @NonNull
  public static ActivityEditPucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent still supplies layout params, then attaches
   * manually only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityEditPucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_puc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so the same required-view check covers both inflation
    // and rebinding.
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so when the block is left early id still names the
   * view that was not found.
   */
  @NonNull
  public static ActivityEditPucBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // All breaks target this label, jumping past the return at its end to the throw below; normal
    // completion is impossible because the block ends in return.
    missingId: {
      // The ids in this layout are spelled in camelCase, so each R constant and its field share
      // exactly the same name.
      id = R.id.actEngineStocks;
      AppCompatAutoCompleteTextView actEngineStocks = ViewBindings.findChildViewById(rootView, id);
      if (actEngineStocks == null) {
        break missingId;
      }

      id = R.id.actFuel;
      AppCompatAutoCompleteTextView actFuel = ViewBindings.findChildViewById(rootView, id);
      if (actFuel == null) {
        break missingId;
      }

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

      id = R.id.include;
      // Looked up as a plain View since its children are resolved by
      // AppBarFragmentFilterBinding.bind, which runs before tieDom and the later ids are checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarFragmentFilterBinding binding_include = AppBarFragmentFilterBinding.bind(include);

      id = R.id.tieDom;
      TextInputEditText tieDom = ViewBindings.findChildViewById(rootView, id);
      if (tieDom == null) {
        break missingId;
      }

      id = R.id.tieMake;
      TextInputEditText tieMake = ViewBindings.findChildViewById(rootView, id);
      if (tieMake == null) {
        break missingId;
      }

      id = R.id.tieModel;
      TextInputEditText tieModel = ViewBindings.findChildViewById(rootView, id);
      if (tieModel == null) {
        break missingId;
      }

      id = R.id.tiePucCoActual;
      TextInputEditText tiePucCoActual = ViewBindings.findChildViewById(rootView, id);
      if (tiePucCoActual == null) {
        break missingId;
      }

      id = R.id.tiePucCoRegulation;
      TextInputEditText tiePucCoRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tiePucCoRegulation == null) {
        break missingId;
      }

      id = R.id.tiePucHcActual;
      TextInputEditText tiePucHcActual = ViewBindings.findChildViewById(rootView, id);
      if (tiePucHcActual == null) {
        break missingId;
      }

      id = R.id.tiePucHcRegulation;
      TextInputEditText tiePucHcRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tiePucHcRegulation == null) {
        break missingId;
      }

      id = R.id.tiePucNo;
      TextInputEditText tiePucNo = ViewBindings.findChildViewById(rootView, id);
      if (tiePucNo == null) {
        break missingId;
      }

      id = R.id.tieRemarks;
      TextInputEditText tieRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tieRemarks == null) {
        break missingId;
      }

      id = R.id.tieServiceCenterName;
      TextInputEditText tieServiceCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tieServiceCenterName == null) {
        break missingId;
      }

      id = R.id.tieTestingFees;
      TextInputEditText tieTestingFees = ViewBindings.findChildViewById(rootView, id);
      if (tieTestingFees == null) {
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

      // The cast requires the layout's top element to be a LinearLayoutCompat; arguments follow
      // constructor order, with the nested binding standing in for the include view.
      return new ActivityEditPucBinding((LinearLayoutCompat) rootView, actEngineStocks, actFuel,
          actVehicleCategory, btnCancel, btnSubmit, binding_include, tieDom, tieMake, tieModel,
          tiePucCoActual, tiePucCoRegulation, tiePucHcActual, tiePucHcRegulation, tiePucNo,
          tieRemarks, tieServiceCenterName, tieTestingFees, tieValidUpTO, tieVehicleNumber);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tieRemarks
    // gives a message ending in id/tieRemarks; if tieMake and tieVehicleNumber are both absent,
    // only tieMake is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
