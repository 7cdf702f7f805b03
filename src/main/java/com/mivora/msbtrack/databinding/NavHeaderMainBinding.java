/*
 * Binds the nav_header_main layout: a LinearLayout root holding a ShapeableImageView, an
 * AppCompatSpinner and two text views named txtChildName and txtUserName. inflate builds the tree
 * and passes it to bind. bind finds each child by ID in the order imageView, spinnerChild,
 * txtChildName, txtUserName, and throws a NullPointerException naming the first missing ID.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mivora.msbtrack.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatSpinner spinnerChild;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final TextView txtUserName;

  public NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatSpinner spinnerChild, @NonNull TextView txtChildName,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spinnerChild = spinnerChild;
    this.txtChildName = txtChildName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // addView below attaches it only when attachToParent is true, which also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every failed lookup. id keeps the most recently
    // searched ID, so one shared error path can report which view was absent.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spinnerChild;
      AppCompatSpinner spinnerChild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChild == null) {
        break missingId;
      }

      id = R.id.txtChildName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // A holder is built only after all four lookups succeed. The root is cast to LinearLayout,
      // which must match the layout's outer element.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, spinnerChild,
          txtChildName, txtUserName);
    }
    // getResourceName converts the integer ID into a readable resource name, such as the one for
    // R.id.spinnerChild, to put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
