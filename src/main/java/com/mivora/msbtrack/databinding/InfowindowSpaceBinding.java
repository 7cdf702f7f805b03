/*
 * Inflates the infowindow_space layout and binds its LinearLayout root along with one TextView.
 * bind succeeds only if a view with id tvInfoWindow exists below the root; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class InfowindowSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoWindow;

  public InfowindowSpaceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoWindow) {
    this.rootView = rootView;
    this.tvInfoWindow = tvInfoWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the call returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.infowindow_space, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowSpaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvInfoWindow;
      TextView tvInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoWindow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and another root type throws ClassCastException here.
      return new InfowindowSpaceBinding((LinearLayout) rootView, tvInfoWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
