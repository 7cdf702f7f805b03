/*
 * Wraps the spinner_dropdown_item layout, whose only view is an AppCompatTextView, so text1 and
 * root are the same object and bind never searches by id.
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

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  /**
   * Same instance as root; bind passes the one rootView for both.
   */
  @NonNull
  public final AppCompatTextView text1;

  public SpinnerDropdownItemBinding(@NonNull AppCompatTextView root,
      @NonNull AppCompatTextView text1) {
    this.root = root;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the next step, so bind always gets
    // the layout root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Explicit null guard; a null rootView throws with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView, for instance a plain TextView, throws
    // ClassCastException here.
    AppCompatTextView text11 = (AppCompatTextView) rootView;

    return new SpinnerDropdownItemBinding((AppCompatTextView) rootView, text11);
  }
}
