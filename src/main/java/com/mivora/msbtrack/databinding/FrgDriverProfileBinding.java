/*
 * Inflates the frg_driver_profile layout and binds its NestedScrollView root along with nine
 * TextInputEditText children. The two inflate overloads share one path: inflate without attaching,
 * optionally add the result to the parent, then bind. bind looks up the nine fields by id in a
 * fixed order. It either returns a binding holding all of them or throws a NullPointerException
 * whose message names the first id it could not find.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mivora.msbtrack.R;

public final class FrgDriverProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtDob;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFName;

  @NonNull
  public final TextInputEditText edtLName;

  @NonNull
  public final TextInputEditText edtLicenseExpiry;

  @NonNull
  public final TextInputEditText edtLicenseNo;

  @NonNull
  public final TextInputEditText edtMName;

  @NonNull
  public final TextInputEditText edtMobileNo;

  /**
   * Stores the references exactly as given, without null checks. bind is the path that confirms
   * each view exists before calling this.
   */
  public FrgDriverProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtDob,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFName,
      @NonNull TextInputEditText edtLName, @NonNull TextInputEditText edtLicenseExpiry,
      @NonNull TextInputEditText edtLicenseNo, @NonNull TextInputEditText edtMName,
      @NonNull TextInputEditText edtMobileNo) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtDob = edtDob;
    this.edtEmail = edtEmail;
    this.edtFName = edtFName;
    this.edtLName = edtLName;
    this.edtLicenseExpiry = edtLicenseExpiry;
    this.edtLicenseNo = edtLicenseNo;
    this.edtMName = edtMName;
    this.edtMobileNo = edtMobileNo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not the parent, and bind depends
    // on that. Attachment is handled after this call.
    View root = inflater.inflate(R.layout.frg_driver_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDriverProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if edtEmail is
    // missing, the block exits after three lookups with id still equal to R.id.edtEmail, and the
    // remaining six lookups never run.
    missingId: {
      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtDob;
      TextInputEditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFName;
      TextInputEditText edtFName = ViewBindings.findChildViewById(rootView, id);
      if (edtFName == null) {
        break missingId;
      }

      id = R.id.edtLName;
      TextInputEditText edtLName = ViewBindings.findChildViewById(rootView, id);
      if (edtLName == null) {
        break missingId;
      }

      id = R.id.edtLicenseExpiry;
      TextInputEditText edtLicenseExpiry = ViewBindings.findChildViewById(rootView, id);
      if (edtLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.edtLicenseNo;
      TextInputEditText edtLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (edtLicenseNo == null) {
        break missingId;
      }

      id = R.id.edtMName;
      TextInputEditText edtMName = ViewBindings.findChildViewById(rootView, id);
      if (edtMName == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      TextInputEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nine children are found, so a wrong
      // root type throws ClassCastException at this point.
      return new FrgDriverProfileBinding((NestedScrollView) rootView, edtAddress, edtDob, edtEmail,
          edtFName, edtLName, edtLicenseExpiry, edtLicenseNo, edtMName, edtMobileNo);
    }
    // Turns the int id into its package:type/entry name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
