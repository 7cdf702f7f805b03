/*
 * Inflates or wraps the route_type_options layout, whose root is a ConstraintLayout, and exposes a
 * button, a text label, a LinearLayout and two radio buttons inside it. bind looks them up in
 * order and either returns a full binding or throws naming the first missing id. Both inflate
 * overloads always finish by calling bind.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class RouteTypeOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnChangeCode;

  @NonNull
  public final AppCompatTextView labelMapType;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RadioButton radioDrop;

  @NonNull
  public final RadioButton radioPickup;

  /**
   * Plain field assignment with no checks; bind is what guarantees each view was found.
   */
  public RouteTypeOptionsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnChangeCode, @NonNull AppCompatTextView labelMapType,
      @NonNull LinearLayout middleLayout, @NonNull RadioButton radioDrop,
      @NonNull RadioButton radioPickup) {
    this.root = root;
    this.btnChangeCode = btnChangeCode;
    this.labelMapType = labelMapType;
    this.middleLayout = middleLayout;
    this.radioDrop = radioDrop;
    this.radioPickup = radioPickup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouteTypeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTypeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach, so the
    // returned view is the layout root; attaching follows by hand.
    View root = inflater.inflate(R.layout.route_type_options, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTypeOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw after it, with id left at the failing
    // value.
    missingId: {
      id = R.id.btnChangeCode;
      AppCompatButton btnChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCode == null) {
        break missingId;
      }

      id = R.id.labelMapType;
      AppCompatTextView labelMapType = ViewBindings.findChildViewById(rootView, id);
      if (labelMapType == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.radioDrop;
      RadioButton radioDrop = ViewBindings.findChildViewById(rootView, id);
      if (radioDrop == null) {
        break missingId;
      }

      id = R.id.radioPickup;
      RadioButton radioPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioPickup == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout for this cast to succeed.
      return new RouteTypeOptionsBinding((ConstraintLayout) rootView, btnChangeCode, labelMapType,
          middleLayout, radioDrop, radioPickup);
    }
    // Yields the id's resource name, for example com.mivora.msbtrack:id/radioDrop, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
