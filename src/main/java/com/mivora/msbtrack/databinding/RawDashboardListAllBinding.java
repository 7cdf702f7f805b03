/*
 * Holds typed references to the twenty-four views of the raw_dashboard_list_all layout under its
 * CardView root: eight ImageViews, five LinearLayouts, nine TextViews and two plain Views. inflate
 * creates the layout and may attach it to a parent before passing its root to bind. bind resolves
 * each id in turn, stopping at the first absent one and throwing; otherwise it passes all
 * twenty-four views to the constructor in field order. The constructor only stores its arguments,
 * so building a binding directly skips every lookup check.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class RawDashboardListAllBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; bind obtains it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgGeoFence;

  @NonNull
  public final ImageView imgGps;

  @NonNull
  public final ImageView imgIgnition;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView imgStatusColor;

  @NonNull
  public final ImageView imgVImage;

  @NonNull
  public final LinearLayout layGeoFence;

  @NonNull
  public final LinearLayout laySubAddress;

  @NonNull
  public final LinearLayout laySubName;

  @NonNull
  public final LinearLayout laySubVNumber;

  @NonNull
  public final LinearLayout laySubVSpeed;

  @NonNull
  public final TextView tvBusTime;

  @NonNull
  public final TextView tvComputedFuel;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvGeoFenceName;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtStatus;

  /**
   * vLine and vLineImg are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineImg;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  /**
   * Parameters are assigned to fields in the order they appear here. Since many share a type,
   * swapping two arguments of the same type, such as two ImageViews, compiles but binds the wrong
   * views.
   */
  public RawDashboardListAllBinding(@NonNull CardView rootView, @NonNull ImageView imgAc,
      @NonNull ImageView imgCall, @NonNull ImageView imgGeoFence, @NonNull ImageView imgGps,
      @NonNull ImageView imgIgnition, @NonNull ImageView imgPower,
      @NonNull ImageView imgStatusColor, @NonNull ImageView imgVImage,
      @NonNull LinearLayout layGeoFence, @NonNull LinearLayout laySubAddress,
      @NonNull LinearLayout laySubName, @NonNull LinearLayout laySubVNumber,
      @NonNull LinearLayout laySubVSpeed, @NonNull TextView tvBusTime,
      @NonNull TextView tvComputedFuel, @NonNull TextView tvDriverName,
      @NonNull TextView tvGeoFenceName, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvOdometer, @NonNull TextView txtSpeed, @NonNull TextView txtStatus,
      @NonNull View vLine, @NonNull View vLineImg, @NonNull TextView vehicleInfowindowNumber) {
    this.rootView = rootView;
    this.imgAc = imgAc;
    this.imgCall = imgCall;
    this.imgGeoFence = imgGeoFence;
    this.imgGps = imgGps;
    this.imgIgnition = imgIgnition;
    this.imgPower = imgPower;
    this.imgStatusColor = imgStatusColor;
    this.imgVImage = imgVImage;
    this.layGeoFence = layGeoFence;
    this.laySubAddress = laySubAddress;
    this.laySubName = laySubName;
    this.laySubVNumber = laySubVNumber;
    this.laySubVSpeed = laySubVSpeed;
    this.tvBusTime = tvBusTime;
    this.tvComputedFuel = tvComputedFuel;
    this.tvDriverName = tvDriverName;
    this.tvGeoFenceName = tvGeoFenceName;
    this.tvLocationAddress = tvLocationAddress;
    this.tvOdometer = tvOdometer;
    this.txtSpeed = txtSpeed;
    this.txtStatus = txtStatus;
    this.vLine = vLine;
    this.vLineImg = vLineImg;
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDashboardListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDashboardListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned View is the layout's own CardView root. When attachToParent
    // is true, the root is added afterwards with addView, which places it after the parent's
    // existing children.
    View root = inflater.inflate(R.layout.raw_dashboard_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDashboardListAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the same order as the constructor's parameters, so when several views are
    // absent the reported one is the earliest; for example, if both img_gps and txt_speed are
    // missing, the message names img_gps.
    missingId: {
      id = R.id.img_ac;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast; an id
      // bound to a different view type throws ClassCastException here rather than returning null.
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      // The id resource keeps its XML spelling, img_geoFence, while the Java field uses camelCase;
      // the lookup depends only on the R.id constant.
      id = R.id.img_geoFence;
      ImageView imgGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (imgGeoFence == null) {
        break missingId;
      }

      id = R.id.img_gps;
      ImageView imgGps = ViewBindings.findChildViewById(rootView, id);
      if (imgGps == null) {
        break missingId;
      }

      id = R.id.img_ignition;
      ImageView imgIgnition = ViewBindings.findChildViewById(rootView, id);
      if (imgIgnition == null) {
        break missingId;
      }

      id = R.id.img_power;
      ImageView imgPower = ViewBindings.findChildViewById(rootView, id);
      if (imgPower == null) {
        break missingId;
      }

      id = R.id.img_status_color;
      ImageView imgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColor == null) {
        break missingId;
      }

      id = R.id.img_v_image;
      ImageView imgVImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVImage == null) {
        break missingId;
      }

      id = R.id.lay_geoFence;
      LinearLayout layGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (layGeoFence == null) {
        break missingId;
      }

      id = R.id.lay_sub_address;
      LinearLayout laySubAddress = ViewBindings.findChildViewById(rootView, id);
      if (laySubAddress == null) {
        break missingId;
      }

      id = R.id.lay_sub_name;
      LinearLayout laySubName = ViewBindings.findChildViewById(rootView, id);
      if (laySubName == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_number;
      LinearLayout laySubVNumber = ViewBindings.findChildViewById(rootView, id);
      if (laySubVNumber == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_speed;
      LinearLayout laySubVSpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySubVSpeed == null) {
        break missingId;
      }

      id = R.id.tv_bus_time;
      TextView tvBusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTime == null) {
        break missingId;
      }

      // This id is already camelCase, as is tvOdometer below, so the R.id name matches the field
      // name exactly.
      id = R.id.tvComputedFuel;
      TextView tvComputedFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvComputedFuel == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_geoFenceName;
      TextView tvGeoFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFenceName == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // A plain View lookup accepts any view type under this id, so unlike the typed lookups it
      // cannot fail with ClassCastException from a type mismatch.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_img;
      View vLineImg = ViewBindings.findChildViewById(rootView, id);
      if (vLineImg == null) {
        break missingId;
      }

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // This line is reached only after all twenty-four lookups succeed; the root is cast to
      // CardView, which throws ClassCastException if the layout root is another type.
      return new RawDashboardListAllBinding((CardView) rootView, imgAc, imgCall, imgGeoFence,
          imgGps, imgIgnition, imgPower, imgStatusColor, imgVImage, layGeoFence, laySubAddress,
          laySubName, laySubVNumber, laySubVSpeed, tvBusTime, tvComputedFuel, tvDriverName,
          tvGeoFenceName, tvLocationAddress, tvOdometer, txtSpeed, txtStatus, vLine, vLineImg,
          vehicleInfowindowNumber);
    }
    // id still holds the constant from the failed lookup, so the resource name in the message,
    // such as package:id/tv_bus_time, points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
