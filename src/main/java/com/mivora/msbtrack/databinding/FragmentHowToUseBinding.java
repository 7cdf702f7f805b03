/*
 * Ties the how-to-use layout to typed fields: a ConstraintLayout root with a ViewPager, a content
 * FrameLayout and a PageIndicatorView from the com.rd library. bind finds the three views below
 * the root and builds the binding only when all are present. inflate just creates the tree and
 * delegates to bind.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.mivora.msbtrack.R;

public final class FragmentHowToUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager appIntroViewPager;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PageIndicatorView pageIndicator;

  public FragmentHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager appIntroViewPager, @NonNull FrameLayout contentFrame,
      @NonNull PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.appIntroViewPager = appIntroViewPager;
    this.contentFrame = contentFrame;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The root is attached below if
    // requested, so the method returns the layout root either way.
    View root = inflater.inflate(R.layout.fragment_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appIntroViewPager;
      ViewPager appIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (appIntroViewPager == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // PageIndicatorView comes from the third-party com.rd package, so the view under this id
      // must be that class or a subclass for the assignment to succeed.
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new FragmentHowToUseBinding((ConstraintLayout) rootView, appIntroViewPager,
          contentFrame, pageIndicator);
    }
    // If content_frame is absent, appIntroViewPager has already been found and the break keeps id
    // at content_frame. The thrown message then names that resource instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
