/*
 * Binds the activity_daily_travel_detail layout, a ConstraintLayout root with one RecyclerView.
 * inflate builds the tree, and bind looks up the RecyclerView by id and throws if it is absent.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityDailyTravelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDailyTravel;

  public ActivityDailyTravelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDailyTravel) {
    this.rootView = rootView;
    this.recyclerViewDailyTravel = recyclerViewDailyTravel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_daily_travel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyTravelDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding recyclerView_daily_travel.
    missingId: {
      id = R.id.recyclerView_daily_travel;
      // findChildViewById searches the views inside the root, not the root itself.
      RecyclerView recyclerViewDailyTravel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyTravel == null) {
        break missingId;
      }

      return new ActivityDailyTravelDetailBinding((ConstraintLayout) rootView,
          recyclerViewDailyTravel);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
