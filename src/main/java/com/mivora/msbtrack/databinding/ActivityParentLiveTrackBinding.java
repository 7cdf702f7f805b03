/*
 * Gives typed access to the parent live tracking layout under a ConstraintLayout root. It holds
 * four Buttons (estimate time, kms, normal and satelite), an included app bar wrapped as
 * AppBarFragmentBinding, and the RecyclerView vehicleInfoRecyler. Inflating goes through inflate,
 * which defers to bind, and bind resolves the six children in a fixed order and stops at the first
 * missing one.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityParentLiveTrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnEstimateTime;

  @NonNull
  public final Button btnKms;

  @NonNull
  public final Button btnNormal;

  @NonNull
  public final Button btnSatelite;

  @NonNull
  public final AppBarFragmentBinding include;

  @NonNull
  public final RecyclerView vehicleInfoRecyler;

  public ActivityParentLiveTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEstimateTime, @NonNull Button btnKms, @NonNull Button btnNormal,
      @NonNull Button btnSatelite, @NonNull AppBarFragmentBinding include,
      @NonNull RecyclerView vehicleInfoRecyler) {
    this.rootView = rootView;
    this.btnEstimateTime = btnEstimateTime;
    this.btnKms = btnKms;
    this.btnNormal = btnNormal;
    this.btnSatelite = btnSatelite;
    this.include = include;
    this.vehicleInfoRecyler = vehicleInfoRecyler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentLiveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and gets no layout params from a container, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentLiveTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, is done by the addView call
    // after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_live_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentLiveTrackBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order the fields are declared, and id is reassigned just before each
    // lookup and left unchanged by the break. So if both btn_kms and the RecyclerView were absent,
    // only btn_kms would be named in the exception.
    missingId: {
      id = R.id.btn_estimate_time;
      Button btnEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEstimateTime == null) {
        break missingId;
      }

      id = R.id.btn_kms;
      Button btnKms = ViewBindings.findChildViewById(rootView, id);
      if (btnKms == null) {
        break missingId;
      }

      id = R.id.btn_normal;
      Button btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_satelite;
      Button btnSatelite = ViewBindings.findChildViewById(rootView, id);
      if (btnSatelite == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by AppBarFragmentBinding.bind, so
      // callers reach the app bar's views through that nested binding rather than directly.
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

      id = R.id.vehicle_info_recyler;
      RecyclerView vehicleInfoRecyler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoRecyler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityParentLiveTrackBinding((ConstraintLayout) rootView, btnEstimateTime,
          btnKms, btnNormal, btnSatelite, binding_include, vehicleInfoRecyler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
