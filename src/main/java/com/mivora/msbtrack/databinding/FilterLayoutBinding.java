/*
 * Binds the filter_layout layout, a ConstraintLayout with an apply button and two TextInputLayout
 * containers, each with an AppCompatEditText for a from date and a to date. inflate builds the
 * tree and passes its root to bind, which finds the five children by id in a fixed order and
 * constructs the binding only if every one exists. For each date both the outer TextInputLayout
 * and the edit text are exposed, so callers can work with either view.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mivora.msbtrack.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  /**
   * fromdateLayout and tvFromDate are separate views found by separate ids; nothing here checks
   * that the edit text sits inside this layout.
   */
  @NonNull
  public final TextInputLayout fromdateLayout;

  @NonNull
  public final TextInputLayout todateLayout;

  @NonNull
  public final AppCompatEditText tvFromDate;

  @NonNull
  public final AppCompatEditText tvToDate;

  public FilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull TextInputLayout fromdateLayout,
      @NonNull TextInputLayout todateLayout, @NonNull AppCompatEditText tvFromDate,
      @NonNull AppCompatEditText tvToDate) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.fromdateLayout = fromdateLayout;
    this.todateLayout = todateLayout;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, as the root is added through parent.addView
   * after inflation.
   */
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so a break leaves the failing one in id; with both date
    // fields missing, the message names tv_fromDate because it is looked up before tv_toDate.
    missingId: {
      id = R.id.btn_Apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.fromdate_layout;
      TextInputLayout fromdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromdateLayout == null) {
        break missingId;
      }

      id = R.id.todate_layout;
      TextInputLayout todateLayout = ViewBindings.findChildViewById(rootView, id);
      if (todateLayout == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      AppCompatEditText tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      AppCompatEditText tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the root element to be a
      // ConstraintLayout.
      return new FilterLayoutBinding((ConstraintLayout) rootView, btnApply, fromdateLayout,
          todateLayout, tvFromDate, tvToDate);
    }
    // The thrown NullPointerException carries a name such as com.mivora.msbtrack:id/btn_Apply
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
