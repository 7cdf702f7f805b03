/*
 * Inflates the history_feedback_row layout and binds its RelativeLayout root along with five
 * AppCompatTextView children. In bind, the root is cast first and stored twice, as rootView and
 * cardViewFeedback. The five text views are then found by id in a fixed order. bind either returns
 * a complete binding or throws a NullPointerException naming the first id that is missing, and
 * both inflate overloads reach it the same way.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class HistoryFeedbackRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When built by bind this is the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout cardViewFeedback;

  @NonNull
  public final AppCompatTextView txtCreatedOn;

  @NonNull
  public final AppCompatTextView txtFeedBackAnswer;

  @NonNull
  public final AppCompatTextView txtFeedBackQuestion;

  @NonNull
  public final AppCompatTextView txtFeedBackReplyDate;

  @NonNull
  public final AppCompatTextView txtHistoryOrganizationName;

  public HistoryFeedbackRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewFeedback, @NonNull AppCompatTextView txtCreatedOn,
      @NonNull AppCompatTextView txtFeedBackAnswer, @NonNull AppCompatTextView txtFeedBackQuestion,
      @NonNull AppCompatTextView txtFeedBackReplyDate,
      @NonNull AppCompatTextView txtHistoryOrganizationName) {
    this.rootView = rootView;
    this.cardViewFeedback = cardViewFeedback;
    this.txtCreatedOn = txtCreatedOn;
    this.txtFeedBackAnswer = txtFeedBackAnswer;
    this.txtFeedBackQuestion = txtFeedBackQuestion;
    this.txtFeedBackReplyDate = txtFeedBackReplyDate;
    this.txtHistoryOrganizationName = txtHistoryOrganizationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFeedbackRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFeedbackRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment false makes inflate return this layout's root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.history_feedback_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFeedbackRowBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as cardViewFeedback.
    RelativeLayout cardViewFeedback = (RelativeLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup exits with id left at that view; e.g. if txtFeedBackAnswer and
    // txtCreatedOn are both missing, txtCreatedOn is reported, since it is checked first.
    missingId: {
      id = R.id.txtCreatedOn;
      AppCompatTextView txtCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedOn == null) {
        break missingId;
      }

      id = R.id.txtFeedBackAnswer;
      AppCompatTextView txtFeedBackAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedBackAnswer == null) {
        break missingId;
      }

      id = R.id.txtFeedBackQuestion;
      AppCompatTextView txtFeedBackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedBackQuestion == null) {
        break missingId;
      }

      id = R.id.txtFeedBackReplyDate;
      AppCompatTextView txtFeedBackReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedBackReplyDate == null) {
        break missingId;
      }

      // Last of five lookups, so reaching the return below means all five views were found.
      id = R.id.txtHistoryOrganizationName;
      AppCompatTextView txtHistoryOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryOrganizationName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewFeedback.
      return new HistoryFeedbackRowBinding((RelativeLayout) rootView, cardViewFeedback,
          txtCreatedOn, txtFeedBackAnswer, txtFeedBackQuestion, txtFeedBackReplyDate,
          txtHistoryOrganizationName);
    }
    // Converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
