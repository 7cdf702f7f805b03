/*
 * Wraps the simple_spinner_item layout, which is one TextView, so the binding holds that view
 * twice, as root and as custView, and needs no id lookups.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivora.msbtrack.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView custView;

  public SimpleSpinnerItemBinding(@NonNull TextView root, @NonNull TextView custView) {
    this.root = root;
    this.custView = custView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the layout root itself is returned and passed to bind; a true
    // flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the message rootView, even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: custView is the root itself, and a non-TextView root fails this cast.
    TextView custView = (TextView) rootView;

    return new SimpleSpinnerItemBinding((TextView) rootView, custView);
  }
}
