/*
 * Holds typed references to the views of the trip_adp_holder layout: a CardView root, a nested
 * CardView cvSelected, and four TextViews, tvTripId, tvTripName, tvStartPoint and tvEndPoint.
 * inflate builds the views and passes the root to bind. bind uses the root itself as the cardView
 * field, looks up the other five children by id, and builds the holder only if all are found,
 * otherwise throwing with the first missing id's name.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class TripAdpHolderBinding implements ViewBinding {
  /**
   * rootView and cardView hold the same CardView object, since bind passes the root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSelected;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvTripId;

  @NonNull
  public final TextView tvTripName;

  public TripAdpHolderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cvSelected, @NonNull TextView tvEndPoint, @NonNull TextView tvStartPoint,
      @NonNull TextView tvTripId, @NonNull TextView tvTripName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvSelected = cvSelected;
    this.tvEndPoint = tvEndPoint;
    this.tvStartPoint = tvStartPoint;
    this.tvTripId = tvTripId;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripAdpHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAdpHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself, which bind needs, rather than
    // parent; parent is still passed so the card's layout params come from it.
    View root = inflater.inflate(R.layout.trip_adp_holder, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAdpHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    CardView cardView = (CardView) rootView;
    // The root is cast rather than looked up because findChildViewById searches only below the
    // root and would not return it; a root that is not a CardView throws ClassCastException before
    // any lookup runs.
    int id;
    // Each id is stored before its lookup; if cvSelected is found but tvEndPoint is not, id stays
    // R.id.tvEndPoint and the three later ids are not searched.
    missingId: {
      id = R.id.cvSelected;
      CardView cvSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvSelected == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tvTripId;
      TextView tvTripId = ViewBindings.findChildViewById(rootView, id);
      if (tvTripId == null) {
        break missingId;
      }

      id = R.id.tvTripName;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new TripAdpHolderBinding((CardView) rootView, cardView, cvSelected, tvEndPoint,
          tvStartPoint, tvTripId, tvTripName);
    }
    // The message carries the package:type/entry name of the missing view, such as one ending in
    // id/tvEndPoint, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
