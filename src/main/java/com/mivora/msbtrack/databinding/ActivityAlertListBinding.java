/*
 * Gives typed access to the two required children of activity_alert_list, a FrameLayout and a
 * RecyclerView, under a ConstraintLayout root. Both inflate methods end in bind, which looks up
 * filter_layout and then recyclerView and builds the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

    public final class ActivityAlertListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout filterLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityAlertListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout filterLayout, @NonNull RecyclerView recyclerView) {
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
    public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertListBinding bind(@NonNull View rootView) {
        int id;
        // filter_layout is checked first, so when both views are missing the message names
        // filter_layout.
        missingId: {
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

            // Casting rootView here throws ClassCastException if the layout's top element is not a
            // ConstraintLayout, even after both lookups succeed.
            return new ActivityAlertListBinding((ConstraintLayout) rootView, filterLayout,
                    recyclerView);
        }
        // id holds the id that failed, which getResourceName turns into the name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
