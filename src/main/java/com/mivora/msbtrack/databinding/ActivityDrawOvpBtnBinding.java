/*
 * Binds the activity_draw_ovp_btn layout, a ConstraintLayout root with one TextView, msg. bind
 * finds msg by id and either returns the binding or throws, naming the missing id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityDrawOvpBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  public ActivityDrawOvpBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawOvpBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawOvpBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_draw_ovp_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawOvpBtnBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means msg was not found under the root.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDrawOvpBtnBinding((ConstraintLayout) rootView, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
