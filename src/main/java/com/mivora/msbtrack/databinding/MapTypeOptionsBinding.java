/*
 * Exposes the map_type_options layout as typed fields: three checked text options (labelDefault,
 * labelSatellite, labelTerrain), a heading text view and a platform Switch named labelShowTraffic.
 * bind resolves all five children by ID in declaration order. The first child it cannot find ends
 * binding with a NullPointerException naming that ID, and the root must be a ConstraintLayout.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class MapTypeOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView labelDefault;

  @NonNull
  public final AppCompatTextView labelMapType;

  @NonNull
  public final AppCompatCheckedTextView labelSatellite;

  @NonNull
  public final Switch labelShowTraffic;

  @NonNull
  public final AppCompatCheckedTextView labelTerrain;

  public MapTypeOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView labelDefault, @NonNull AppCompatTextView labelMapType,
      @NonNull AppCompatCheckedTextView labelSatellite, @NonNull Switch labelShowTraffic,
      @NonNull AppCompatCheckedTextView labelTerrain) {
    this.rootView = rootView;
    this.labelDefault = labelDefault;
    this.labelMapType = labelMapType;
    this.labelSatellite = labelSatellite;
    this.labelShowTraffic = labelShowTraffic;
    this.labelTerrain = labelTerrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTypeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the call
    // always returns the new root view and never the parent.
    View root = inflater.inflate(R.layout.map_type_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTypeOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the five lookups. Breaking out of this block leaves the ID of
    // the first absent view in id, and later views are not checked.
    missingId: {
      id = R.id.labelDefault;
      // findChildViewById returns a value typed by its assignment target. A view that exists under
      // this ID but is not an AppCompatCheckedTextView fails at this assignment with
      // ClassCastException, not with the missing-ID error.
      AppCompatCheckedTextView labelDefault = ViewBindings.findChildViewById(rootView, id);
      if (labelDefault == null) {
        break missingId;
      }

      id = R.id.labelMapType;
      AppCompatTextView labelMapType = ViewBindings.findChildViewById(rootView, id);
      if (labelMapType == null) {
        break missingId;
      }

      id = R.id.labelSatellite;
      AppCompatCheckedTextView labelSatellite = ViewBindings.findChildViewById(rootView, id);
      if (labelSatellite == null) {
        break missingId;
      }

      id = R.id.labelShowTraffic;
      // This child is a framework android.widget.Switch, not an AppCompat widget, so the layout
      // must use that class or a subclass of it under this ID.
      Switch labelShowTraffic = ViewBindings.findChildViewById(rootView, id);
      if (labelShowTraffic == null) {
        break missingId;
      }

      id = R.id.labelTerrain;
      AppCompatCheckedTextView labelTerrain = ViewBindings.findChildViewById(rootView, id);
      if (labelTerrain == null) {
        break missingId;
      }

      return new MapTypeOptionsBinding((ConstraintLayout) rootView, labelDefault, labelMapType,
          labelSatellite, labelShowTraffic, labelTerrain);
    }
    // Reached only after a break. For example, if labelSatellite is missing, id equals
    // R.id.labelSatellite and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
