/*
 * Binds activity_attendance_report, whose required children sit under a ConstraintLayout root: a
 * FrameLayout with id filter_layout and a RecyclerView with id recyclerView. inflate creates the
 * tree and hands it to bind, which finds both views and builds the binding or throws a
 * NullPointerException naming the first missing id. The ids and field types match those bound for
 * activity_alert_list in this package.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

    public final class ActivityAttendanceReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout filterLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityAttendanceReportBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout filterLayout,
                                            @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout parameters come from the parent while the returned
        // view stays this layout's root. addView below attaches it when asked.
        View root = inflater.inflate(R.layout.activity_attendance_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before recyclerView, so a layout lacking both reports filter_layout.
            id = R.id.filter_layout;
            FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top element is not a
            // ConstraintLayout.
            return new ActivityAttendanceReportBinding((ConstraintLayout) rootView, filterLayout,
                    recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
