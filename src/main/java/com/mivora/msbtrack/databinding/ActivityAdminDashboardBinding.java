/*
 * Holds typed references to the views of the activity_admin_dashboard layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an existing view tree straight to bind. bind looks up
 * every required child by id in a fixed order, and only when all thirty-one are found does it
 * build the binding through the constructor. The first id that is absent stops the search and
 * raises a NullPointerException naming it. Once built, every field is final and points at the
 * views found in that tree.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.mivora.msbtrack.R;

    /**
     * The constructor is the only writer of these fields, so a binding reflects the tree it was
     * built from. It does not follow later changes such as views being replaced or removed.
     */
    public final class ActivityAdminDashboardBinding implements ViewBinding {
    /**
     * Top of the inflated tree, handed back by getRoot. bind gets it by casting the view it is
     * given, so the layout's outermost element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView chartHideShow;
    /**
     * This LineChart and the pieChart below come from the MPAndroidChart library. bind finds them
     * by id like any other view, and the binding does not configure them.
     */
    @NonNull
    public final LineChart chartLine;
    @NonNull
    public final ImageView chartRefresh;
    @NonNull
    public final EditText etVehicleNoChartSelection;
    @NonNull
    public final LinearLayout graphFrame;
    /**
     * imgStatusColor, imgStatusColorDis, imgStatusColorIdeal and imgStatusColorRu pair with
     * txtStatus, txtStatusDis, txtStatusIdeal and txtStatusRu only by naming. Nothing in the
     * binding links them, so pairing them is up to the caller.
     */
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
    public final LinearLayout layIdeal;
    @NonNull
    public final LinearLayout layO;
    @NonNull
    public final LinearLayout layRunning;
    @NonNull
    public final LinearLayout laySubVNumber;
    @NonNull
    public final TextView lblDistance;
    @NonNull
    public final LinearLayout lineChartLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayoutSelection;
    @NonNull
    public final PieChart pieChart;
    /**
     * AndroidX SwipeRefreshLayout that the binding only stores, so any refresh listener must be
     * set by the caller.
     */
    @NonNull
    public final SwipeRefreshLayout refreshChartData;
    /**
     * Same object as rootView: bind assigns both from one cast of the view it receives, so the two
     * fields never differ.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Spinner type from the searchablespinner library. Like every other field it is required, so a
     * layout without sp_vehicle_number makes bind throw.
     */
    @NonNull
    public final SearchableSpinner spVehicleNumber;
    /**
     * The four value text views (txtDisConnectValue, txtIdealValue, txtOnlineValue,
     * txtRunningValue) are looked up in that order in bind, after the spinner and before the
     * status labels.
     */
    @NonNull
    public final TextView txtDisConnectValue;
    @NonNull
    public final TextView txtIdealValue;
    @NonNull
    public final TextView txtOnlineValue;
    @NonNull
    public final TextView txtRunningValue;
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

    /**
     * Parameters are positional and many share a type, so bind must pass them in exactly this
     * order. Swapping two TextView or LinearLayout arguments would still compile but wire each
     * field to the wrong view.
     */
    public ActivityAdminDashboardBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView chartHideShow, @NonNull LineChart chartLine,
                                          @NonNull ImageView chartRefresh,
                                          @NonNull EditText etVehicleNoChartSelection,
                                          @NonNull LinearLayout graphFrame, @NonNull ImageView imgStatusColor,
                                          @NonNull ImageView imgStatusColorDis,
                                          @NonNull ImageView imgStatusColorIdeal,
                                          @NonNull ImageView imgStatusColorRu, @NonNull LinearLayout layDis,
                                          @NonNull LinearLayout layIdeal, @NonNull LinearLayout layO,
                                          @NonNull LinearLayout layRunning,
                                          @NonNull LinearLayout laySubVNumber, @NonNull TextView lblDistance,
                                          @NonNull LinearLayout lineChartLayout,
                                          @NonNull LinearLayout linearLayout,
                                          @NonNull LinearLayout linearLayout7,
                                          @NonNull LinearLayout linearLayoutSelection,
                                          @NonNull PieChart pieChart,
                                          @NonNull SwipeRefreshLayout refreshChartData,
                                          @NonNull ConstraintLayout root,
                                          @NonNull SearchableSpinner spVehicleNumber,
                                          @NonNull TextView txtDisConnectValue, @NonNull TextView txtIdealValue,
                                          @NonNull TextView txtOnlineValue, @NonNull TextView txtRunningValue,
                                          @NonNull TextView txtStatus, @NonNull TextView txtStatusDis,
                                          @NonNull TextView txtStatusIdeal, @NonNull TextView txtStatusRu,
                                          @NonNull TextView txtVehicleName) {
    this.rootView = rootView;
    this.chartHideShow = chartHideShow;
    this.chartLine = chartLine;
    this.chartRefresh = chartRefresh;
    this.etVehicleNoChartSelection = etVehicleNoChartSelection;
    this.graphFrame = graphFrame;
    this.imgStatusColor = imgStatusColor;
    this.imgStatusColorDis = imgStatusColorDis;
    this.imgStatusColorIdeal = imgStatusColorIdeal;
    this.imgStatusColorRu = imgStatusColorRu;
    this.layDis = layDis;
    this.layIdeal = layIdeal;
    this.layO = layO;
    this.layRunning = layRunning;
    this.laySubVNumber = laySubVNumber;
    this.lblDistance = lblDistance;
    this.lineChartLayout = lineChartLayout;
    this.linearLayout = linearLayout;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutSelection = linearLayoutSelection;
    this.pieChart = pieChart;
    this.refreshChartData = refreshChartData;
    this.root = root;
    this.spVehicleNumber = spVehicleNumber;
    this.txtDisConnectValue = txtDisConnectValue;
    this.txtIdealValue = txtIdealValue;
    this.txtOnlineValue = txtOnlineValue;
    this.txtRunningValue = txtRunningValue;
    this.txtStatus = txtStatus;
    this.txtStatusDis = txtStatusDis;
    this.txtStatusIdeal = txtStatusIdeal;
    this.txtStatusRu = txtStatusRu;
    this.txtVehicleName = txtVehicleName;
    }

    /**
     * Satisfies ViewBinding by returning the outermost view, the one to place on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root's layout parameters are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_admin_dashboard and binds it. parent may be null only while attachToParent
     * is false.
     */
    @NonNull
    public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the parent only supplies layout parameters. Attaching
        // by hand afterwards keeps the returned root as the layout's own top view rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_admin_dashboard, parent, false);
        // With attachToParent true and parent null, the addView call throws NullPointerException
        // before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id throws after the tree has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding around an existing tree, for instance one inflated elsewhere. rootView must
     * be a ConstraintLayout containing every required id, or this throws.
     */
    @NonNull
    public static ActivityAdminDashboardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can name whichever id was tried
        // last.
        int id;
        // Any lookup that comes back null leaves this block at once. Falling out of it is the only
        // way to reach the throw; a full pass returns from inside.
        missingId: {
            // Lookup order decides which id is reported. If both chart_hide_show and
            // txt_vehicle_name were missing, the message names chart_hide_show because the search
            // stops at the first null.
            id = R.id.chart_hide_show;
            // findChildViewById searches the views below rootView, and its generic result is
            // assigned to the declared type. A view with this id but another class therefore fails
            // with ClassCastException rather than the missing-view message.
            ImageView chartHideShow = ViewBindings.findChildViewById(rootView, id);
            if (chartHideShow == null) {
                break missingId;
            }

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

            id = R.id.lay_ideal;
            LinearLayout layIdeal = ViewBindings.findChildViewById(rootView, id);
            if (layIdeal == null) {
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

            id = R.id.lbl_Distance;
            TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
            if (lblDistance == null) {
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

            id = R.id.pieChart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.refreshChartData;
            SwipeRefreshLayout refreshChartData = ViewBindings.findChildViewById(rootView, id);
            if (refreshChartData == null) {
                break missingId;
            }

            // The root is not looked up by id; it is the given view itself, cast here. A root of
            // another class throws ClassCastException at this point, after the first twenty-one
            // lookups have succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Lookups resume after the root, and the remaining ten ids follow the constructor's
            // field order.
            id = R.id.sp_vehicle_number;
            SearchableSpinner spVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (spVehicleNumber == null) {
                break missingId;
            }

            id = R.id.txtDisConnectValue;
            TextView txtDisConnectValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDisConnectValue == null) {
                break missingId;
            }

            id = R.id.txtIdealValue;
            TextView txtIdealValue = ViewBindings.findChildViewById(rootView, id);
            if (txtIdealValue == null) {
                break missingId;
            }

            id = R.id.txtOnlineValue;
            TextView txtOnlineValue = ViewBindings.findChildViewById(rootView, id);
            if (txtOnlineValue == null) {
                break missingId;
            }

            id = R.id.txtRunningValue;
            TextView txtRunningValue = ViewBindings.findChildViewById(rootView, id);
            if (txtRunningValue == null) {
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

            id = R.id.txt_vehicle_name;
            TextView txtVehicleName = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleName == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned views. rootView is cast again and
            // passed as both rootView and root.
            return new ActivityAdminDashboardBinding((ConstraintLayout) rootView, chartHideShow,
                    chartLine, chartRefresh, etVehicleNoChartSelection, graphFrame, imgStatusColor,
                    imgStatusColorDis, imgStatusColorIdeal, imgStatusColorRu, layDis, layIdeal,
                    layO, layRunning, laySubVNumber, lblDistance, lineChartLayout, linearLayout,
                    linearLayout7, linearLayoutSelection, pieChart, refreshChartData, root,
                    spVehicleNumber, txtDisConnectValue, txtIdealValue, txtOnlineValue,
                    txtRunningValue, txtStatus, txtStatusDis, txtStatusIdeal, txtStatusRu,
                    txtVehicleName);
        }
        // id still holds the last value tried, so getResourceName turns it into a
        // package-qualified name ending in, say, id/chart_line, and the message shows which view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
