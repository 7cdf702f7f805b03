/*
 * Wraps the no_record_found layout, a RelativeLayout that holds a single TextView named
 * txtNoRecordFound. inflate produces the tree and bind locates that text view by ID, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class NoRecordFoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtNoRecordFound;

  public NoRecordFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtNoRecordFound) {
    this.rootView = rootView;
    this.txtNoRecordFound = txtNoRecordFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecordFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecordFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so that the returned view is always this layout's root.
    // The manual addView below covers the attach case.
    View root = inflater.inflate(R.layout.no_record_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecordFoundBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block is used even for one lookup. A missing view breaks out with id set, and the
    // shared error path reports it.
    missingId: {
      id = R.id.txtNoRecordFound;
      TextView txtNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordFound == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new NoRecordFoundBinding((RelativeLayout) rootView, txtNoRecordFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
