/*
 * Holds typed references to the views of the activity_admin_dashboard_old layout, so callers can
 * use them without their own findViewById calls. inflate builds the view tree from that layout,
 * attaches it to a parent if asked, and hands the top view to bind. bind looks up each listed
 * child id, stops at the first one that is absent, and otherwise passes every found view to the
 * constructor, which only stores them. An instance exists only after all lookups succeed, and
 * getRoot then returns the top ConstraintLayout, which the root field also references.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

/**
 * Implements the ViewBinding interface, whose single method getRoot is satisfied here by returning
 * the stored rootView field.
 */
public final class ActivityAdminDashboardOldBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it is the same object as the root field, because
   * bind passes the cast rootView into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All view fields are public and final, so the references never change after construction,
   * though callers can still change the state of the views they point to.
   */
  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnIdle;

  @NonNull
  public final Button btnInFence;

  @NonNull
  public final Button btnOnline;

  @NonNull
  public final Button btnOutFence;

  @NonNull
  public final Button btnRunnig;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout buttonsGeoFence;

  @NonNull
  public final LinearLayout buttonsList;

  @NonNull
  public final ImageView chartHideShow;

  /**
   * Typed as the chart library's LineChart, so the view with id chart_line must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final ImageView chartRefresh;

  @NonNull
  public final EditText etVNo;

  @NonNull
  public final EditText etVehicleNoChartSelection;

  @NonNull
  public final LinearLayout graphFrame;

  @NonNull
  public final LinearLayout graphFrame1;

  @NonNull
  public final LinearLayout graphHide;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgGeoFence;

  @NonNull
  public final ImageView imgGraph;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgStatusColor;

  @NonNull
  public final ImageView imgStatusColorDis;

  @NonNull
  public final ImageView imgStatusColorIdeal;

  @NonNull
  public final ImageView imgStatusColorRu;

  @NonNull
  public final LinearLayout layDis;

  @NonNull
  public final LinearLayout layGeoFence;

  @NonNull
  public final LinearLayout layGraph;

  @NonNull
  public final LinearLayout layIdeal;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layListSearch;

  @NonNull
  public final LinearLayout layO;

  @NonNull
  public final LinearLayout layRunning;

  @NonNull
  public final LinearLayout laySubVNumber;

  @NonNull
  public final TextView lblDistance;

  @NonNull
  public final TextView lblSelectVehicle;

  @NonNull
  public final TextView lblStatusR;

  @NonNull
  public final LinearLayout lineChartLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayoutSelection;

  @NonNull
  public final LinearLayout linearLayoutSelection12;

  @NonNull
  public final LinearLayout linearLayoutSelection13;

  @NonNull
  public final LinearLayout listFrame;

  @NonNull
  public final LinearLayout listGeofence;

  @NonNull
  public final LinearLayout llGraphBottom;

  /**
   * Typed as the chart library's PieChart; like every other field here it is filled from one id
   * lookup under the root view.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recylerviewGeofence;

  @NonNull
  public final RecyclerView recylerviewList;

  @NonNull
  public final SwipeRefreshLayout refreshGeofence;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * Not looked up by id: bind casts the top view itself into this field, so it always matches
   * rootView when created through bind.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as the searchable spinner from the imported spinner library; bind looks it up only after
   * the root cast, so a top view of the wrong type fails before this search.
   */
  @NonNull
  public final SearchableSpinner spVehicleNumber;

  @NonNull
  public final TextView txtGeoFence;

  @NonNull
  public final TextView txtGraph;

  @NonNull
  public final TextView txtList;

  @NonNull
  public final TextView txtShowGraph;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusDis;

  @NonNull
  public final TextView txtStatusIdeal;

  @NonNull
  public final TextView txtStatusRu;

  @NonNull
  public final TextView txtVehicleName;

  public ActivityAdminDashboardOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAll, @NonNull Button btnIdle, @NonNull Button btnInFence,
      @NonNull Button btnOnline, @NonNull Button btnOutFence, @NonNull Button btnRunnig,
      @NonNull Button btnStop, @NonNull LinearLayout buttonsGeoFence,
      @NonNull LinearLayout buttonsList, @NonNull ImageView chartHideShow,
      @NonNull LineChart chartLine, @NonNull ImageView chartRefresh, @NonNull EditText etVNo,
      @NonNull EditText etVehicleNoChartSelection, @NonNull LinearLayout graphFrame,
      @NonNull LinearLayout graphFrame1, @NonNull LinearLayout graphHide,
      @NonNull ImageView imgFilter, @NonNull ImageView imgGeoFence, @NonNull ImageView imgGraph,
      @NonNull ImageView imgList, @NonNull ImageView imgStatusColor,
      @NonNull ImageView imgStatusColorDis, @NonNull ImageView imgStatusColorIdeal,
      @NonNull ImageView imgStatusColorRu, @NonNull LinearLayout layDis,
      @NonNull LinearLayout layGeoFence, @NonNull LinearLayout layGraph,
      @NonNull LinearLayout layIdeal, @NonNull LinearLayout layList,
      @NonNull LinearLayout layListSearch, @NonNull LinearLayout layO,
      @NonNull LinearLayout layRunning, @NonNull LinearLayout laySubVNumber,
      @NonNull TextView lblDistance, @NonNull TextView lblSelectVehicle,
      @NonNull TextView lblStatusR, @NonNull LinearLayout lineChartLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayoutSelection,
      @NonNull LinearLayout linearLayoutSelection12, @NonNull LinearLayout linearLayoutSelection13,
      @NonNull LinearLayout listFrame, @NonNull LinearLayout listGeofence,
      @NonNull LinearLayout llGraphBottom, @NonNull PieChart pieChart,
      @NonNull RecyclerView recylerviewGeofence, @NonNull RecyclerView recylerviewList,
      @NonNull SwipeRefreshLayout refreshGeofence, @NonNull SwipeRefreshLayout refreshList,
      @NonNull ConstraintLayout root, @NonNull SearchableSpinner spVehicleNumber,
      @NonNull TextView txtGeoFence, @NonNull TextView txtGraph, @NonNull TextView txtList,
      @NonNull TextView txtShowGraph, @NonNull TextView txtStatus, @NonNull TextView txtStatusDis,
      @NonNull TextView txtStatusIdeal, @NonNull TextView txtStatusRu,
      @NonNull TextView txtVehicleName) {
    // Plain assignments with no null checks; a caller other than bind that passes null would leave
    // a field null despite its annotation.
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnIdle = btnIdle;
    this.btnInFence = btnInFence;
    this.btnOnline = btnOnline;
    this.btnOutFence = btnOutFence;
    this.btnRunnig = btnRunnig;
    this.btnStop = btnStop;
    this.buttonsGeoFence = buttonsGeoFence;
    this.buttonsList = buttonsList;
    this.chartHideShow = chartHideShow;
    this.chartLine = chartLine;
    this.chartRefresh = chartRefresh;
    this.etVNo = etVNo;
    this.etVehicleNoChartSelection = etVehicleNoChartSelection;
    this.graphFrame = graphFrame;
    this.graphFrame1 = graphFrame1;
    this.graphHide = graphHide;
    this.imgFilter = imgFilter;
    this.imgGeoFence = imgGeoFence;
    this.imgGraph = imgGraph;
    this.imgList = imgList;
    this.imgStatusColor = imgStatusColor;
    this.imgStatusColorDis = imgStatusColorDis;
    this.imgStatusColorIdeal = imgStatusColorIdeal;
    this.imgStatusColorRu = imgStatusColorRu;
    this.layDis = layDis;
    this.layGeoFence = layGeoFence;
    this.layGraph = layGraph;
    this.layIdeal = layIdeal;
    this.layList = layList;
    this.layListSearch = layListSearch;
    this.layO = layO;
    this.layRunning = layRunning;
    this.laySubVNumber = laySubVNumber;
    this.lblDistance = lblDistance;
    this.lblSelectVehicle = lblSelectVehicle;
    this.lblStatusR = lblStatusR;
    this.lineChartLayout = lineChartLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutSelection = linearLayoutSelection;
    this.linearLayoutSelection12 = linearLayoutSelection12;
    this.linearLayoutSelection13 = linearLayoutSelection13;
    this.listFrame = listFrame;
    this.listGeofence = listGeofence;
    this.llGraphBottom = llGraphBottom;
    this.pieChart = pieChart;
    this.recylerviewGeofence = recylerviewGeofence;
    this.recylerviewList = recylerviewList;
    this.refreshGeofence = refreshGeofence;
    this.refreshList = refreshList;
    this.root = root;
    this.spVehicleNumber = spVehicleNumber;
    this.txtGeoFence = txtGeoFence;
    this.txtGraph = txtGraph;
    this.txtList = txtList;
    this.txtShowGraph = txtShowGraph;
    this.txtStatus = txtStatus;
    this.txtStatusDis = txtStatusDis;
    this.txtStatusIdeal = txtStatusIdeal;
    this.txtStatusRu = txtStatusRu;
    this.txtVehicleName = txtVehicleName;
  }

  /**
   * Returns the ConstraintLayout stored from the first constructor argument, the top of the
   * inflated hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not build
   * layout params for the layout's top element from its layout_ attributes.
   */
  @NonNull
  public static ActivityAdminDashboardOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminDashboardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and makes it return the layout's
    // own top view instead of the parent; the parent is still used to create matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_admin_dashboard_old, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is absent the exception is thrown after
    // root was already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all 62 listed ids; otherwise the
   * call throws, either ClassCastException from the cast or NullPointerException naming the
   * missing id.
   */
  @NonNull
  public static ActivityAdminDashboardOldBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A labeled block: each break missingId jumps past the return to the code after the block.
    // Because id is assigned before each lookup, it still holds the failing id at that point.
    // Example: if btn_all and btn_idle are found but btn_inFence is not, the break happens with id
    // equal to R.id.btn_inFence, and that name is reported.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters, which are sorted
      // by field name, so the reported view is the earliest absent one in that order.
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_idle;
      Button btnIdle = ViewBindings.findChildViewById(rootView, id);
      if (btnIdle == null) {
        break missingId;
      }

      id = R.id.btn_inFence;
      Button btnInFence = ViewBindings.findChildViewById(rootView, id);
      if (btnInFence == null) {
        break missingId;
      }

      id = R.id.btn_online;
      Button btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.btn_outFence;
      Button btnOutFence = ViewBindings.findChildViewById(rootView, id);
      if (btnOutFence == null) {
        break missingId;
      }

      id = R.id.btn_runnig;
      Button btnRunnig = ViewBindings.findChildViewById(rootView, id);
      if (btnRunnig == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.buttons_geoFence;
      LinearLayout buttonsGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGeoFence == null) {
        break missingId;
      }

      id = R.id.buttons_list;
      LinearLayout buttonsList = ViewBindings.findChildViewById(rootView, id);
      if (buttonsList == null) {
        break missingId;
      }

      id = R.id.chart_hide_show;
      ImageView chartHideShow = ViewBindings.findChildViewById(rootView, id);
      if (chartHideShow == null) {
        break missingId;
      }

      // findChildViewById is generic and infers LineChart from the variable; a view with this id
      // but another class fails with ClassCastException here instead of being reported as missing.
      id = R.id.chart_line;
      LineChart chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.chart_refresh;
      ImageView chartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chartRefresh == null) {
        break missingId;
      }

      id = R.id.et_v_no;
      EditText etVNo = ViewBindings.findChildViewById(rootView, id);
      if (etVNo == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no_chart_selection;
      EditText etVehicleNoChartSelection = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNoChartSelection == null) {
        break missingId;
      }

      id = R.id.graph_frame;
      LinearLayout graphFrame = ViewBindings.findChildViewById(rootView, id);
      if (graphFrame == null) {
        break missingId;
      }

      id = R.id.graph_frame1;
      LinearLayout graphFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (graphFrame1 == null) {
        break missingId;
      }

      id = R.id.graph_hide;
      LinearLayout graphHide = ViewBindings.findChildViewById(rootView, id);
      if (graphHide == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_geoFence;
      ImageView imgGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (imgGeoFence == null) {
        break missingId;
      }

      id = R.id.img_graph;
      ImageView imgGraph = ViewBindings.findChildViewById(rootView, id);
      if (imgGraph == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_status_color;
      ImageView imgStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColor == null) {
        break missingId;
      }

      id = R.id.img_status_color_dis;
      ImageView imgStatusColorDis = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColorDis == null) {
        break missingId;
      }

      id = R.id.img_status_color_ideal;
      ImageView imgStatusColorIdeal = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColorIdeal == null) {
        break missingId;
      }

      id = R.id.img_status_color_ru;
      ImageView imgStatusColorRu = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusColorRu == null) {
        break missingId;
      }

      id = R.id.lay_dis;
      LinearLayout layDis = ViewBindings.findChildViewById(rootView, id);
      if (layDis == null) {
        break missingId;
      }

      id = R.id.lay_geoFence;
      LinearLayout layGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (layGeoFence == null) {
        break missingId;
      }

      id = R.id.lay_graph;
      LinearLayout layGraph = ViewBindings.findChildViewById(rootView, id);
      if (layGraph == null) {
        break missingId;
      }

      id = R.id.lay_ideal;
      LinearLayout layIdeal = ViewBindings.findChildViewById(rootView, id);
      if (layIdeal == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = ViewBindings.findChildViewById(rootView, id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_list_search;
      LinearLayout layListSearch = ViewBindings.findChildViewById(rootView, id);
      if (layListSearch == null) {
        break missingId;
      }

      id = R.id.lay_o;
      LinearLayout layO = ViewBindings.findChildViewById(rootView, id);
      if (layO == null) {
        break missingId;
      }

      id = R.id.lay_running;
      LinearLayout layRunning = ViewBindings.findChildViewById(rootView, id);
      if (layRunning == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_number;
      LinearLayout laySubVNumber = ViewBindings.findChildViewById(rootView, id);
      if (laySubVNumber == null) {
        break missingId;
      }

      // Every lookup follows the same three steps: set id, search under rootView, break on null. A
      // new view added to the layout needs all three plus a matching field and constructor
      // argument.
      id = R.id.lbl_Distance;
      TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDistance == null) {
        break missingId;
      }

      id = R.id.lbl_select_vehicle;
      TextView lblSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectVehicle == null) {
        break missingId;
      }

      id = R.id.lbl_status_r;
      TextView lblStatusR = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusR == null) {
        break missingId;
      }

      id = R.id.line_chart_layout;
      LinearLayout lineChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout_selection;
      LinearLayout linearLayoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelection == null) {
        break missingId;
      }

      id = R.id.linearLayout_selection12;
      LinearLayout linearLayoutSelection12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelection12 == null) {
        break missingId;
      }

      id = R.id.linearLayout_selection13;
      LinearLayout linearLayoutSelection13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelection13 == null) {
        break missingId;
      }

      id = R.id.list_frame;
      LinearLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.list_geofence;
      LinearLayout listGeofence = ViewBindings.findChildViewById(rootView, id);
      if (listGeofence == null) {
        break missingId;
      }

      id = R.id.llGraphBottom;
      LinearLayout llGraphBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGraphBottom == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // RecyclerView lookups only fetch the views; nothing here sets an adapter or layout manager,
      // so that is left to the caller.
      id = R.id.recylerview_geofence;
      RecyclerView recylerviewGeofence = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewGeofence == null) {
        break missingId;
      }

      id = R.id.recylerview_list;
      RecyclerView recylerviewList = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewList == null) {
        break missingId;
      }

      id = R.id.refresh_geofence;
      SwipeRefreshLayout refreshGeofence = ViewBindings.findChildViewById(rootView, id);
      if (refreshGeofence == null) {
        break missingId;
      }

      // Last lookup before the root cast; 52 views have been found by the time this one succeeds.
      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      // The top view is cast rather than searched; this step sits where root falls in the sorted
      // field order and is outside the missing-id reporting, so a wrong type throws
      // ClassCastException directly.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups resume after the cast with the remaining ten views, starting here.
      id = R.id.sp_vehicle_number;
      SearchableSpinner spVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleNumber == null) {
        break missingId;
      }

      id = R.id.txt_geoFence;
      TextView txtGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (txtGeoFence == null) {
        break missingId;
      }

      id = R.id.txt_graph;
      TextView txtGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtGraph == null) {
        break missingId;
      }

      id = R.id.txt_list;
      TextView txtList = ViewBindings.findChildViewById(rootView, id);
      if (txtList == null) {
        break missingId;
      }

      id = R.id.txt_show_graph;
      TextView txtShowGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtShowGraph == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_dis;
      TextView txtStatusDis = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDis == null) {
        break missingId;
      }

      id = R.id.txt_status_ideal;
      TextView txtStatusIdeal = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusIdeal == null) {
        break missingId;
      }

      id = R.id.txt_status_ru;
      TextView txtStatusRu = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusRu == null) {
        break missingId;
      }

      // Final lookup; passing this check means all 62 child lookups returned a view.
      id = R.id.txt_vehicle_name;
      TextView txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, and root carries the same object
      // into its own slot; the remaining arguments follow the constructor order exactly.
      return new ActivityAdminDashboardOldBinding((ConstraintLayout) rootView, btnAll, btnIdle,
          btnInFence, btnOnline, btnOutFence, btnRunnig, btnStop, buttonsGeoFence, buttonsList,
          chartHideShow, chartLine, chartRefresh, etVNo, etVehicleNoChartSelection, graphFrame,
          graphFrame1, graphHide, imgFilter, imgGeoFence, imgGraph, imgList, imgStatusColor,
          imgStatusColorDis, imgStatusColorIdeal, imgStatusColorRu, layDis, layGeoFence, layGraph,
          layIdeal, layList, layListSearch, layO, layRunning, laySubVNumber, lblDistance,
          lblSelectVehicle, lblStatusR, lineChartLayout, linearLayout, linearLayout2, linearLayout7,
          linearLayoutSelection, linearLayoutSelection12, linearLayoutSelection13, listFrame,
          listGeofence, llGraphBottom, pieChart, recylerviewGeofence, recylerviewList,
          refreshGeofence, refreshList, root, spVehicleNumber, txtGeoFence, txtGraph, txtList,
          txtShowGraph, txtStatus, txtStatusDis, txtStatusIdeal, txtStatusRu, txtVehicleName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing txt_vehicle_name yields a name ending in
    // id/txt_vehicle_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract: callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
