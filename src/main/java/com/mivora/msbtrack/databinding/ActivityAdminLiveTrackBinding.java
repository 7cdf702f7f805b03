/*
 * Holds typed references to the views of the activity_admin_live_track layout, so callers reach
 * each view through a field instead of looking it up by id. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up every required view under that root in a fixed
 * order and passes them all to the constructor. If any lookup comes back null, bind stops at that
 * view and throws, so bind returns a binding only when every field was found. The included app bar
 * is wrapped in its own AppBarFragmentBinding, and getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivora.msbtrack.R;

/**
 * Implements ViewBinding only through getRoot. Everything else is final fields set once in the
 * constructor, so a binding keeps pointing at the same view objects for as long as it is held.
 * Creating a new binding means inflating or binding again, which yields a new set of references.
 */
public final class ActivityAdminLiveTrackBinding implements ViewBinding {
  @NonNull
  public final CardView cardViewComputedFuel;

  @NonNull
  public final RelativeLayout cardviewLayArrow;

  @NonNull
  public final RelativeLayout cardviewLayMarker;

  @NonNull
  public final CardView cardviewLayMarker1;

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
   * Declared as AppCompatImageView rather than plain ImageView. The generic lookup in bind casts
   * the found view to this type, so the view with this id must be that class or a subclass, or
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView imgSensor;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgTemprature;

  @NonNull
  public final ImageView imgTemprature2;

  /**
   * Not a view but a nested binding over the included app bar layout, so its views are reached as
   * include.someField. It is built by AppBarFragmentBinding.bind from the view whose id is
   * include.
   */
  @NonNull
  public final AppBarFragmentBinding include;

  @NonNull
  public final AppCompatTextView labelMap;

  @NonNull
  public final AppCompatTextView labelSatellite;

  @NonNull
  public final AppCompatTextView labelTraffic;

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
   * A ConstraintLayout nested inside the root, separate from rootLayout even though both share the
   * same class.
   */
  @NonNull
  public final ConstraintLayout layersLayout;

  /**
   * A different view from layTemprature. Its id is R.id.laytemprature, while layTemprature comes
   * from R.id.lay_temprature, so the two names differ only in letter case and both must stay in
   * the layout.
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
  public final LinearLayout linearLayout4;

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
   * Typed as plain View, so any view class with this id satisfies the lookup in bind and no cast
   * can fail for it.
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

  @NonNull
  public final TextView vehicleInfowindowNumber;

  /**
   * LinearLayoutCompat from AppCompat, not the platform LinearLayout, so the view in the layout
   * with this id must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat vehicleStatusLayout;

  public final ConstraintLayout rootLayout;

  /**
   * Stores references without checking them. Many parameters share a type, such as dozens of
   * TextViews and LinearLayouts, so swapping two arguments would still compile and silently bind
   * fields to the wrong views; the call at the end of bind must list them in exactly this order.
   */
  public ActivityAdminLiveTrackBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardViewComputedFuel,
      @NonNull RelativeLayout cardviewLayArrow, @NonNull RelativeLayout cardviewLayMarker,
      @NonNull CardView cardviewLayMarker1, @NonNull FloatingActionButton fabCallEmergency,
      @NonNull FloatingActionButton floatingActionMenu, @NonNull FloatingActionButton floatingMapNormal,
      @NonNull FloatingActionButton floatingMapSatellite, @NonNull FloatingActionButton floatingMapTraffic,
      @NonNull ImageView imgAc, @NonNull ImageView imgBattery, @NonNull ImageView imgBattery2,
      @NonNull ImageView imgDriver, @NonNull ImageView imgExpandUp, @NonNull ImageView imgGps,
      @NonNull ImageView imgIgnition, @NonNull ImageView imgPower, @NonNull ImageView imgRh,
      @NonNull ImageView imgRh2, @NonNull AppCompatImageView imgSensor, @NonNull ImageView imgStatus,
      @NonNull ImageView imgTemprature, @NonNull ImageView imgTemprature2,
      @NonNull AppBarFragmentBinding include, @NonNull AppCompatTextView labelMap,
      @NonNull AppCompatTextView labelSatellite, @NonNull AppCompatTextView labelTraffic,
      @NonNull LinearLayout layBettery, @NonNull LinearLayout layBettery2,
      @NonNull LinearLayout layFloating, @NonNull LinearLayout layHistoryTracking,
      @NonNull LinearLayout layInformation, @NonNull LinearLayout layNavigate,
      @NonNull LinearLayout layRh, @NonNull LinearLayout layRh2, @NonNull LinearLayout laySubVSpeed,
      @NonNull LinearLayout layTemprature, @NonNull LinearLayout layTemprature2,
      @NonNull LinearLayout layTripShare, @NonNull LinearLayout layTripSummary,
      @NonNull ConstraintLayout layersLayout, @NonNull LinearLayout laytemprature,
      @NonNull LinearLayout laytemprature2, @NonNull TextView lblAc, @NonNull TextView lblGps,
      @NonNull TextView lblIgnition, @NonNull TextView lblPower, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvBusTime, @NonNull AppCompatTextView tvComputedFuelMap,
      @NonNull TextView tvDriverName, @NonNull TextView tvLocationAddress,
      @NonNull TextView txtHistoryTracking, @NonNull TextView txtInformation,
      @NonNull TextView txtNavigate, @NonNull AppCompatTextView txtS1SensorDisconnected,
      @NonNull AppCompatTextView txtS2SensorDisconnected, @NonNull TextView txtSpeed,
      @NonNull TextView txtTripShare, @NonNull TextView txtTripSummary,
      @NonNull AppCompatTextView txtViewVehicleDuration, @NonNull View vLine,
      @NonNull View vLineThermometer, @NonNull TextView valueBattery, @NonNull TextView valueBattery2,
      @NonNull TextView valueRh, @NonNull TextView valueRh2, @NonNull TextView valueS1,
      @NonNull TextView valueS2, @NonNull TextView valueTemprature, @NonNull TextView valueTemprature2,
      @NonNull TextView vehicleInfowindowNumber, @NonNull LinearLayoutCompat vehicleStatusLayout) {
    this.rootLayout = rootLayout;
    this.cardViewComputedFuel = cardViewComputedFuel;
    this.cardviewLayArrow = cardviewLayArrow;
    this.cardviewLayMarker = cardviewLayMarker;
    this.cardviewLayMarker1 = cardviewLayMarker1;
    this.fabCallEmergency = fabCallEmergency;
    this.floatingActionMenu = floatingActionMenu;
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
    this.imgStatus = imgStatus;
    this.imgTemprature = imgTemprature;
    this.imgTemprature2 = imgTemprature2;
    // The nested binding is stored as built, so its own fields were already checked by
    // AppBarFragmentBinding.bind before this constructor runs.
    this.include = include;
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
    this.linearLayout4 = linearLayout4;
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
    this.vehicleInfowindowNumber = vehicleInfowindowNumber;
    this.vehicleStatusLayout = vehicleStatusLayout;
  }

  /**
   * Satisfies ViewBinding. Callers usually pass this root to setContentView or add it to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object each time, typed as ConstraintLayout because bind casts the root to
    // that class.
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; suited to an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityAdminLiveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater uses it to build the root's layout parameters even
   * though attaching is deferred. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityAdminLiveTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // layout's own root to find its children and to cast it.
    View root = inflater.inflate(R.layout.activity_admin_live_track, parent, false);
    // Attaching happens by hand after inflating, so the returned view is still the layout root.
    // For example, inflate(inflater, container, true) adds the root to container and then binds
    // that root, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and the null checks all happen in bind, so inflate throws the same missing-view
    // error as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one found inside a fragment
   * or included elsewhere. The root must be a ConstraintLayout and every listed id must exist
   * under it, or bind throws.
   */
  @NonNull
  public static ActivityAdminLiveTrackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // with a single break. The only normal exit from the block is the return, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // The id is stored in the shared variable before each lookup, so when a break happens it
      // still names the view that was not found.
      id = R.id.cardViewComputedFuel;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches. The result is cast to the declared local type.
      CardView cardViewComputedFuel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewComputedFuel == null) {
        // For example, if cardViewComputedFuel is found but cardview_lay_arrow is not, the break
        // happens at the second check with id still equal to R.id.cardview_lay_arrow.
        break missingId;
      }

      // The field is cardviewLayArrow while the id constant is R.id.cardview_lay_arrow. Renaming
      // the id in the layout means updating this constant too, or this lookup fails at run time.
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

      // Lookups run in the same order as the constructor parameters. Which missing view gets
      // reported therefore depends on its place in this sequence, not on its place in the layout.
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

      // This id is camel case, R.id.imgStatus, unlike the snake-case ids around it; the constant
      // must match the layout exactly.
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

      // The included layout's root is looked up as a plain View, because only its presence is
      // checked here before it is wrapped below.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before the remaining lookups. If
      // a required view inside the app bar is missing, that call throws its own error and the
      // views after this point are never checked.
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

      // Looked up as a ConstraintLayout, so a view of another class with this id makes the cast
      // fail rather than taking the missing-view path.
      id = R.id.layersLayout;
      ConstraintLayout layersLayout = ViewBindings.findChildViewById(rootView, id);
      if (layersLayout == null) {
        break missingId;
      }

      // This is the all-lowercase id matching the laytemprature field, distinct from
      // R.id.lay_temprature looked up earlier.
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      // Here and at the next lookup, the fields are typed AppCompatTextView, so the layout must
      // use that class for these ids.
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

      // As a plain View, this lookup can fail only when the id is absent, not because of the
      // view's class.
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

      id = R.id.vehicle_infowindow_number;
      TextView vehicleInfowindowNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfowindowNumber == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every field the constructor needs has been
      // found.
      id = R.id.vehicleStatusLayout;
      LinearLayoutCompat vehicleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds. If the
      // layout's top element is another class, this throws ClassCastException even though no view
      // was missing. The argument order must match the constructor's parameter order exactly.
      return new ActivityAdminLiveTrackBinding((ConstraintLayout) rootView, cardViewComputedFuel,
          cardviewLayArrow, cardviewLayMarker, cardviewLayMarker1, fabCallEmergency,
          floatingActionMenu, floatingMapNormal, floatingMapSatellite, floatingMapTraffic, imgAc,
          imgBattery, imgBattery2, imgDriver, imgExpandUp, imgGps, imgIgnition, imgPower, imgRh,
          imgRh2, imgSensor, imgStatus, imgTemprature, imgTemprature2, binding_include, labelMap,
          labelSatellite, labelTraffic, layBettery, layBettery2, layFloating, layHistoryTracking,
          layInformation, layNavigate, layRh, layRh2, laySubVSpeed, layTemprature, layTemprature2,
          layTripShare, layTripSummary, layersLayout, laytemprature, laytemprature2, lblAc, lblGps,
          lblIgnition, lblPower, linearLayout4, tvBusTime, tvComputedFuelMap, tvDriverName,
          tvLocationAddress, txtHistoryTracking, txtInformation, txtNavigate,
          txtS1SensorDisconnected, txtS2SensorDisconnected, txtSpeed, txtTripShare, txtTripSummary,
          txtViewVehicleDuration, vLine, vLineThermometer, valueBattery, valueBattery2, valueRh,
          valueRh2, valueS1, valueS2, valueTemprature, valueTemprature2, vehicleInfowindowNumber,
          vehicleStatusLayout);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, for example
    // "com.mivora.msbtrack:id/img_gps". If id cannot be resolved, getResourceName throws
    // Resources.NotFoundException, and the throw below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly filled binding, so callers
    // never see a null field. The message reads, for example, "Missing required view with ID:
    // com.mivora.msbtrack:id/img_gps". Only the first missing view is named, and the views after
    // it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
