/*
 * Binds the fragment_internect_connection_alert layout to typed references for its three child
 * views under a ConstraintLayout root. Both inflate methods end in bind, and bind can also wrap a
 * view inflated elsewhere. bind looks up each child by ID and throws if any is absent, so every
 * instance holds all three views.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentInternectConnectionAlertBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout datanoLayoutParents;

    @NonNull
    public final ImageView imgPlugOut;

    @NonNull
    public final TextView textView2;

    public FragmentInternectConnectionAlertBinding(ConstraintLayout rootView,
                                                   LinearLayout datanoLayoutParents, ImageView imgPlugOut,
                                                   TextView textView2) {
        this.rootView = rootView;
        this.datanoLayoutParents = datanoLayoutParents;
        this.imgPlugOut = imgPlugOut;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternectConnectionAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInternectConnectionAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off here, so the parent only supplies layout parameters; the addView
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_internect_connection_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInternectConnectionAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup stores its ID in id before searching, so after a break id still names
            // the view that was not found.
            id = R.id.datano_layout_parents;
            LinearLayout datanoLayoutParents = ViewBindings.findChildViewById(rootView, id);
            if (datanoLayoutParents == null) {
                break missingId;
            }

            id = R.id.img_plug_out;
            ImageView imgPlugOut = ViewBindings.findChildViewById(rootView, id);
            if (imgPlugOut == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new FragmentInternectConnectionAlertBinding((ConstraintLayout) rootView,
                    datanoLayoutParents, imgPlugOut, textView2);
        }
        // Reached only through a break; for example, if datanoLayoutParents and imgPlugOut are
        // found but textView2 is not, id is R.id.textView2 and the message carries that resource's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
