/*
 * Attaches the views of the older admin dashboard layout to fields of DashboradAdminFragmentOld
 * and detaches them again, following Butter Knife's Unbinder pattern. The constructor must run
 * first, with a root view that holds every id listed. unbind then clears the same fields and may
 * be called only once. The graph, list and geofence groups each have a layout, an icon and a label
 * field, plus frames, lists, refresh containers, charts and fence buttons. Any id or view type
 * changed in the layout has to change here too.
 */
package com.mivora.msbtrack.ui.admin_dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class DashboradAdminFragmentOld_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the bindings are live. unbind sets it to null, which is how a second
   * call is detected.
   */
  public DashboradAdminFragmentOld target;

  @UiThread
  public DashboradAdminFragmentOld_ViewBinding(DashboradAdminFragmentOld target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, Butter Knife throws IllegalStateException quoting the
    // description string. A mismatched layout therefore fails here, at bind time, and the fields
    // after the failing one stay unset.
    target.lay_graph = Utils.findRequiredViewAsType(source, R.id.lay_graph, "field 'lay_graph'", LinearLayout.class);
    target.lay_list = Utils.findRequiredViewAsType(source, R.id.lay_list, "field 'lay_list'", LinearLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.img_graph = Utils.findRequiredViewAsType(source, R.id.img_graph, "field 'img_graph'", ImageView.class);
    target.txt_graph = Utils.findRequiredViewAsType(source, R.id.txt_graph, "field 'txt_graph'", TextView.class);
    target.img_list = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'img_list'", ImageView.class);
    target.txt_list = Utils.findRequiredViewAsType(source, R.id.txt_list, "field 'txt_list'", TextView.class);
    target.lay_geoFence = Utils.findRequiredViewAsType(source, R.id.lay_geoFence, "field 'lay_geoFence'", LinearLayout.class);
    target.img_geoFence = Utils.findRequiredViewAsType(source, R.id.img_geoFence, "field 'img_geoFence'", ImageView.class);
    target.txt_geoFence = Utils.findRequiredViewAsType(source, R.id.txt_geoFence, "field 'txt_geoFence'", TextView.class);
    // The field names and R.id names are spelled recylerview, and both must match the layout
    // exactly as written.
    target.recylerview_list = Utils.findRequiredViewAsType(source, R.id.recylerview_list, "field 'recylerview_list'", RecyclerView.class);
    target.recylerview_geofence = Utils.findRequiredViewAsType(source, R.id.recylerview_geofence, "field 'recylerview_geofence'", RecyclerView.class);
    target.graph_frame = Utils.findRequiredViewAsType(source, R.id.graph_frame, "field 'graph_frame'", LinearLayout.class);
    target.list_frame = Utils.findRequiredViewAsType(source, R.id.list_frame, "field 'list_frame'", LinearLayout.class);
    target.list_geofence = Utils.findRequiredViewAsType(source, R.id.list_geofence, "field 'list_geofence'", LinearLayout.class);
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SwipeRefreshLayout.class);
    target.refresh_geofence = Utils.findRequiredViewAsType(source, R.id.refresh_geofence, "field 'refresh_geofence'", SwipeRefreshLayout.class);
    // The chart classes come from the com.github.mikephil charting library, and the layout must
    // declare these classes or subclasses for the casts to pass.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.chart_line = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chart_line'", LineChart.class);
    target.sp_vehicle_number = Utils.findRequiredViewAsType(source, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
    target.lay_list_search = Utils.findRequiredViewAsType(source, R.id.lay_list_search, "field 'lay_list_search'", LinearLayout.class);
    target.lbl_status_r = Utils.findRequiredViewAsType(source, R.id.lbl_status_r, "field 'lbl_status_r'", TextView.class);
    target.txt_show_graph = Utils.findRequiredViewAsType(source, R.id.txt_show_graph, "field 'txt_show_graph'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.chart_hide_show = Utils.findRequiredViewAsType(source, R.id.chart_hide_show, "field 'chart_hide_show'", ImageView.class);
    target.llGraphBottom = Utils.findRequiredViewAsType(source, R.id.llGraphBottom, "field 'llGraphBottom'", LinearLayout.class);
    target.chart_refresh = Utils.findRequiredViewAsType(source, R.id.chart_refresh, "field 'chart_refresh'", ImageView.class);
    target.et_v_no = Utils.findRequiredViewAsType(source, R.id.et_v_no, "field 'et_v_no'", EditText.class);
    target.et_vehicle_no_chart_selection = Utils.findRequiredViewAsType(source, R.id.et_vehicle_no_chart_selection, "field 'et_vehicle_no_chart_selection'", EditText.class);
    // The fence controls are bound as Button here, while GeoFenceListFragment binds the same ids
    // as AppCompatTextView. Each binding's class must match the view type in its own layout.
    target.btn_outFence = Utils.findRequiredViewAsType(source, R.id.btn_outFence, "field 'btn_outFence'", Button.class);
    target.btn_inFence = Utils.findRequiredViewAsType(source, R.id.btn_inFence, "field 'btn_inFence'", Button.class);
  }

  /**
   * Clearing the fields lets the view tree be collected after the fragment's view is destroyed
   * while the fragment object lives on. Code that reads these fields after unbind sees null.
   */
  @Override
  public void unbind() {
    DashboradAdminFragmentOld target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here. A field added to only one of the two lists
    // would either stay bound or never be set.
    target.lay_graph = null;
    target.lay_list = null;
    target.imgFilter = null;
    target.img_graph = null;
    target.txt_graph = null;
    target.img_list = null;
    target.txt_list = null;
    target.lay_geoFence = null;
    target.img_geoFence = null;
    target.txt_geoFence = null;
    target.recylerview_list = null;
    target.recylerview_geofence = null;
    target.graph_frame = null;
    target.list_frame = null;
    target.list_geofence = null;
    target.refresh_list = null;
    target.refresh_geofence = null;
    target.pieChart = null;
    target.chart_line = null;
    target.sp_vehicle_number = null;
    target.lay_list_search = null;
    target.lbl_status_r = null;
    target.txt_show_graph = null;
    target.linearLayout = null;
    target.chart_hide_show = null;
    target.llGraphBottom = null;
    target.chart_refresh = null;
    target.et_v_no = null;
    target.et_vehicle_no_chart_selection = null;
    target.btn_outFence = null;
    target.btn_inFence = null;
  }
}
