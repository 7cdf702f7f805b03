/*
 * Holds direct references to the views of the lay_dialog_bio_metric_confirmation layout so callers
 * can reach them without their own lookups. Both inflate overloads end in bind, which can also be
 * called on a view that was inflated elsewhere. bind looks up atvForgotPassword, tvNo and tvYes in
 * that order and stops at the first one that is absent, throwing a NullPointerException that names
 * its resource ID. The root must be a LinearLayoutCompat, because bind casts it to that type
 * without checking.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class LayDialogBioMetricConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView atvForgotPassword;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  public LayDialogBioMetricConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView atvForgotPassword, @NonNull LinearLayoutCompat middleLayout,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.atvForgotPassword = atvForgotPassword;
    this.middleLayout = middleLayout;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogBioMetricConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogBioMetricConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that container, and attach
    // is always false here. Attaching happens through the explicit addView below, so passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog_bio_metric_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogBioMetricConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block it still
    // holds the ID that failed. The code after the block uses it to build the error message.
    missingId: {
      id = R.id.atvForgotPassword;
      AppCompatTextView atvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (atvForgotPassword == null) {
        break missingId;
      }

      // middleLayout is not looked up by ID. It is the root view cast a second time, so
      // middleLayout and rootView refer to the same object.
      LinearLayoutCompat middleLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new LayDialogBioMetricConfirmationBinding((LinearLayoutCompat) rootView,
          atvForgotPassword, middleLayout, tvNo, tvYes);
    }
    // Only reached through a break. For example, if tvYes is absent, id still equals R.id.tvYes
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
