/*
 * Maps the popup_window_list_item layout, whose root is a CardView, to fields for its icon, inner
 * ConstraintLayout and name label. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind. bind searches the root for the three ids in a fixed order and either
 * returns a fully populated binding or throws on the first absent one. Every field is final, so a
 * binding always refers to the views it was built with.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class PopupWindowListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView alertFilterIcon;

  @NonNull
  public final ConstraintLayout alertFilterItemLayout;

  @NonNull
  public final TextView alertFilterName;

  public PopupWindowListItemBinding(@NonNull CardView rootView, @NonNull ImageView alertFilterIcon,
      @NonNull ConstraintLayout alertFilterItemLayout, @NonNull TextView alertFilterName) {
    this.rootView = rootView;
    this.alertFilterIcon = alertFilterIcon;
    this.alertFilterItemLayout = alertFilterItemLayout;
    this.alertFilterName = alertFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the item's root XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // break leaves this block before the return, so execution reaches the exception code below
    // only after a lookup returned null.
    missingId: {
      id = R.id.alert_filter_icon;
      ImageView alertFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertFilterIcon == null) {
        break missingId;
      }

      id = R.id.alert_filter_item_layout;
      ConstraintLayout alertFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.alert_filter_name;
      TextView alertFilterName = ViewBindings.findChildViewById(rootView, id);
      if (alertFilterName == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a CardView.
      return new PopupWindowListItemBinding((CardView) rootView, alertFilterIcon,
          alertFilterItemLayout, alertFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
