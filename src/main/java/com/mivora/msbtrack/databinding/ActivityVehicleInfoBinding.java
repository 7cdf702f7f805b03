/*
 * Gives typed access to the views of the activity_vehicle_info layout: two images, a set of
 * labels, thirteen LinearLayouts, the value text views and one included section. bind walks the
 * ids in a fixed order and stops at the first one it cannot find. Otherwise it passes every view,
 * plus the root cast to ConstraintLayout, to the constructor in the order of its parameters. The
 * included section is not stored as a plain view: the view found under the include id goes to
 * AppBarFragmentFilterBinding.bind, and the binding that returns is kept. The inflate overloads
 * only inflate the layout and then defer to bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityVehicleInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatusColor;

  @NonNull
  public final ImageView imgVImage;

  /**
   * Holds a binding object, not a view. It is built from the view found under the include id, so
   * the included section's own views are reached through this object's members.
   */
  @NonNull
  public final AppBarFragmentFilterBinding include;

  @NonNull
  public final AppCompatTextView labelDistance;

  @NonNull
  public final AppCompatTextView labelDriverName;

  @NonNull
  public final AppCompatTextView labelDriverNumber;

  @NonNull
  public final AppCompatTextView labelSpeedLimit;

  @NonNull
  public final AppCompatTextView labelTime;

  /**
   * The LinearLayout references from here to layTime1 are stored as found; nothing in this class
   * reads them again.
   */
  @NonNull
  public final LinearLayout layOdomiter;

  @NonNull
  public final LinearLayout layOdomiter1;

  @NonNull
  public final LinearLayout laySubAddress;

  @NonNull
  public final LinearLayout laySubDistance;

  @NonNull
  public final LinearLayout laySubDistance1;

  @NonNull
  public final LinearLayout laySubDistance2;

  @NonNull
  public final LinearLayout laySubModel;

  @NonNull
  public final LinearLayout laySubName;

  @NonNull
  public final LinearLayout laySubName1;

  @NonNull
  public final LinearLayout laySubName2;

  @NonNull
  public final LinearLayout laySubVNumber;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layTime1;

  @NonNull
  public final AppCompatTextView lblOdomiter;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNumber;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView txtOdomiter;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  @NonNull
  public final TextView vehicleMakeModel;

  /**
   * Thirteen LinearLayout parameters sit next to each other, and ten TextView parameters close the
   * list. Swapping two of the same type in a call still compiles but binds the wrong views, so the
   * call in bind must keep this exact order.
   */
  public ActivityVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatusColor, @NonNull ImageView imgVImage,
      @NonNull AppBarFragmentFilterBinding include, @NonNull AppCompatTextView labelDistance,
      @NonNull AppCompatTextView labelDriverName, @NonNull AppCompatTextView labelDriverNumber,
      @NonNull AppCompatTextView labelSpeedLimit, @NonNull AppCompatTextView labelTime,
      @NonNull LinearLayout layOdomiter, @NonNull LinearLayout layOdomiter1,
      @NonNull LinearLayout laySubAddress, @NonNull LinearLayout laySubDistance,
      @NonNull LinearLayout laySubDistance1, @NonNull LinearLayout laySubDistance2,
      @NonNull LinearLayout laySubModel, @NonNull LinearLayout laySubName,
      @NonNull LinearLayout laySubName1, @NonNull LinearLayout laySubName2,
      @NonNull LinearLayout laySubVNumber, @NonNull LinearLayout layTime,
      @NonNull LinearLayout layTime1, @NonNull AppCompatTextView lblOdomiter,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverNumber,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvTotalDistance,
      @NonNull TextView txtOdomiter, @NonNull TextView txtSpeedLimit, @NonNull TextView txtStatus,
      @NonNull TextView txtTime, @NonNull TextView vehicleInfowindowNumber,
      @NonNull TextView vehicleMakeModel) {
    // Assignments only; no view is checked or looked up here. A caller using the constructor
    // directly must supply the right views itself.
    this.rootView = rootView;
    this.imgStatusColor = imgStatusColor;
    this.imgVImage = imgVImage;
    this.include = include;
    this.labelDistance = labelDistance;
    this.labelDriverName = labelDriverName;
    this.labelDriverNumber = labelDriverNumber;
    this.labelSpeedLimit = labelSpeedLimit;
    this.labelTime = labelTime;
    this.layOdomiter = layOdomiter;
    this.layOdomiter1 = layOdomiter1;
    this.laySubAddress = laySubAddress;
    this.laySubDistance = laySubDistance;
    this.laySubDistance1 = laySubDistance1;
    this.laySubDistance2 = laySubDistance2;
    this.laySubModel = laySubModel;
    this.laySubName = laySubName;
    this.laySubName1 = laySubName1;
    this.laySubName2 = laySubName2;
    this.laySubVNumber = laySubVNumber;
    this.layTime = layTime;
    this.layTime1 = layTime1;
    this.lblOdomiter = lblOdomiter;
    this.tvDriverName = tvDriverName;
    this.tvDriverNumber = tvDriverNumber;
    this.tvLocationAddress = tvLocationAddress;
    this.tvTotalDistance = tvTotalDistance;
    this.txtOdomiter = txtOdomiter;
    this.txtSpeedLimit = txtSpeedLimit;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
    this.vehicleMakeModel = vehicleMakeModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself, which bind needs for
    // its cast. The parent only shapes the layout parameters, and addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_status_color;
      // This order decides which id is reported when several are missing. For example, with both
      // img_v_image and txt_time gone, only img_v_image is named.
      ImageView imgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColor == null) {
        break missingId;
      }

      id = R.id.img_v_image;
      ImageView imgVImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVImage == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View, since the next line, not this one, decides what the included section
      // must contain.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the included section here, before the remaining lookups, means any exception
      // thrown by AppBarFragmentFilterBinding.bind surfaces before a missing label or text view
      // further down could be reported.
      AppBarFragmentFilterBinding binding_include = AppBarFragmentFilterBinding.bind(include);

      id = R.id.label_distance;
      // findChildViewById is generic, so the AppCompatTextView type comes from this declaration. A
      // plain TextView under label_distance would fail with ClassCastException at this assignment,
      // not with the missing-view message.
      AppCompatTextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      id = R.id.label_driver_name;
      AppCompatTextView labelDriverName = ViewBindings.findChildViewById(rootView, id);
      if (labelDriverName == null) {
        break missingId;
      }

      id = R.id.label_driver_number;
      AppCompatTextView labelDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelDriverNumber == null) {
        break missingId;
      }

      id = R.id.label_speed_limit;
      AppCompatTextView labelSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (labelSpeedLimit == null) {
        break missingId;
      }

      id = R.id.label_time;
      AppCompatTextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.lay_odomiter;
      // A missing lay_odomiter stops the search here, so lay_odomiter1 and every id after it are
      // never looked up.
      LinearLayout layOdomiter = ViewBindings.findChildViewById(rootView, id);
      if (layOdomiter == null) {
        break missingId;
      }

      id = R.id.lay_odomiter1;
      LinearLayout layOdomiter1 = ViewBindings.findChildViewById(rootView, id);
      if (layOdomiter1 == null) {
        break missingId;
      }

      id = R.id.lay_sub_address;
      LinearLayout laySubAddress = ViewBindings.findChildViewById(rootView, id);
      if (laySubAddress == null) {
        break missingId;
      }

      id = R.id.lay_sub_distance;
      LinearLayout laySubDistance = ViewBindings.findChildViewById(rootView, id);
      if (laySubDistance == null) {
        break missingId;
      }

      id = R.id.lay_sub_distance1;
      LinearLayout laySubDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (laySubDistance1 == null) {
        break missingId;
      }

      id = R.id.lay_sub_distance2;
      LinearLayout laySubDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (laySubDistance2 == null) {
        break missingId;
      }

      id = R.id.lay_sub_model;
      LinearLayout laySubModel = ViewBindings.findChildViewById(rootView, id);
      if (laySubModel == null) {
        break missingId;
      }

      id = R.id.lay_sub_name;
      LinearLayout laySubName = ViewBindings.findChildViewById(rootView, id);
      if (laySubName == null) {
        break missingId;
      }

      id = R.id.lay_sub_name1;
      LinearLayout laySubName1 = ViewBindings.findChildViewById(rootView, id);
      if (laySubName1 == null) {
        break missingId;
      }

      id = R.id.lay_sub_name2;
      LinearLayout laySubName2 = ViewBindings.findChildViewById(rootView, id);
      if (laySubName2 == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_number;
      LinearLayout laySubVNumber = ViewBindings.findChildViewById(rootView, id);
      if (laySubVNumber == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_time1;
      LinearLayout layTime1 = ViewBindings.findChildViewById(rootView, id);
      if (layTime1 == null) {
        break missingId;
      }

      id = R.id.lbl_odomiter;
      AppCompatTextView lblOdomiter = ViewBindings.findChildViewById(rootView, id);
      if (lblOdomiter == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      // Declared as TextView, so any TextView subclass, AppCompatTextView included, is accepted
      // under tv_driver_name.
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_number;
      TextView tvDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNumber == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.txt_odomiter;
      TextView txtOdomiter = ViewBindings.findChildViewById(rootView, id);
      if (txtOdomiter == null) {
        break missingId;
      }

      id = R.id.txt_speed_limit;
      TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimit == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      id = R.id.vehicle_make_model;
      TextView vehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeModel == null) {
        break missingId;
      }

      // The cast needs rootView to be the ConstraintLayout root of activity_vehicle_info; a
      // different view that holds all these ids still fails here. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityVehicleInfoBinding((ConstraintLayout) rootView, imgStatusColor, imgVImage,
          binding_include, labelDistance, labelDriverName, labelDriverNumber, labelSpeedLimit,
          labelTime, layOdomiter, layOdomiter1, laySubAddress, laySubDistance, laySubDistance1,
          laySubDistance2, laySubModel, laySubName, laySubName1, laySubName2, laySubVNumber, layTime,
          layTime1, lblOdomiter, tvDriverName, tvDriverNumber, tvLocationAddress, tvTotalDistance,
          txtOdomiter, txtSpeedLimit, txtStatus, txtTime, vehicleInfowindowNumber,
          vehicleMakeModel);
    }
    // Reached only through a break. For example, if vehicle_make_model is the one absent, every
    // earlier lookup has passed, id is R.id.vehicle_make_model, and the message ends with a name
    // of the form package:id/vehicle_make_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
