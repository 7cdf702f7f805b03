/*
 * Binds the activity_dialog_timespan_menu layout, a LinearLayoutCompat root holding an ImageView
 * and seven TextViews. inflate builds the tree, and bind resolves all eight views by id in
 * declaration order. It returns a binding only if every view is present; otherwise it throws,
 * naming the first missing id. Callers read the public final fields directly, and getRoot returns
 * the root passed in.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class ActivityDialogTimespanMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgCloseWindow;

  @NonNull
  public final TextView txt30min;

  @NonNull
  public final TextView txtOneHour;

  @NonNull
  public final TextView txtSixHr;

  @NonNull
  public final TextView txtTitleAlert;

  @NonNull
  public final TextView txtTwelveHr;

  @NonNull
  public final TextView txtTwetntyHr;

  @NonNull
  public final TextView txtTwoHr;

  /**
   * All references are stored as given with no null check here, so bind is the path that ensures
   * each one was found.
   */
  public ActivityDialogTimespanMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgCloseWindow, @NonNull TextView txt30min,
      @NonNull TextView txtOneHour, @NonNull TextView txtSixHr, @NonNull TextView txtTitleAlert,
      @NonNull TextView txtTwelveHr, @NonNull TextView txtTwetntyHr,
      @NonNull TextView txtTwoHr) {
    this.rootView = rootView;
    this.imgCloseWindow = imgCloseWindow;
    this.txt30min = txt30min;
    this.txtOneHour = txtOneHour;
    this.txtSixHr = txtSixHr;
    this.txtTitleAlert = txtTitleAlert;
    this.txtTwelveHr = txtTwelveHr;
    this.txtTwetntyHr = txtTwetntyHr;
    this.txtTwoHr = txtTwoHr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTimespanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTimespanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned. Attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.activity_dialog_timespan_menu, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTimespanMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the throw below. id is assigned
    // before each lookup, so it names the view that failed.
    missingId: {
      id = R.id.img_close_window;
      ImageView imgCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWindow == null) {
        break missingId;
      }

      id = R.id.txt30min;
      TextView txt30min = ViewBindings.findChildViewById(rootView, id);
      if (txt30min == null) {
        break missingId;
      }

      id = R.id.txtOneHour;
      TextView txtOneHour = ViewBindings.findChildViewById(rootView, id);
      if (txtOneHour == null) {
        break missingId;
      }

      id = R.id.txt_six_hr;
      TextView txtSixHr = ViewBindings.findChildViewById(rootView, id);
      if (txtSixHr == null) {
        break missingId;
      }

      id = R.id.txt_title_alert;
      TextView txtTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAlert == null) {
        break missingId;
      }

      id = R.id.txt_twelve_hr;
      TextView txtTwelveHr = ViewBindings.findChildViewById(rootView, id);
      if (txtTwelveHr == null) {
        break missingId;
      }

      id = R.id.txt_twetnty_hr;
      TextView txtTwetntyHr = ViewBindings.findChildViewById(rootView, id);
      if (txtTwetntyHr == null) {
        break missingId;
      }

      // If only this last view is missing, the seven earlier lookups succeed and the exception
      // names txt_two_hr.
      id = R.id.txt_two_hr;
      TextView txtTwoHr = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoHr == null) {
        break missingId;
      }

      return new ActivityDialogTimespanMenuBinding((LinearLayoutCompat) rootView, imgCloseWindow,
          txt30min, txtOneHour, txtSixHr, txtTitleAlert, txtTwelveHr, txtTwetntyHr, txtTwoHr);
    }
    // getResourceName maps the stored int id back to its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
