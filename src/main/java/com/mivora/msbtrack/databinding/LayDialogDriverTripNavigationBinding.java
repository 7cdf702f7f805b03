/*
 * Binds the lay_dialog_driver_trip_navigation layout to typed fields for the
 * atvConfirmNavigationLocation text, a middle container and the yes and no text views. inflate
 * builds the view tree and hands it to bind. bind resolves the children by ID in a fixed order and
 * fails fast with a NullPointerException naming the first ID it cannot find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class LayDialogDriverTripNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView atvConfirmNavigationLocation;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  public LayDialogDriverTripNavigationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView atvConfirmNavigationLocation,
      @NonNull LinearLayoutCompat middleLayout, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.atvConfirmNavigationLocation = atvConfirmNavigationLocation;
    this.middleLayout = middleLayout;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogDriverTripNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogDriverTripNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation even when attachToParent is true. The parent still
    // supplies layout params, and the addView call below does the attaching, which fails if that
    // parent is null.
    View root = inflater.inflate(R.layout.lay_dialog_driver_trip_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogDriverTripNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break out of this labeled block therefore carries
    // the failing ID to the error path after the block.
    missingId: {
      id = R.id.atvConfirmNavigationLocation;
      AppCompatTextView atvConfirmNavigationLocation = ViewBindings.findChildViewById(rootView, id);
      if (atvConfirmNavigationLocation == null) {
        break missingId;
      }

      // This field is the root view itself rather than a child found by ID, so a
      // LinearLayoutCompat root is needed for both this cast and the one in the constructor call.
      LinearLayoutCompat middleLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new LayDialogDriverTripNavigationBinding((LinearLayoutCompat) rootView,
          atvConfirmNavigationLocation, middleLayout, tvNo, tvYes);
    }
    // getResourceName turns the numeric ID into its full resource name, for example the name
    // behind R.id.tvNo when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
