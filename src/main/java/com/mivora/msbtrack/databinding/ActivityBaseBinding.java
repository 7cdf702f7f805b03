/*
 * Wraps activity_base, a ConstraintLayout root with one required FrameLayout, activity_container,
 * exposed as activityContainer. inflate builds the tree and passes it to bind. bind returns a
 * binding once that single child is found and throws a NullPointerException naming
 * activity_container otherwise.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

    public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The only child field. bind fails unless a FrameLayout with id activity_container sits
     * somewhere below the root.
     */
    @NonNull
    public final FrameLayout activityContainer;

    public ActivityBaseBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FrameLayout activityContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_container;
            FrameLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityContainer == null) {
                break missingId;
            }

            // rootView is cast, so a top element other than ConstraintLayout throws
            // ClassCastException.
            return new ActivityBaseBinding((ConstraintLayout) rootView, activityContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
