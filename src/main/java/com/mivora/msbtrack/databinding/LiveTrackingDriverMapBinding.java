/*
 * Binds the views of the live_tracking_driver_map layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. Callers get an instance from inflate, which
 * creates the view tree and can attach it to a parent, or from bind when the tree already exists;
 * both paths end in bind. bind looks up every required child id in a fixed order and, only if all
 * are found, passes them to the constructor, which just stores them. getRoot then returns the
 * ConstraintLayout at the top. If any id is absent, no instance is built and a
 * NullPointerException names the first missing id.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionButton;
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionMenu;

/**
 * Holds one reference for each bound view plus the root. Every field is final and set once in the
 * constructor, so an instance describes exactly one inflated tree. A new tree needs a new binding
 * from inflate or bind; an existing binding cannot be pointed at it.
 */
public final class LiveTrackingDriverMapBinding implements ViewBinding {
  /**
   * The top of the tree: the view that bind received and cast to ConstraintLayout. getRoot returns
   * it. When inflate was called without attaching, this is the view the caller must place on
   * screen.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout cardviewLayArrow;

  @NonNull
  public final RelativeLayout cardviewLayMarker;

  /**
   * cardviewLayArrow and cardviewLayMarker are RelativeLayouts, but this one is a CardView.
   * CardView methods such as setCardElevation therefore work only on this field, despite the
   * similar names.
   */
  @NonNull
  public final CardView cardviewLayMarker1;

  /**
   * Typed as the platform EditText, so the view under et_v_no must be an EditText or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etVNo;

  /**
   * This and the other FloatingActionButton fields, together with floatingActionMenuMain, use the
   * widget classes imported from com.mivora.msbtrack.ui.widget.fabmenu. Their available methods
   * are whatever those classes define.
   */
  @NonNull
  public final FloatingActionButton fabBusBreakDown;

  @NonNull
  public final FloatingActionButton fabCallEmergency;

  @NonNull
  public final FloatingActionButton fabTripEnd;

  @NonNull
  public final FloatingActionButton fabTripNavigation;

  @NonNull
  public final FloatingActionButton fabTripStart;

  /**
   * bind finds the menu and each button separately, searching from the root. A button field
   * therefore does not depend on this menu reference, and it is filled as long as its id sits
   * anywhere below the root.
   */
  @NonNull
  public final FloatingActionMenu floatingActionMenuMain;

  @NonNull
  public final FloatingActionButton floatingMapNormal;

  @NonNull
  public final FloatingActionButton floatingMapSatellite;

  @NonNull
  public final FloatingActionButton floatingMapTraffic;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgBattery;

  /**
   * Fields ending in 2 hold separate views whose ids end in 2, such as img_battery2. They are
   * distinct widgets, not aliases, so changing one of a pair leaves the other as it was.
   */
  @NonNull
  public final ImageView imgBattery2;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ImageView imgExpandUp;

  @NonNull
  public final ImageView imgGps;

  @NonNull
  public final ImageView imgIgnition;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView imgRh;

  @NonNull
  public final ImageView imgRh2;

  /**
   * Declared as AppCompatImageView, narrower than the ImageView fields around it. The view under
   * img_sensor must be that class or a subclass, or bind throws ClassCastException before any
   * field is set.
   */
  @NonNull
  public final AppCompatImageView imgSensor;

  @NonNull
  public final AppCompatImageView imgSensor2;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgTemprature;

  @NonNull
  public final ImageView imgTemprature2;

  @NonNull
  public final LinearLayout layBettery;

  @NonNull
  public final LinearLayout layBettery2;

  @NonNull
  public final LinearLayout layFloating;

  @NonNull
  public final LinearLayout layHistoryTracking;

  @NonNull
  public final LinearLayout layInformation;

  @NonNull
  public final LinearLayout layNavigate;

  @NonNull
  public final LinearLayout layRh;

  @NonNull
  public final LinearLayout layRh2;

  @NonNull
  public final LinearLayout laySubVSpeed;

  @NonNull
  public final LinearLayout layTemprature;

  @NonNull
  public final LinearLayout layTemprature2;

  @NonNull
  public final LinearLayout layTripShare;

  @NonNull
  public final LinearLayout layTripSummary;

  /**
   * Distinct from layTemprature: this field is bound to id laytemprature, the other to
   * lay_temprature. The two names differ only in letter case in Java and by an underscore in the
   * layout, so picking the wrong one changes a different LinearLayout.
   */
  @NonNull
  public final LinearLayout laytemprature;

  /**
   * Paired the same way with layTemprature2: id laytemprature2 here, lay_temprature2 there, and
   * two different views.
   */
  @NonNull
  public final LinearLayout laytemprature2;

  @NonNull
  public final TextView lblAc;

  @NonNull
  public final TextView lblGps;

  @NonNull
  public final TextView lblIgnition;

  @NonNull
  public final TextView lblPower;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * SearchableSpinner comes from the imported com.toptoche.searchablespinnerlibrary package. The
   * layout element under sp_vehicle_number must be that class. bind sets no adapter or selection
   * on it.
   */
  @NonNull
  public final SearchableSpinner spVehicleNumber;

  @NonNull
  public final TextView tvBusTime;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView txtHistoryTracking;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtNavigate;

  /**
   * Like imgSensor, this needs an AppCompatTextView or a subclass under
   * txt_s1_sensor_disconnected. The same holds for txtS2SensorDisconnected with its own id.
   */
  @NonNull
  public final AppCompatTextView txtS1SensorDisconnected;

  @NonNull
  public final AppCompatTextView txtS2SensorDisconnected;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTripShare;

  @NonNull
  public final TextView txtTripSummary;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   * Any widget class under v_line satisfies the binding.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineThermometer;

  @NonNull
  public final TextView valueBattery;

  @NonNull
  public final TextView valueBattery2;

  @NonNull
  public final TextView valueRh;

  @NonNull
  public final TextView valueRh2;

  @NonNull
  public final TextView valueS1;

  @NonNull
  public final TextView valueS2;

  @NonNull
  public final TextView valueTemprature;

  @NonNull
  public final TextView valueTemprature2;

  /**
   * bind sets no adapter or layout manager on this RecyclerView. The code holding the binding must
   * supply both before the list can lay out any items.
   */
  @NonNull
  public final RecyclerView vehicleInfoRecyler;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  public LiveTrackingDriverMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardviewLayArrow, @NonNull RelativeLayout cardviewLayMarker,
      @NonNull CardView cardviewLayMarker1, @NonNull EditText etVNo,
      @NonNull FloatingActionButton fabBusBreakDown, @NonNull FloatingActionButton fabCallEmergency,
      @NonNull FloatingActionButton fabTripEnd, @NonNull FloatingActionButton fabTripNavigation,
      @NonNull FloatingActionButton fabTripStart,
      @NonNull FloatingActionMenu floatingActionMenuMain,
      @NonNull FloatingActionButton floatingMapNormal,
      @NonNull FloatingActionButton floatingMapSatellite,
      @NonNull FloatingActionButton floatingMapTraffic, @NonNull ImageView imgAc,
      @NonNull ImageView imgBattery, @NonNull ImageView imgBattery2, @NonNull ImageView imgDriver,
      @NonNull ImageView imgExpandUp, @NonNull ImageView imgGps, @NonNull ImageView imgIgnition,
      @NonNull ImageView imgPower, @NonNull ImageView imgRh, @NonNull ImageView imgRh2,
      @NonNull AppCompatImageView imgSensor, @NonNull AppCompatImageView imgSensor2,
      @NonNull ImageView imgStatus, @NonNull ImageView imgTemprature,
      @NonNull ImageView imgTemprature2, @NonNull LinearLayout layBettery,
      @NonNull LinearLayout layBettery2, @NonNull LinearLayout layFloating,
      @NonNull LinearLayout layHistoryTracking, @NonNull LinearLayout layInformation,
      @NonNull LinearLayout layNavigate, @NonNull LinearLayout layRh, @NonNull LinearLayout layRh2,
      @NonNull LinearLayout laySubVSpeed, @NonNull LinearLayout layTemprature,
      @NonNull LinearLayout layTemprature2, @NonNull LinearLayout layTripShare,
      @NonNull LinearLayout layTripSummary, @NonNull LinearLayout laytemprature,
      @NonNull LinearLayout laytemprature2, @NonNull TextView lblAc, @NonNull TextView lblGps,
      @NonNull TextView lblIgnition, @NonNull TextView lblPower,
      @NonNull LinearLayout linearLayout3, @NonNull SearchableSpinner spVehicleNumber,
      @NonNull TextView tvBusTime, @NonNull TextView tvDriverName,
      @NonNull TextView tvLocationAddress, @NonNull TextView txtHistoryTracking,
      @NonNull TextView txtInformation, @NonNull TextView txtNavigate,
      @NonNull AppCompatTextView txtS1SensorDisconnected,
      @NonNull AppCompatTextView txtS2SensorDisconnected, @NonNull TextView txtSpeed,
      @NonNull TextView txtTripShare, @NonNull TextView txtTripSummary, @NonNull View vLine,
      @NonNull View vLineThermometer, @NonNull TextView valueBattery,
      @NonNull TextView valueBattery2, @NonNull TextView valueRh, @NonNull TextView valueRh2,
      @NonNull TextView valueS1, @NonNull TextView valueS2, @NonNull TextView valueTemprature,
      @NonNull TextView valueTemprature2, @NonNull RecyclerView vehicleInfoRecyler,
      @NonNull TextView vehicleInfowindowNumber) {
    // The root is stored under a different name than its parameter. It is the only link to the
    // tree besides the children, which bind located beneath it.
    this.rootLayout = rootView;
    this.cardviewLayArrow = cardviewLayArrow;
    this.cardviewLayMarker = cardviewLayMarker;
    this.cardviewLayMarker1 = cardviewLayMarker1;
    this.etVNo = etVNo;
    this.fabBusBreakDown = fabBusBreakDown;
    this.fabCallEmergency = fabCallEmergency;
    this.fabTripEnd = fabTripEnd;
    this.fabTripNavigation = fabTripNavigation;
    this.fabTripStart = fabTripStart;
    this.floatingActionMenuMain = floatingActionMenuMain;
    this.floatingMapNormal = floatingMapNormal;
    this.floatingMapSatellite = floatingMapSatellite;
    this.floatingMapTraffic = floatingMapTraffic;
    this.imgAc = imgAc;
    this.imgBattery = imgBattery;
    this.imgBattery2 = imgBattery2;
    this.imgDriver = imgDriver;
    this.imgExpandUp = imgExpandUp;
    this.imgGps = imgGps;
    this.imgIgnition = imgIgnition;
    this.imgPower = imgPower;
    this.imgRh = imgRh;
    this.imgRh2 = imgRh2;
    this.imgSensor = imgSensor;
    this.imgSensor2 = imgSensor2;
    this.imgStatus = imgStatus;
    this.imgTemprature = imgTemprature;
    this.imgTemprature2 = imgTemprature2;
    this.layBettery = layBettery;
    this.layBettery2 = layBettery2;
    this.layFloating = layFloating;
    this.layHistoryTracking = layHistoryTracking;
    this.layInformation = layInformation;
    this.layNavigate = layNavigate;
    this.layRh = layRh;
    this.layRh2 = layRh2;
    this.laySubVSpeed = laySubVSpeed;
    this.layTemprature = layTemprature;
    this.layTemprature2 = layTemprature2;
    this.layTripShare = layTripShare;
    this.layTripSummary = layTripSummary;
    this.laytemprature = laytemprature;
    this.laytemprature2 = laytemprature2;
    this.lblAc = lblAc;
    this.lblGps = lblGps;
    this.lblIgnition = lblIgnition;
    this.lblPower = lblPower;
    this.linearLayout3 = linearLayout3;
    this.spVehicleNumber = spVehicleNumber;
    this.tvBusTime = tvBusTime;
    this.tvDriverName = tvDriverName;
    this.tvLocationAddress = tvLocationAddress;
    this.txtHistoryTracking = txtHistoryTracking;
    this.txtInformation = txtInformation;
    this.txtNavigate = txtNavigate;
    this.txtS1SensorDisconnected = txtS1SensorDisconnected;
    this.txtS2SensorDisconnected = txtS2SensorDisconnected;
    this.txtSpeed = txtSpeed;
    this.txtTripShare = txtTripShare;
    this.txtTripSummary = txtTripSummary;
    this.vLine = vLine;
    this.vLineThermometer = vLineThermometer;
    this.valueBattery = valueBattery;
    this.valueBattery2 = valueBattery2;
    this.valueRh = valueRh;
    this.valueRh2 = valueRh2;
    this.valueS1 = valueS1;
    this.valueS2 = valueS2;
    this.valueTemprature = valueTemprature;
    this.valueTemprature2 = valueTemprature2;
    this.vehicleInfoRecyler = vehicleInfoRecyler;
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to ConstraintLayout, so callers get the layout's
   * root class without casting. It returns the same stored object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams. Those
   * attributes take effect only if the caller later adds the view with suitable params.
   */
  @NonNull
  public static LiveTrackingDriverMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingDriverMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. When LayoutInflater
    // attaches, it returns the parent instead of the new view, and bind needs the new root.
    // Passing parent still lets the inflater build LayoutParams from the root's layout_
    // attributes, and addView below keeps them.
    View root = inflater.inflate(R.layout.live_tracking_driver_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is attached before bind runs. If bind then throws for a
    // missing id, the inflated view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the root cast happen in bind. This method's result is therefore exactly
    // what bind returns for the freshly inflated tree.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists, such as one inflated elsewhere. rootView
   * must be a ConstraintLayout and must contain every required id among its descendants. If either
   * condition fails, the method throws, so it never returns a partly filled binding.
   */
  @NonNull
  public static LiveTrackingDriverMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. The
    // code after the block reads it to name the missing view.
    int id;
    // Each step below sets id, calls ViewBindings.findChildViewById, and breaks out of this block
    // on null. A full pass reaches the return at the end; a break skips it and falls to the throw.
    // Example: if cardview_lay_arrow is found but cardview_lay_marker is not, id equals
    // R.id.cardview_lay_marker at the break, and the message names that entry.
    missingId: {
      id = R.id.cardview_lay_arrow;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and yields null when nothing matches. Its generic result is cast to the declared type on
      // assignment. A view of the wrong class therefore throws ClassCastException here instead of
      // taking the missing-id break.
      RelativeLayout cardviewLayArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLayArrow == null) {
        break missingId;
      }

      id = R.id.cardview_lay_marker;
      RelativeLayout cardviewLayMarker = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLayMarker == null) {
        break missingId;
      }

      id = R.id.cardview_lay_marker1;
      CardView cardviewLayMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLayMarker1 == null) {
        break missingId;
      }

      id = R.id.et_v_no;
      EditText etVNo = ViewBindings.findChildViewById(rootView, id);
      if (etVNo == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, for example fabBusBreakDown next to
      // fab_call_emergency. Each R.id constant must match the layout's android:id exactly.
      // Renaming an id in the layout needs the same change here, in the field, and in the
      // constructor call.
      id = R.id.fabBusBreakDown;
      FloatingActionButton fabBusBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (fabBusBreakDown == null) {
        break missingId;
      }

      id = R.id.fab_call_emergency;
      FloatingActionButton fabCallEmergency = ViewBindings.findChildViewById(rootView, id);
      if (fabCallEmergency == null) {
        break missingId;
      }

      id = R.id.fabTripEnd;
      FloatingActionButton fabTripEnd = ViewBindings.findChildViewById(rootView, id);
      if (fabTripEnd == null) {
        break missingId;
      }

      id = R.id.fabTripNavigation;
      FloatingActionButton fabTripNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fabTripNavigation == null) {
        break missingId;
      }

      id = R.id.fabTripStart;
      FloatingActionButton fabTripStart = ViewBindings.findChildViewById(rootView, id);
      if (fabTripStart == null) {
        break missingId;
      }

      id = R.id.floating_action_menu_main;
      FloatingActionMenu floatingActionMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenuMain == null) {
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

      id = R.id.floating_map_traffic;
      FloatingActionButton floatingMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (floatingMapTraffic == null) {
        break missingId;
      }

      id = R.id.img_ac;
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_battery2;
      ImageView imgBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery2 == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_expand_up;
      ImageView imgExpandUp = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandUp == null) {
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

      id = R.id.img_rh;
      ImageView imgRh = ViewBindings.findChildViewById(rootView, id);
      if (imgRh == null) {
        break missingId;
      }

      id = R.id.img_rh2;
      ImageView imgRh2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRh2 == null) {
        break missingId;
      }

      id = R.id.img_sensor;
      AppCompatImageView imgSensor = ViewBindings.findChildViewById(rootView, id);
      if (imgSensor == null) {
        break missingId;
      }

      id = R.id.img_sensor2;
      AppCompatImageView imgSensor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSensor2 == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_temprature;
      ImageView imgTemprature = ViewBindings.findChildViewById(rootView, id);
      if (imgTemprature == null) {
        break missingId;
      }

      id = R.id.img_temprature2;
      ImageView imgTemprature2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTemprature2 == null) {
        break missingId;
      }

      id = R.id.lay_bettery;
      LinearLayout layBettery = ViewBindings.findChildViewById(rootView, id);
      if (layBettery == null) {
        break missingId;
      }

      id = R.id.lay_bettery2;
      LinearLayout layBettery2 = ViewBindings.findChildViewById(rootView, id);
      if (layBettery2 == null) {
        break missingId;
      }

      id = R.id.lay_floating;
      LinearLayout layFloating = ViewBindings.findChildViewById(rootView, id);
      if (layFloating == null) {
        break missingId;
      }

      id = R.id.lay_history_tracking;
      LinearLayout layHistoryTracking = ViewBindings.findChildViewById(rootView, id);
      if (layHistoryTracking == null) {
        break missingId;
      }

      id = R.id.lay_information;
      LinearLayout layInformation = ViewBindings.findChildViewById(rootView, id);
      if (layInformation == null) {
        break missingId;
      }

      id = R.id.lay_navigate;
      LinearLayout layNavigate = ViewBindings.findChildViewById(rootView, id);
      if (layNavigate == null) {
        break missingId;
      }

      id = R.id.lay_rh;
      LinearLayout layRh = ViewBindings.findChildViewById(rootView, id);
      if (layRh == null) {
        break missingId;
      }

      id = R.id.lay_rh2;
      LinearLayout layRh2 = ViewBindings.findChildViewById(rootView, id);
      if (layRh2 == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_speed;
      LinearLayout laySubVSpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySubVSpeed == null) {
        break missingId;
      }

      id = R.id.lay_temprature;
      LinearLayout layTemprature = ViewBindings.findChildViewById(rootView, id);
      if (layTemprature == null) {
        break missingId;
      }

      id = R.id.lay_temprature2;
      LinearLayout layTemprature2 = ViewBindings.findChildViewById(rootView, id);
      if (layTemprature2 == null) {
        break missingId;
      }

      id = R.id.lay_trip_share;
      LinearLayout layTripShare = ViewBindings.findChildViewById(rootView, id);
      if (layTripShare == null) {
        break missingId;
      }

      id = R.id.lay_trip_summary;
      LinearLayout layTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (layTripSummary == null) {
        break missingId;
      }

      // Looked up separately from lay_temprature earlier in this block. Both ids must exist, and
      // each fills its own field, so removing either from the layout makes bind throw.
      id = R.id.laytemprature;
      LinearLayout laytemprature = ViewBindings.findChildViewById(rootView, id);
      if (laytemprature == null) {
        break missingId;
      }

      id = R.id.laytemprature2;
      LinearLayout laytemprature2 = ViewBindings.findChildViewById(rootView, id);
      if (laytemprature2 == null) {
        break missingId;
      }

      id = R.id.lbl_ac;
      TextView lblAc = ViewBindings.findChildViewById(rootView, id);
      if (lblAc == null) {
        break missingId;
      }

      id = R.id.lbl_gps;
      TextView lblGps = ViewBindings.findChildViewById(rootView, id);
      if (lblGps == null) {
        break missingId;
      }

      id = R.id.lbl_ignition;
      TextView lblIgnition = ViewBindings.findChildViewById(rootView, id);
      if (lblIgnition == null) {
        break missingId;
      }

      id = R.id.lbl_power;
      TextView lblPower = ViewBindings.findChildViewById(rootView, id);
      if (lblPower == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The view under sp_vehicle_number must be a SearchableSpinner. A plain Spinner there passes
      // the null test but throws ClassCastException on this assignment.
      id = R.id.sp_vehicle_number;
      SearchableSpinner spVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_bus_time;
      TextView tvBusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTime == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.txt_history_tracking;
      TextView txtHistoryTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryTracking == null) {
        break missingId;
      }

      id = R.id.txt_information;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txt_navigate;
      TextView txtNavigate = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigate == null) {
        break missingId;
      }

      id = R.id.txt_s1_sensor_disconnected;
      AppCompatTextView txtS1SensorDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (txtS1SensorDisconnected == null) {
        break missingId;
      }

      id = R.id.txt_s2_sensor_disconnected;
      AppCompatTextView txtS2SensorDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (txtS2SensorDisconnected == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_trip_share;
      TextView txtTripShare = ViewBindings.findChildViewById(rootView, id);
      if (txtTripShare == null) {
        break missingId;
      }

      id = R.id.txt_trip_summary;
      TextView txtTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtTripSummary == null) {
        break missingId;
      }

      // vLine and vLineThermometer need only be Views, so any widget type under these ids passes
      // the type check. For them, only presence is tested.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_thermometer;
      View vLineThermometer = ViewBindings.findChildViewById(rootView, id);
      if (vLineThermometer == null) {
        break missingId;
      }

      id = R.id.value_battery;
      TextView valueBattery = ViewBindings.findChildViewById(rootView, id);
      if (valueBattery == null) {
        break missingId;
      }

      id = R.id.value_battery2;
      TextView valueBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (valueBattery2 == null) {
        break missingId;
      }

      id = R.id.value_rh;
      TextView valueRh = ViewBindings.findChildViewById(rootView, id);
      if (valueRh == null) {
        break missingId;
      }

      id = R.id.value_rh2;
      TextView valueRh2 = ViewBindings.findChildViewById(rootView, id);
      if (valueRh2 == null) {
        break missingId;
      }

      id = R.id.value_s1;
      TextView valueS1 = ViewBindings.findChildViewById(rootView, id);
      if (valueS1 == null) {
        break missingId;
      }

      id = R.id.value_s2;
      TextView valueS2 = ViewBindings.findChildViewById(rootView, id);
      if (valueS2 == null) {
        break missingId;
      }

      id = R.id.value_temprature;
      TextView valueTemprature = ViewBindings.findChildViewById(rootView, id);
      if (valueTemprature == null) {
        break missingId;
      }

      id = R.id.value_temprature2;
      TextView valueTemprature2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTemprature2 == null) {
        break missingId;
      }

      id = R.id.vehicle_info_recyler;
      RecyclerView vehicleInfoRecyler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoRecyler == null) {
        break missingId;
      }

      // Last lookup: getting past it means every required view was found. The order of these steps
      // matters only for which id is reported when more than one is absent.
      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A root of another
      // class with all ids present therefore throws ClassCastException here, not the missing-view
      // error below. The arguments follow the constructor's parameter order one for one.
      return new LiveTrackingDriverMapBinding((ConstraintLayout) rootView, cardviewLayArrow,
          cardviewLayMarker, cardviewLayMarker1, etVNo, fabBusBreakDown, fabCallEmergency, fabTripEnd,
          fabTripNavigation, fabTripStart, floatingActionMenuMain, floatingMapNormal,
          floatingMapSatellite, floatingMapTraffic, imgAc, imgBattery, imgBattery2, imgDriver,
          imgExpandUp, imgGps, imgIgnition, imgPower, imgRh, imgRh2, imgSensor, imgSensor2,
          imgStatus, imgTemprature, imgTemprature2, layBettery, layBettery2, layFloating,
          layHistoryTracking, layInformation, layNavigate, layRh, layRh2, laySubVSpeed,
          layTemprature, layTemprature2, layTripShare, layTripSummary, laytemprature, laytemprature2,
          lblAc, lblGps, lblIgnition, lblPower, linearLayout3, spVehicleNumber, tvBusTime,
          tvDriverName, tvLocationAddress, txtHistoryTracking, txtInformation, txtNavigate,
          txtS1SensorDisconnected, txtS2SensorDisconnected, txtSpeed, txtTripShare, txtTripSummary,
          vLine, vLineThermometer, valueBattery, valueBattery2, valueRh, valueRh2, valueS1, valueS2,
          valueTemprature, valueTemprature2, vehicleInfoRecyler, vehicleInfowindowNumber);
    }
    // getResourceName yields the full "package:type/entry" form. If et_v_no were missing, the
    // message would read "Missing required view with ID: com.mivora.msbtrack:id/et_v_no". The id
    // reported is the first missing one in lookup order, not necessarily the only one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. Both inflate overloads end in
    // bind, so their callers see this same exception when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
