/*
 * Wraps one inflated vehicle_list_item layout and holds typed references to twenty-three of its
 * child views plus the CardView root, so a vehicle row can be filled without repeated lookups.
 * Either inflate builds the view tree and hands it to bind, or a caller passes an already inflated
 * tree straight to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated instance or throws. Instances never change once built, and every field points into the
 * tree under root.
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

public final class VehicleListItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; each other field was found among its
   * descendants.
   */
  public final CardView root;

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

  /**
   * Typed as plain View rather than ImageView, so only View methods such as visibility or
   * background are reachable without a cast.
   */
  @NonNull
  public final View imgStatusColor;

  @NonNull
  public final ImageView imgVImage;

  @NonNull
  public final LinearLayout layGeoFence;

  @NonNull
  public final LinearLayout laySubAddress;

  @NonNull
  public final LinearLayout laySubVNumber;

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

  @NonNull
  public final TextView txtTodayDistance;

  /**
   * Like imgStatusColor, both line views are typed as plain View.
   */
  @NonNull
  public final View vLineImg;

  @NonNull
  public final View vLineImgUpper;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  /**
   * Stores the given views as-is with no null or type checks; only bind guarantees each one was
   * actually found in the layout.
   */
  public VehicleListItemBinding(@NonNull CardView rootView, @NonNull ImageView imgAc,
      @NonNull ImageView imgCall, @NonNull ImageView imgGeoFence, @NonNull ImageView imgGps,
      @NonNull ImageView imgIgnition, @NonNull ImageView imgPower, @NonNull View imgStatusColor,
      @NonNull ImageView imgVImage, @NonNull LinearLayout layGeoFence,
      @NonNull LinearLayout laySubAddress, @NonNull LinearLayout laySubVNumber,
      @NonNull TextView tvBusTime, @NonNull TextView tvComputedFuel, @NonNull TextView tvDriverName,
      @NonNull TextView tvGeoFenceName, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvOdometer, @NonNull TextView txtSpeed, @NonNull TextView txtStatus,
      @NonNull TextView txtTodayDistance, @NonNull View vLineImg, @NonNull View vLineImgUpper,
      @NonNull TextView vehicleInfowindowNumber) {
    this.root = rootView;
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
    this.laySubVNumber = laySubVNumber;
    this.tvBusTime = tvBusTime;
    this.tvComputedFuel = tvComputedFuel;
    this.tvDriverName = tvDriverName;
    this.tvGeoFenceName = tvGeoFenceName;
    this.tvLocationAddress = tvLocationAddress;
    this.tvOdometer = tvOdometer;
    this.txtSpeed = txtSpeed;
    this.txtStatus = txtStatus;
    this.txtTodayDistance = txtTodayDistance;
    this.vLineImg = vLineImg;
    this.vLineImgUpper = vLineImgUpper;
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; passing parent with false still lets the inflater build
    // layout params suited to parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.vehicle_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child id is missing the call throws with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Searches under rootView for each required child in field order, stopping at the first that is
   * absent. For example, if img_ac is found but img_call is not, id is left at R.id.img_call, the
   * later ids are never searched, and the exception names the img_call resource.
   */
  @NonNull
  public static VehicleListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id holds exactly the id that failed;
    // the block can only be left by a break or by its return.
    missingId: {
      id = R.id.img_ac;
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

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
      View imgStatusColor = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lay_sub_v_number;
      LinearLayout laySubVNumber = ViewBindings.findChildViewById(rootView, id);
      if (laySubVNumber == null) {
        break missingId;
      }

      id = R.id.tv_bus_time;
      TextView tvBusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTime == null) {
        break missingId;
      }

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

      id = R.id.txtTodayDistance;
      TextView txtTodayDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayDistance == null) {
        break missingId;
      }

      id = R.id.v_line_img;
      View vLineImg = ViewBindings.findChildViewById(rootView, id);
      if (vLineImg == null) {
        break missingId;
      }

      id = R.id.v_line_img_upper;
      View vLineImgUpper = ViewBindings.findChildViewById(rootView, id);
      if (vLineImgUpper == null) {
        break missingId;
      }

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // The root is cast, not checked, so a rootView that is not a CardView fails with
      // ClassCastException even when every child is present.
      return new VehicleListItemBinding((CardView) rootView, imgAc, imgCall, imgGeoFence, imgGps,
          imgIgnition, imgPower, imgStatusColor, imgVImage, layGeoFence, laySubAddress,
          laySubVNumber, tvBusTime, tvComputedFuel, tvDriverName, tvGeoFenceName, tvLocationAddress,
          tvOdometer, txtSpeed, txtStatus, txtTodayDistance, vLineImg, vLineImgUpper,
          vehicleInfowindowNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
