/*
 * Binds the Camera2 capture screen layout, a LinearLayoutCompat root with a capture button, a card
 * view and an AutoFitTextureView. inflate creates the tree and delegates to bind, which finds each
 * view below the root and builds the binding only when all three exist.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;
import com.mivora.msbtrack.ui.camera.AutoFitTextureView;

public final class FragmentCamera2BasicBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbCapture;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoFitTextureView texture;

  public FragmentCamera2BasicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbCapture, @NonNull CardView cardView,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.acbCapture = acbCapture;
    this.cardView = cardView;
    this.texture = texture;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as its concrete LinearLayoutCompat type, so callers need no cast, while the
    // ViewBinding interface only promises a View.
    return rootView;
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the parent's layout
    // params. It also returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_camera2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order: acbCapture, card_view, texture. When more than one view is
      // absent, the error names the earliest in that order.
      id = R.id.acbCapture;
      AppCompatButton acbCapture = ViewBindings.findChildViewById(rootView, id);
      if (acbCapture == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      return new FragmentCamera2BasicBinding((LinearLayoutCompat) rootView, acbCapture, cardView,
          texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
