/*
 * Binds the fragment_slide layout, a FrameLayout root with one AppCompatImageView child, to typed
 * references, either inflating it through inflate or wrapping an existing view through bind.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentSlideBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView slideImageView;

    public FragmentSlideBinding(FrameLayout rootView,
                                AppCompatImageView slideImageView) {
        this.rootView = rootView;
        this.slideImageView = slideImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true the root is added
        // by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSlideBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With one lookup the labeled block has a single break: if slide_imageView is missing
            // under rootView, control skips the constructor and the code below throws a
            // NullPointerException naming that ID.
            id = R.id.slide_imageView;
            AppCompatImageView slideImageView = ViewBindings.findChildViewById(rootView, id);
            if (slideImageView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a FrameLayout.
            return new FragmentSlideBinding((FrameLayout) rootView, slideImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
