/*
 * Exposes the four required views of activity_attendance as final fields under a ConstraintLayout
 * root: an AppCompatEditText, a FrameLayout, a RecyclerView and a Spinner. Callers get an instance
 * from inflate, which inflates the layout and passes it to bind, or from bind on a tree they
 * already have. bind checks the ids in the order edit_attendance, frameLayoutStopPoint,
 * recyclerView_studentList, spinnerStopPoint and stops at the first one it cannot find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

    public final class ActivityAttendanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatEditText editAttendance;
    @NonNull
    public final FrameLayout frameLayoutStopPoint;
    @NonNull
    public final RecyclerView recyclerViewStudentList;
    @NonNull
    public final Spinner spinnerStopPoint;

    /**
     * Parameter order must match the positional call in bind. The four views have distinct,
     * unrelated types, so a mismatch fails to compile rather than miswiring a field.
     */
    public ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatEditText editAttendance,
                                      @NonNull FrameLayout frameLayoutStopPoint,
                                      @NonNull RecyclerView recyclerViewStudentList,
                                      @NonNull Spinner spinnerStopPoint) {
    this.rootView = rootView;
    this.editAttendance = editAttendance;
    this.frameLayoutStopPoint = frameLayoutStopPoint;
    this.recyclerViewStudentList = recyclerViewStudentList;
    this.spinnerStopPoint = spinnerStopPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching happens below, so the
        // returned root is always this layout's ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break is the only route to the throw; a complete set of views
        // returns from inside it.
        missingId: {
            id = R.id.edit_attendance;
            // A view with this id that is not an AppCompatEditText fails here with
            // ClassCastException instead of the missing-view message.
            AppCompatEditText editAttendance = ViewBindings.findChildViewById(rootView, id);
            if (editAttendance == null) {
                break missingId;
            }

            id = R.id.frameLayoutStopPoint;
            FrameLayout frameLayoutStopPoint = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutStopPoint == null) {
                break missingId;
            }

            id = R.id.recyclerView_studentList;
            RecyclerView recyclerViewStudentList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewStudentList == null) {
                break missingId;
            }

            id = R.id.spinnerStopPoint;
            Spinner spinnerStopPoint = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStopPoint == null) {
                break missingId;
            }

            return new ActivityAttendanceBinding((ConstraintLayout) rootView, editAttendance,
                    frameLayoutStopPoint, recyclerViewStudentList, spinnerStopPoint);
        }
        // Names the id that came back null, for example the spinnerStopPoint entry when only the
        // spinner is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
