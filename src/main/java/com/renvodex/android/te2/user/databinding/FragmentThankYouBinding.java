/*
 * Binds the thank-you layout's close button and message text to typed fields. inflate builds the
 * tree and hands its root to bind. bind requires a LinearLayout root that contains both views and
 * throws if either is missing.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomButton;
import com.renvodex.te2.core.view.CustomTextView;

public final class FragmentThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton closeButton;

  @NonNull
  public final CustomTextView thankYouMessageTextView;

  /**
   * Private and reached only from bind, after both lookups have succeeded.
   */
  private FragmentThankYouBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton closeButton, @NonNull CustomTextView thankYouMessageTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.thankYouMessageTextView = thankYouMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards through addView, so
    // bind gets the layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The close button is checked first. If both views are absent, the error names the close
    // button's ID.
    missingId: {
      id = R.id.closeButton;
      CustomButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thank_you_message_text_view;
      CustomTextView thankYouMessageTextView = rootView.findViewById(id);
      if (thankYouMessageTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other type.
      return new FragmentThankYouBinding((LinearLayout) rootView, closeButton,
          thankYouMessageTextView);
    }
    // Looks up the resource name of whichever ID the break left in id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
