/*
 * Holds direct references to the 75 child views of the live_tracking_google_map layout plus its
 * ConstraintLayout root, so callers reach each view through a final field instead of repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every ID in a fixed order
 * and hands all results to the constructor. An instance is built only when every lookup finds a
 * view, so each field is non-null once a binding exists. If any ID is absent, bind throws a
 * NullPointerException naming the first absent ID, and no binding is returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

/**
 * Implements ViewBinding so code written against any binding can call getRoot. Every view field is
 * public and final, set once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from. Holding a binding keeps that whole tree referenced for as
 * long as the binding itself is reachable.
 */
public final class LiveTrackingGoogleMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Each child field matches one R.id entry, and its name is that ID turned to camel case:
   * R.id.cardview_lay_arrow becomes cardviewLayArrow, while an ID already written as
   * cardViewComputedFuel keeps its spelling. Fields follow the same order as the constructor
   * parameters and the lookups in bind.
   */
  @NonNull
  public final CardView cardViewComputedFuel;

  @NonNull
  public final RelativeLayout cardviewLayArrow;

  @NonNull
  public final RelativeLayout cardviewLayMarker;

  @NonNull
  public final CardView cardviewLayMarker1;

  @NonNull
  public final EditText etVNo;

  @NonNull
  public final FloatingActionButton fabCallEmergency;

  @NonNull
  public final FloatingActionButton floatingActionMenu;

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

  @NonNull
  public final ImageView imgBattery2;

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
   * Typed as AppCompatImageView, narrower than the plain ImageView fields around it, so the view
   * at R.id.img_sensor must be that class or a subclass.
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
  public final AppCompatTextView labelMap;

  @NonNull
  public final AppCompatTextView labelSatellite;

  @NonNull
  public final AppCompatTextView labelTraffic;

  /**
   * The spelling Bettery follows R.id.lay_bettery. The field name is tied to the ID, so it only
   * changes when the ID changes.
   */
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
   * A second ConstraintLayout nested inside the root and separate from rootView. bind finds it
   * through R.id.layersLayout, not by reusing the root.
   */
  @NonNull
  public final ConstraintLayout layersLayout;

  /**
   * laytemprature and layTemprature, and likewise their 2 variants, differ only in letter case.
   * They come from the distinct IDs laytemprature and lay_temprature, so they reference different
   * LinearLayouts and cannot stand in for each other.
   */
  @NonNull
  public final LinearLayout laytemprature;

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
   * Typed as SearchableSpinner from the searchable spinner library. The view at
   * R.id.sp_vehicle_number must be that class or a subclass, otherwise the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SearchableSpinner spVehicleNumber;

  @NonNull
  public final TextView tvBusTime;

  @NonNull
  public final AppCompatTextView tvComputedFuelMap;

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

  @NonNull
  public final AppCompatTextView txtViewVehicleDuration;

  /**
   * Declared as plain View, so callers get only View methods here, and any View subclass under
   * R.id.v_line satisfies the lookup.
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
   * Only a reference. This class sets no adapter or layout manager on it, so any such setup lives
   * in the layout or in the code that holds the binding.
   */
  @NonNull
  public final RecyclerView vehicleInfoRecyler;

  @NonNull
  public final TextView vehicleInfowindowNumber;

  /**
   * LinearLayoutCompat from AppCompat, so the layout must declare that class or a subclass at
   * R.id.vehicleStatusLayout.
   */
  @NonNull
  public final LinearLayoutCompat vehicleStatusLayout;

  /**
   * Takes the root and all 75 child views in one fixed order and stores them as they are, with no
   * lookups or checks. Long runs of same-typed parameters, such as the TextView ones, would still
   * compile if swapped and would wire fields to the wrong views. bind is the path that keeps each
   * field matched to its ID.
   */
  public LiveTrackingGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewComputedFuel, @NonNull RelativeLayout cardviewLayArrow,
      @NonNull RelativeLayout cardviewLayMarker, @NonNull CardView cardviewLayMarker1,
      @NonNull EditText etVNo, @NonNull FloatingActionButton fabCallEmergency,
      @NonNull FloatingActionButton floatingActionMenu,
      @NonNull FloatingActionButton floatingMapNormal,
      @NonNull FloatingActionButton floatingMapSatellite,
      @NonNull FloatingActionButton floatingMapTraffic, @NonNull ImageView imgAc,
      @NonNull ImageView imgBattery, @NonNull ImageView imgBattery2, @NonNull ImageView imgExpandUp,
      @NonNull ImageView imgGps, @NonNull ImageView imgIgnition, @NonNull ImageView imgPower,
      @NonNull ImageView imgRh, @NonNull ImageView imgRh2, @NonNull AppCompatImageView imgSensor,
      @NonNull AppCompatImageView imgSensor2, @NonNull ImageView imgStatus,
      @NonNull ImageView imgTemprature, @NonNull ImageView imgTemprature2,
      @NonNull AppCompatTextView labelMap, @NonNull AppCompatTextView labelSatellite,
      @NonNull AppCompatTextView labelTraffic, @NonNull LinearLayout layBettery,
      @NonNull LinearLayout layBettery2, @NonNull LinearLayout layFloating,
      @NonNull LinearLayout layHistoryTracking, @NonNull LinearLayout layInformation,
      @NonNull LinearLayout layNavigate, @NonNull LinearLayout layRh,
      @NonNull LinearLayout layRh2, @NonNull LinearLayout laySubVSpeed,
      @NonNull LinearLayout layTemprature, @NonNull LinearLayout layTemprature2,
      @NonNull LinearLayout layTripShare, @NonNull LinearLayout layTripSummary,
      @NonNull ConstraintLayout layersLayout, @NonNull LinearLayout laytemprature,
      @NonNull LinearLayout laytemprature2, @NonNull TextView lblAc, @NonNull TextView lblGps,
      @NonNull TextView lblIgnition, @NonNull TextView lblPower,
      @NonNull LinearLayout linearLayout3, @NonNull SearchableSpinner spVehicleNumber,
      @NonNull TextView tvBusTime, @NonNull AppCompatTextView tvComputedFuelMap,
      @NonNull TextView tvDriverName, @NonNull TextView tvLocationAddress,
      @NonNull TextView txtHistoryTracking, @NonNull TextView txtInformation,
      @NonNull TextView txtNavigate, @NonNull AppCompatTextView txtS1SensorDisconnected,
      @NonNull AppCompatTextView txtS2SensorDisconnected, @NonNull TextView txtSpeed,
      @NonNull TextView txtTripShare, @NonNull TextView txtTripSummary,
      @NonNull AppCompatTextView txtViewVehicleDuration, @NonNull View vLine,
      @NonNull View vLineThermometer, @NonNull TextView valueBattery,
      @NonNull TextView valueBattery2, @NonNull TextView valueRh, @NonNull TextView valueRh2,
      @NonNull TextView valueS1, @NonNull TextView valueS2, @NonNull TextView valueTemprature,
      @NonNull TextView valueTemprature2, @NonNull RecyclerView vehicleInfoRecyler,
      @NonNull TextView vehicleInfowindowNumber, @NonNull LinearLayoutCompat vehicleStatusLayout) {
    // Plain reference copies. The views remain part of their view hierarchy, and the binding only
    // points at them.
    this.rootView = rootView;
    this.cardViewComputedFuel = cardViewComputedFuel;
    this.cardviewLayArrow = cardviewLayArrow;
    this.cardviewLayMarker = cardviewLayMarker;
    this.cardviewLayMarker1 = cardviewLayMarker1;
    this.etVNo = etVNo;
    this.fabCallEmergency = fabCallEmergency;
    this.floatingActionMenu = floatingActionMenu;
    this.floatingMapNormal = floatingMapNormal;
    this.floatingMapSatellite = floatingMapSatellite;
    this.floatingMapTraffic = floatingMapTraffic;
    this.imgAc = imgAc;
    this.imgBattery = imgBattery;
    this.imgBattery2 = imgBattery2;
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
    this.labelMap = labelMap;
    this.labelSatellite = labelSatellite;
    this.labelTraffic = labelTraffic;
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
    this.layersLayout = layersLayout;
    this.laytemprature = laytemprature;
    this.laytemprature2 = laytemprature2;
    this.lblAc = lblAc;
    this.lblGps = lblGps;
    this.lblIgnition = lblIgnition;
    this.lblPower = lblPower;
    this.linearLayout3 = linearLayout3;
    this.spVehicleNumber = spVehicleNumber;
    this.tvBusTime = tvBusTime;
    this.tvComputedFuelMap = tvComputedFuelMap;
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
    this.txtViewVehicleDuration = txtViewVehicleDuration;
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
    // All 76 fields are set by this point. The constructor is the only place they are assigned and
    // each is final, so an instance never holds a partly filled set.
    this.vehicleStatusLayout = vehicleStatusLayout;
  }

  /**
   * Returns the same view that was handed to bind, so callers can pass the whole layout wherever
   * one view is expected, such as setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout root's own layout_ attributes therefore
   * produce no LayoutParams, and the caller adds the returned root to a container itself.
   */
  @NonNull
  public static LiveTrackingGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. Because attachToParent is false, that null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's LayoutParams, and
   * attaching happens afterwards through addView. Passing true for attachToParent with a null
   * parent reaches parent.addView and throws NullPointerException, so callers that attach must
   * supply a parent.
   */
  @NonNull
  public static LiveTrackingGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root itself. With true, LayoutInflater would
    // return the parent instead, and bind below would search and cast the wrong view.
    View root = inflater.inflate(R.layout.live_tracking_google_map, parent, false);
    // Attaching happens only after inflation, so bind receives the layout's own root in both
    // cases. Lookups search the inflated tree directly and do not need it to be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when an ID is absent. When attachToParent was true, the root has already been
    // added to the parent by the time that exception propagates.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, such as a fragment's view. It must be a
   * ConstraintLayout with all 75 IDs present beneath it.
   */
  @NonNull
  public static LiveTrackingGoogleMapBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each findChildViewById call,
    // so after a break it holds exactly the ID that was not found.
    int id;
    // The labeled block is the single exit for failure: any break jumps past the return to the
    // throw at the end. The success path returns from inside the block, where all the lookup
    // locals are still in scope.
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both
      // R.id.cardViewComputedFuel and R.id.et_v_no were absent, the exception would name only
      // cardViewComputedFuel, and later IDs would go unchecked.
      id = R.id.cardViewComputedFuel;
      // findChildViewById searches beneath rootView for a view with this ID and returns it typed
      // to the local's declared class. If the view found is of another class, the assignment
      // throws ClassCastException instead of reporting a missing ID.
      CardView cardViewComputedFuel = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID sits under the root, for example when the view
      // passed in came from a different layout. That skips every remaining lookup.
      if (cardViewComputedFuel == null) {
        break missingId;
      }

      id = R.id.cardview_lay_arrow;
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

      id = R.id.fab_call_emergency;
      FloatingActionButton fabCallEmergency = ViewBindings.findChildViewById(rootView, id);
      if (fabCallEmergency == null) {
        break missingId;
      }

      id = R.id.floating_action_menu;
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

      // IDs mix spellings, such as imgStatus here beside img_temprature just after. Each field
      // name follows its own ID, so finding a field's view in the layout means converting back by
      // the same rule.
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

      id = R.id.label_traffic;
      AppCompatTextView labelTraffic = ViewBindings.findChildViewById(rootView, id);
      if (labelTraffic == null) {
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

      // This nested ConstraintLayout is checked by its own typed assignment, independent of the
      // cast applied to the root at the end.
      id = R.id.layersLayout;
      ConstraintLayout layersLayout = ViewBindings.findChildViewById(rootView, id);
      if (layersLayout == null) {
        break missingId;
      }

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

      id = R.id.tvComputedFuelMap;
      AppCompatTextView tvComputedFuelMap = ViewBindings.findChildViewById(rootView, id);
      if (tvComputedFuelMap == null) {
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

      id = R.id.txtViewVehicleDuration;
      AppCompatTextView txtViewVehicleDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtViewVehicleDuration == null) {
        break missingId;
      }

      // v_line and v_line_thermometer are requested as plain View, so these two checks test only
      // that the views exist, not their type.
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

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 75 IDs resolved to views of the expected
      // types.
      id = R.id.vehicleStatusLayout;
      LinearLayoutCompat vehicleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusLayout == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, and only when all children are
      // present. Arguments follow the constructor's parameter order exactly.
      return new LiveTrackingGoogleMapBinding((ConstraintLayout) rootView, cardViewComputedFuel,
          cardviewLayArrow, cardviewLayMarker, cardviewLayMarker1, etVNo, fabCallEmergency,
          floatingActionMenu, floatingMapNormal, floatingMapSatellite, floatingMapTraffic, imgAc,
          imgBattery, imgBattery2, imgExpandUp, imgGps, imgIgnition, imgPower, imgRh, imgRh2,
          imgSensor, imgSensor2, imgStatus, imgTemprature, imgTemprature2, labelMap, labelSatellite,
          labelTraffic, layBettery, layBettery2, layFloating, layHistoryTracking, layInformation,
          layNavigate, layRh, layRh2, laySubVSpeed, layTemprature, layTemprature2, layTripShare,
          layTripSummary, layersLayout, laytemprature, laytemprature2, lblAc, lblGps, lblIgnition,
          lblPower, linearLayout3, spVehicleNumber, tvBusTime, tvComputedFuelMap, tvDriverName,
          tvLocationAddress, txtHistoryTracking, txtInformation, txtNavigate, txtS1SensorDisconnected,
          txtS2SensorDisconnected, txtSpeed, txtTripShare, txtTripSummary, txtViewVehicleDuration,
          vLine, vLineThermometer, valueBattery, valueBattery2, valueRh, valueRh2, valueS1, valueS2,
          valueTemprature, valueTemprature2, vehicleInfoRecyler, vehicleInfowindowNumber,
          vehicleStatusLayout);
    }
    // Reached only through a break, with id holding the unresolved ID. getResourceName turns it
    // into the full package:type/entry name for the message, and would itself throw
    // Resources.NotFoundException for an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate methods never
    // receive a binding with absent views. The message ends in the resource name, such as
    // id/et_v_no when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
