/*
 * Inflates or wraps the raw_relay_vehicle layout, whose root is a CardView, and holds typed
 * references to eleven views inside it: four images, two linear layouts and five text views. Both
 * inflate overloads end in bind, which looks each view up by id in a fixed order. It builds the
 * object only when every view is found, and otherwise throws naming the first missing id. Fields
 * are final and set once by the constructor, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class RawRelayVehicleBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object getRoot returns and the view bind received.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivRelayOff;

  @NonNull
  public final ImageView ivRelayOn;

  @NonNull
  public final ImageView ivStatusColor;

  @NonNull
  public final ImageView ivVehiclePic;

  @NonNull
  public final LinearLayout laySubAddress;

  @NonNull
  public final LinearLayout laySubVNumber;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehicleAddress;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleSpeed;

  /**
   * Stores references only and checks nothing; bind is the path that ensures each argument was
   * actually found.
   */
  public RawRelayVehicleBinding(@NonNull CardView root, @NonNull ImageView ivRelayOff,
      @NonNull ImageView ivRelayOn, @NonNull ImageView ivStatusColor,
      @NonNull ImageView ivVehiclePic, @NonNull LinearLayout laySubAddress,
      @NonNull LinearLayout laySubVNumber, @NonNull TextView tvDriverName,
      @NonNull TextView tvStatus, @NonNull TextView tvVehicleAddress, @NonNull TextView tvVehicleNo,
      @NonNull TextView tvVehicleSpeed) {
    this.root = root;
    this.ivRelayOff = ivRelayOff;
    this.ivRelayOn = ivRelayOn;
    this.ivStatusColor = ivStatusColor;
    this.ivVehiclePic = ivVehiclePic;
    this.laySubAddress = laySubAddress;
    this.laySubVNumber = laySubVNumber;
    this.tvDriverName = tvDriverName;
    this.tvStatus = tvStatus;
    this.tvVehicleAddress = tvVehicleAddress;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleSpeed = tvVehicleSpeed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RawRelayVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRelayVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.raw_relay_vehicle, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRelayVehicleBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup jumps past the return to the error code after this block; only a full pass
    // reaches the constructor.
    missingId: {
      id = R.id.ivRelayOff;
      // A null result means no view with this id exists under rootView.
      ImageView ivRelayOff = ViewBindings.findChildViewById(rootView, id);
      if (ivRelayOff == null) {
        break missingId;
      }

      id = R.id.ivRelayOn;
      ImageView ivRelayOn = ViewBindings.findChildViewById(rootView, id);
      if (ivRelayOn == null) {
        break missingId;
      }

      id = R.id.ivStatusColor;
      ImageView ivStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusColor == null) {
        break missingId;
      }

      id = R.id.ivVehiclePic;
      ImageView ivVehiclePic = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclePic == null) {
        break missingId;
      }

      id = R.id.lay_sub_address;
      LinearLayout laySubAddress = ViewBindings.findChildViewById(rootView, id);
      if (laySubAddress == null) {
        break missingId;
      }

      id = R.id.lay_sub_v_number;
      LinearLayout laySubVNumber = ViewBindings.findChildViewById(rootView, id);
      if (laySubVNumber == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleAddress;
      TextView tvVehicleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAddress == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvVehicleSpeed;
      TextView tvVehicleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSpeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new RawRelayVehicleBinding((CardView) rootView, ivRelayOff, ivRelayOn, ivStatusColor,
          ivVehiclePic, laySubAddress, laySubVNumber, tvDriverName, tvStatus, tvVehicleAddress,
          tvVehicleNo, tvVehicleSpeed);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // com.mivora.msbtrack:id/ivRelayOn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a mismatch between this class and its layout surface at bind time rather
    // than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
