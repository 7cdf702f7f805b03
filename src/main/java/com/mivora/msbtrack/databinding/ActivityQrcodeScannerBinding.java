/*
 * Gives typed access to the QR code scanner layout: a SurfaceView camerapreview and a TextView
 * txtView under a ConstraintLayout root. Callers get an instance from inflate or bind, and bind
 * rejects a tree missing either view with a NullPointerException that names the missing ID.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityQrcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView camerapreview;

  @NonNull
  public final TextView txtView;

  public ActivityQrcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView camerapreview, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.camerapreview = camerapreview;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root rather than parent, which is what
    // bind needs. The attach, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // camerapreview is checked before txtView, so when both are missing the message names
    // camerapreview.
    missingId: {
      id = R.id.camerapreview;
      SurfaceView camerapreview = ViewBindings.findChildViewById(rootView, id);
      if (camerapreview == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      return new ActivityQrcodeScannerBinding((ConstraintLayout) rootView, camerapreview, txtView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
