/*
 * Wraps the search_vehicle_item layout, whose whole content is a single TextView, so bind does no
 * id lookups and cannot report a missing view.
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

public final class SearchVehicleItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView custView;

  public SearchVehicleItemBinding(@NonNull TextView root, @NonNull TextView custView) {
    this.root = root;
    this.custView = custView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SearchVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; attaching, if requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVehicleItemBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the @NonNull annotation, so a null argument fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so custView and root are the same TextView; a root of any other
    // type throws ClassCastException.
    TextView custView = (TextView) rootView;

    return new SearchVehicleItemBinding((TextView) rootView, custView);
  }
}
