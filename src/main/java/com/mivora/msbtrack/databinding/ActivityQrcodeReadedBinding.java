/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single required Button,
 * qrcodeJust. inflate builds the tree, and bind returns the binding or throws a
 * NullPointerException carrying the resource name of R.id.qrcode_just when that button is absent.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityQrcodeReadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button qrcodeJust;

  public ActivityQrcodeReadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button qrcodeJust) {
    this.rootView = rootView;
    this.qrcodeJust = qrcodeJust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeReadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_readed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeReadedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means qrcode_just was not found under
    // rootView.
    missingId: {
      id = R.id.qrcode_just;
      Button qrcodeJust = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeJust == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before the binding exists.
      return new ActivityQrcodeReadedBinding((ConstraintLayout) rootView, qrcodeJust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
