/*
 * Binds the fragment_profile layout, a NestedScrollView holding six AppCompatEditText fields and
 * three Spinner widgets, to typed final references. Both inflate methods end in bind, which looks
 * up each child by ID in a fixed order. It either builds the binding with all nine views or throws
 * on the first one it cannot find. Because the fields are final and set only in the constructor, a
 * binding never changes which views it points to after creation.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the passed view to NestedScrollView only after all nine
     * lookups succeed, so a root of another type fails with ClassCastException.
     */
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatEditText edtAddress1;

    @NonNull
    public final AppCompatEditText edtAddress2;

    @NonNull
    public final AppCompatEditText edtContactNo;

    @NonNull
    public final AppCompatEditText edtContactPerson;

    @NonNull
    public final AppCompatEditText edtOrgName;

    @NonNull
    public final AppCompatEditText edtPinCode;

    @NonNull
    public final Spinner spCity;

    @NonNull
    public final Spinner spCountry;

    @NonNull
    public final Spinner spState;

    /**
     * Stores the given views as they are; bind is the path that checks them for null before
     * calling this.
     */
    public FragmentProfileBinding(NestedScrollView rootView,
                                  AppCompatEditText edtAddress1, AppCompatEditText edtAddress2,
                                  AppCompatEditText edtContactNo, AppCompatEditText edtContactPerson,
                                  AppCompatEditText edtOrgName, AppCompatEditText edtPinCode,
                                  Spinner spCity, Spinner spCountry, Spinner spState) {
        this.rootView = rootView;
        this.edtAddress1 = edtAddress1;
        this.edtAddress2 = edtAddress2;
        this.edtContactNo = edtContactNo;
        this.edtContactPerson = edtContactPerson;
        this.edtOrgName = edtOrgName;
        this.edtPinCode = edtPinCode;
        this.spCity = spCity;
        this.spCountry = spCountry;
        this.spState = spState;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
        // container itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, with attaching forced off, so the root
        // is never added twice. With attachToParent true the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss; id is set before each search
            // so the failure path can report which lookup failed.
            id = R.id.edtAddress1;
            AppCompatEditText edtAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress1 == null) {
                break missingId;
            }

            id = R.id.edtAddress2;
            AppCompatEditText edtAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress2 == null) {
                break missingId;
            }

            id = R.id.edtContactNo;
            AppCompatEditText edtContactNo = ViewBindings.findChildViewById(rootView, id);
            if (edtContactNo == null) {
                break missingId;
            }

            id = R.id.edtContactPerson;
            AppCompatEditText edtContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (edtContactPerson == null) {
                break missingId;
            }

            id = R.id.edtOrgName;
            AppCompatEditText edtOrgName = ViewBindings.findChildViewById(rootView, id);
            if (edtOrgName == null) {
                break missingId;
            }

            id = R.id.edtPinCode;
            AppCompatEditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPinCode == null) {
                break missingId;
            }

            id = R.id.spCity;
            Spinner spCity = ViewBindings.findChildViewById(rootView, id);
            if (spCity == null) {
                break missingId;
            }

            id = R.id.spCountry;
            Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
            if (spCountry == null) {
                break missingId;
            }

            id = R.id.spState;
            Spinner spState = ViewBindings.findChildViewById(rootView, id);
            if (spState == null) {
                break missingId;
            }

            // Every lookup passed, so the constructor receives nine non-null views.
            return new FragmentProfileBinding((NestedScrollView) rootView, edtAddress1, edtAddress2,
                    edtContactNo, edtContactPerson, edtOrgName, edtPinCode, spCity, spCountry,
                    spState);
        }
        // Reached only through a break; for example, if edtAddress1 through edtContactPerson are
        // found but edtOrgName is not, id is R.id.edtOrgName and the NullPointerException message
        // ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
