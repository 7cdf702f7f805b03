/*
 * Binds the current admin dashboard's status counters, pie and line charts, vehicle spinner and
 * chart controls to fields of DashboradAdminFragment, and clears them in unbind. The root view
 * passed in must contain all thirteen ids. Construction must come before unbind, which may run
 * once.
 */
package com.mivora.msbtrack.ui.admin_dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

public final class DashboradAdminFragment_ViewBinding implements Unbinder {
  public DashboradAdminFragment target;

  @UiThread
  public DashboradAdminFragment_ViewBinding(DashboradAdminFragment target, View source) {
    this.target = target;

    // The four value TextViews are looked up like every other field. A missing id, or a view of
    // another class, throws IllegalStateException naming the field, so the layout and this list
    // must stay in step.
    target.txtIdealValue = Utils.findRequiredViewAsType(source, R.id.txtIdealValue, "field 'txtIdealValue'", TextView.class);
    target.txtOnlineValue = Utils.findRequiredViewAsType(source, R.id.txtOnlineValue, "field 'txtOnlineValue'", TextView.class);
    target.txtRunningValue = Utils.findRequiredViewAsType(source, R.id.txtRunningValue, "field 'txtRunningValue'", TextView.class);
    target.txtDisConnectValue = Utils.findRequiredViewAsType(source, R.id.txtDisConnectValue, "field 'txtDisConnectValue'", TextView.class);
    target.graph_frame = Utils.findRequiredViewAsType(source, R.id.graph_frame, "field 'graph_frame'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.chart_line = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chart_line'", LineChart.class);
    // SearchableSpinner comes from the toptoche library. The layout element must be that class or
    // a subclass for the cast to succeed.
    target.sp_vehicle_number = Utils.findRequiredViewAsType(source, R.id.sp_vehicle_number, "field 'sp_vehicle_number'", SearchableSpinner.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.chart_hide_show = Utils.findRequiredViewAsType(source, R.id.chart_hide_show, "field 'chart_hide_show'", ImageView.class);
    target.chart_refresh = Utils.findRequiredViewAsType(source, R.id.chart_refresh, "field 'chart_refresh'", ImageView.class);
    target.refreshChartData = Utils.findRequiredViewAsType(source, R.id.refreshChartData, "field 'refreshChartData'", SwipeRefreshLayout.class);
    target.et_vehicle_no_chart_selection = Utils.findRequiredViewAsType(source, R.id.et_vehicle_no_chart_selection, "field 'et_vehicle_no_chart_selection'", EditText.class);
  }

  @Override
  public void unbind() {
    DashboradAdminFragment target = this.target;
    // target also serves as the bound flag. Null means unbind has already run, and a repeat call
    // throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy. Each
    // line here mirrors one assignment in the constructor.
    target.txtIdealValue = null;
    target.txtOnlineValue = null;
    target.txtRunningValue = null;
    target.txtDisConnectValue = null;
    target.graph_frame = null;
    target.pieChart = null;
    target.chart_line = null;
    target.sp_vehicle_number = null;
    target.linearLayout = null;
    target.chart_hide_show = null;
    target.chart_refresh = null;
    target.refreshChartData = null;
    target.et_vehicle_no_chart_selection = null;
  }
}
