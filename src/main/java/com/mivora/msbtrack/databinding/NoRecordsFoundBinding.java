/*
 * Binds the no_records_found layout, whose root is itself an AppCompatTextView. There are no child
 * lookups, so bind cannot fail for a missing ID, and both fields end up referring to the root
 * view.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivora.msbtrack.R;

public final class NoRecordsFoundBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView noRecordsFound;

  public NoRecordsFoundBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView noRecordsFound) {
    this.rootView = rootView;
    this.noRecordsFound = noRecordsFound;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecordsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecordsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_records_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecordsFoundBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-ID lookups that other bindings use to fail, so a null
    // view is reported with the parameter name instead of failing later at a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view to expose is the root itself, so noRecordsFound and rootView are the same
    // object after construction.
    AppCompatTextView noRecordsFound = (AppCompatTextView) rootView;

    return new NoRecordsFoundBinding((AppCompatTextView) rootView, noRecordsFound);
  }
}
