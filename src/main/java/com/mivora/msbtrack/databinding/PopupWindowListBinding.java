/*
 * Binds the popup_window_list layout to typed fields. Either inflate builds the layout, or bind
 * accepts a root that was already inflated. bind then looks up the distance label and the
 * RecyclerView under that root and casts the root to LinearLayoutCompat. Callers read the three
 * final fields after construction, and no other state is kept.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class PopupWindowListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView lblDistance;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupWindowListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView lblDistance, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lblDistance = lblDistance;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment apart, so
    // bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.popup_window_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lbl_Distance;
      TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDistance == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new PopupWindowListBinding((LinearLayoutCompat) rootView, lblDistance, recyclerView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so a missing
    // recyclerView yields a message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
