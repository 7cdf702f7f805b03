/*
 * Binds the fragment_vehicle_check_in_check_out layout, a ConstraintLayout root, to typed final
 * references for eight of its children. These are two LinearLayoutCompat containers, an
 * AppCompatImageView, an AppCompatCheckedTextView, a RecyclerView, a SwipeRefreshLayout and two
 * AppCompatTextView views. Both inflate methods build the tree from that layout and pass its root
 * to bind, which looks the children up in a fixed order. bind either returns a binding whose eight
 * fields all hold views, or throws on the first ID it cannot find, so callers never see a partly
 * filled binding.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentVehicleCheckInCheckOutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; bind casts the view it receives to that type.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatImageView imgViewFilter;

    @NonNull
    public final AppCompatCheckedTextView radioSelectAll;

    @NonNull
    public final RecyclerView recyclerViewVehicle;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshView;

    @NonNull
    public final LinearLayoutCompat topLayout;

    @NonNull
    public final AppCompatTextView txtViewCheckIn;

    @NonNull
    public final AppCompatTextView txtViewCheckOut;

    /**
     * Assigns fields without checking them; bind performs the null checks before calling this.
     */
    public FragmentVehicleCheckInCheckOutBinding(ConstraintLayout rootView,
                                                 LinearLayoutCompat bottomLayout, AppCompatImageView imgViewFilter,
                                                 AppCompatCheckedTextView radioSelectAll,
                                                 RecyclerView recyclerViewVehicle,
                                                 SwipeRefreshLayout swipeRefreshView,
                                                 LinearLayoutCompat topLayout, AppCompatTextView txtViewCheckIn,
                                                 AppCompatTextView txtViewCheckOut) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.imgViewFilter = imgViewFilter;
        this.radioSelectAll = radioSelectAll;
        this.recyclerViewVehicle = recyclerViewVehicle;
        this.swipeRefreshView = swipeRefreshView;
        this.topLayout = topLayout;
        this.txtViewCheckIn = txtViewCheckIn;
        this.txtViewCheckOut = txtViewCheckOut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleCheckInCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleCheckInCheckOutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attachToParent decides below whether the root is
        // added to parent. With true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_vehicle_check_in_check_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleCheckInCheckOutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each search so that a break leaves it holding the ID that was
            // not found; the order of these eight lookups decides which missing view is reported
            // first.
            id = R.id.bottomLayout;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.imgViewFilter;
            AppCompatImageView imgViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgViewFilter == null) {
                break missingId;
            }

            id = R.id.radioSelectAll;
            AppCompatCheckedTextView radioSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (radioSelectAll == null) {
                break missingId;
            }

            id = R.id.recyclerViewVehicle;
            RecyclerView recyclerViewVehicle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVehicle == null) {
                break missingId;
            }

            id = R.id.swipeRefreshView;
            SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.txtViewCheckIn;
            AppCompatTextView txtViewCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (txtViewCheckIn == null) {
                break missingId;
            }

            id = R.id.txtViewCheckOut;
            AppCompatTextView txtViewCheckOut = ViewBindings.findChildViewById(rootView, id);
            if (txtViewCheckOut == null) {
                break missingId;
            }

            // Only reached after all eight lookups found views; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentVehicleCheckInCheckOutBinding((ConstraintLayout) rootView, bottomLayout,
                    imgViewFilter, radioSelectAll, recyclerViewVehicle, swipeRefreshView, topLayout,
                    txtViewCheckIn, txtViewCheckOut);
        }
        // For example, if bottomLayout, imgViewFilter and radioSelectAll are found but
        // recyclerViewVehicle is not, the fourth break leaves id as R.id.recyclerViewVehicle and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
