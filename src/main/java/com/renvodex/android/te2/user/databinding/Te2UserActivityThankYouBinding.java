/*
 * Binds the thank-you layout by plain view lookup: it inflates te2_user_activity_thank_you, finds
 * the button and the two text views by id, and keeps them with the FrameLayout root in final
 * fields. Instances come only from bind, which checks that each view exists before calling the
 * private constructor.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomButton;
import com.renvodex.te2.core.view.CustomTextView;

public final class Te2UserActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton thankYouButton;

  @NonNull
  public final CustomTextView thankYouMessageTextView;

  @NonNull
  public final CustomTextView thankYouTitleTextView;

  private Te2UserActivityThankYouBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton thankYouButton, @NonNull CustomTextView thankYouMessageTextView,
      @NonNull CustomTextView thankYouTitleTextView) {
    this.rootView = rootView;
    this.thankYouButton = thankYouButton;
    this.thankYouMessageTextView = thankYouMessageTextView;
    this.thankYouTitleTextView = thankYouTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached hierarchy, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attaching, so root is the inflated view itself rather
    // than the parent, and addView attaches it afterward; the parent is still passed so its layout
    // params apply.
    View root = inflater.inflate(R.layout.te2_user_activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserActivityThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the view that was not found, so the
    // exception names the first absent view in this order.
    missingId: {
      id = R.id.thankYouButton;
      CustomButton thankYouButton = rootView.findViewById(id);
      if (thankYouButton == null) {
        break missingId;
      }

      id = R.id.thankYouMessageTextView;
      CustomTextView thankYouMessageTextView = rootView.findViewById(id);
      if (thankYouMessageTextView == null) {
        break missingId;
      }

      id = R.id.thankYouTitleTextView;
      CustomTextView thankYouTitleTextView = rootView.findViewById(id);
      if (thankYouTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new Te2UserActivityThankYouBinding((FrameLayout) rootView, thankYouButton,
          thankYouMessageTextView, thankYouTitleTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
