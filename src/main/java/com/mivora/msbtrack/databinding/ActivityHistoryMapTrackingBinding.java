/*
 * Connects the activity_history_map_tracking layout to typed fields: a ConstraintLayout root
 * holding a CardView, three FloatingActionButtons, two AppCompatTextViews, a LinearLayout, a
 * nested ConstraintLayout, an AppCompatImageView, four TextViews and an included layout. inflate
 * creates the tree and hands it to bind, which looks up all fourteen views in a fixed order and
 * builds the binding only when every one is found. The included layout is wrapped in an
 * AppBarFragmentBinding, so its children are reached through include rather than through fields
 * here.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivora.msbtrack.R;

public final class ActivityHistoryMapTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewLayMarker;

  @NonNull
  public final FloatingActionButton floatingActionMenu;

  @NonNull
  public final FloatingActionButton floatingMapNormal;

  @NonNull
  public final FloatingActionButton floatingMapSatellite;

  @NonNull
  public final AppBarFragmentBinding include;

  @NonNull
  public final AppCompatTextView labelMap;

  @NonNull
  public final AppCompatTextView labelSatellite;

  @NonNull
  public final LinearLayout laySubVSpeed;

  @NonNull
  public final ConstraintLayout layersLayout;

  @NonNull
  public final AppCompatImageView tripSummaryOption;

  @NonNull
  public final TextView tvBusTime;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees each one is
   * non-null, so any other caller must ensure the same.
   */
  public ActivityHistoryMapTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardviewLayMarker, @NonNull FloatingActionButton floatingActionMenu,
      @NonNull FloatingActionButton floatingMapNormal,
      @NonNull FloatingActionButton floatingMapSatellite, @NonNull AppBarFragmentBinding include,
      @NonNull AppCompatTextView labelMap, @NonNull AppCompatTextView labelSatellite,
      @NonNull LinearLayout laySubVSpeed, @NonNull ConstraintLayout layersLayout,
      @NonNull AppCompatImageView tripSummaryOption, @NonNull TextView tvBusTime,
      @NonNull TextView tvLocationAddress, @NonNull TextView txtSpeed,
      @NonNull TextView vehicleInfowindowNumber) {
    this.rootView = rootView;
    this.cardviewLayMarker = cardviewLayMarker;
    this.floatingActionMenu = floatingActionMenu;
    this.floatingMapNormal = floatingMapNormal;
    this.floatingMapSatellite = floatingMapSatellite;
    this.include = include;
    this.labelMap = labelMap;
    this.labelSatellite = labelSatellite;
    this.laySubVSpeed = laySubVSpeed;
    this.layersLayout = layersLayout;
    this.tripSummaryOption = tripSummaryOption;
    this.tvBusTime = tvBusTime;
    this.tvLocationAddress = tvLocationAddress;
    this.txtSpeed = txtSpeed;
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryMapTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryMapTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_history_map_tracking, parent, false);
    // Attaching is done by hand, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryMapTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If the card is found but floating_action_menu is not, id
      // still holds R.id.floating_action_menu when the block is left, and that name is the one
      // reported.
      id = R.id.cardview_lay_marker;
      CardView cardviewLayMarker = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLayMarker == null) {
        break missingId;
      }

      id = R.id.floating_action_menu;
      // The result of findChildViewById is cast on assignment, so a view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      FloatingActionButton floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.floating_map_normal;
      FloatingActionButton floatingMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (floatingMapNormal == null) {
        break missingId;
      }

      id = R.id.floating_map_satellite;
      FloatingActionButton floatingMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (floatingMapSatellite == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View so that its absence is reported under its own id
      // before any wrapping.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include field holds this wrapped binding, and the raw View is not kept.
      AppBarFragmentBinding binding_include = AppBarFragmentBinding.bind(include);

      id = R.id.label_map;
      AppCompatTextView labelMap = ViewBindings.findChildViewById(rootView, id);
      if (labelMap == null) {
        break missingId;
      }

      id = R.id.label_satellite;
      AppCompatTextView labelSatellite = ViewBindings.findChildViewById(rootView, id);
      if (labelSatellite == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_speed;
      LinearLayout laySubVSpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySubVSpeed == null) {
        break missingId;
      }

      id = R.id.layersLayout;
      ConstraintLayout layersLayout = ViewBindings.findChildViewById(rootView, id);
      if (layersLayout == null) {
        break missingId;
      }

      id = R.id.tripSummaryOption;
      AppCompatImageView tripSummaryOption = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryOption == null) {
        break missingId;
      }

      id = R.id.tv_bus_time;
      TextView tvBusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTime == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHistoryMapTrackingBinding((ConstraintLayout) rootView, cardviewLayMarker,
          floatingActionMenu, floatingMapNormal, floatingMapSatellite, binding_include, labelMap,
          labelSatellite, laySubVSpeed, layersLayout, tripSummaryOption, tvBusTime,
          tvLocationAddress, txtSpeed, vehicleInfowindowNumber);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/txt_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
