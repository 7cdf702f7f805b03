/*
 * Gives typed, final access to the views of the act_full_screen_image layout. Both inflate methods
 * create the layout and pass its root to bind, which looks up each required child by id in a fixed
 * order and only then calls the constructor. If any child is absent, bind throws instead of
 * returning, so every field of a returned binding is set and nothing else is shared or changed
 * later.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;
import com.mivora.msbtrack.global.ImageZoom;

public final class ActFullScreenImageBinding implements ViewBinding {
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final AppCompatButton acbSelect;

  @NonNull
  public final AppCompatButton acbUpload;

  @NonNull
  public final ImageZoom imgFullScreen;

  @NonNull
  public final LinearLayout llFullImage;

  @NonNull
  public final LinearLayout llSelectImage;

  @NonNull
  public final LinearLayout llUploadImage;

  public ActFullScreenImageBinding(LinearLayoutCompat rootLayout, @NonNull AppCompatButton acbSelect,
         @NonNull AppCompatButton acbUpload, @NonNull ImageZoom imgFullScreen,
         @NonNull LinearLayout llFullImage, @NonNull LinearLayout llSelectImage,
         @NonNull LinearLayout llUploadImage) {
    this.rootLayout = rootLayout;
    this.acbSelect = acbSelect;
    this.acbUpload = acbUpload;
    this.imgFullScreen = imgFullScreen;
    this.llFullImage = llFullImage;
    this.llSelectImage = llSelectImage;
    this.llUploadImage = llUploadImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because LayoutInflater returns the parent
    // rather than the new view when it attaches. Adding root by hand below keeps root as the
    // layout's own top view for bind, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.act_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFullScreenImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // Since lookups run in field order, the first absent view is reported: with acbSelect found
    // but acbUpload missing, id ends as R.id.acbUpload.
    missingId: {
      id = R.id.acbSelect;
      AppCompatButton acbSelect = ViewBindings.findChildViewById(rootView, id);
      if (acbSelect == null) {
        break missingId;
      }

      id = R.id.acbUpload;
      AppCompatButton acbUpload = ViewBindings.findChildViewById(rootView, id);
      if (acbUpload == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      ImageZoom imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.llFullImage;
      LinearLayout llFullImage = ViewBindings.findChildViewById(rootView, id);
      if (llFullImage == null) {
        break missingId;
      }

      id = R.id.llSelectImage;
      LinearLayout llSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImage == null) {
        break missingId;
      }

      id = R.id.llUploadImage;
      LinearLayout llUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat.
      return new ActFullScreenImageBinding((LinearLayoutCompat) rootView, acbSelect, acbUpload,
          imgFullScreen, llFullImage, llSelectImage, llUploadImage);
    }
    // Converts the numeric id to its full resource name, such as com.mivora.msbtrack:id/acbUpload,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
