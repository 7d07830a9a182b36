/*
 * Holds typed references to the views of the notification_bar layout, so callers read them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands it
 * to bind. bind finds every required child by id and fails with a NullPointerException naming the
 * first id it cannot find; otherwise it passes the root and the children to the private
 * constructor. All references are final and set once, so a binding stays tied to the one tree it
 * was built from.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class NotificationBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View notificationCouponWhiteFiller;

  @NonNull
  public final TextView notificationDescriptionTextView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final FrameLayout notificationImageViewContainer;

  @NonNull
  public final TextView notificationLeftButton;

  @NonNull
  public final TextView notificationRightButton;

  @NonNull
  public final TextView notificationSavingsTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  private NotificationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull View notificationCouponWhiteFiller,
      @NonNull TextView notificationDescriptionTextView,
      @NonNull ImageView notificationImageView,
      @NonNull FrameLayout notificationImageViewContainer,
      @NonNull TextView notificationLeftButton, @NonNull TextView notificationRightButton,
      @NonNull TextView notificationSavingsTextView,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.notificationCouponWhiteFiller = notificationCouponWhiteFiller;
    this.notificationDescriptionTextView = notificationDescriptionTextView;
    this.notificationImageView = notificationImageView;
    this.notificationImageViewContainer = notificationImageViewContainer;
    this.notificationLeftButton = notificationLeftButton;
    this.notificationRightButton = notificationRightButton;
    this.notificationSavingsTextView = notificationSavingsTextView;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent; a non-null
    // parent only supplies layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.notification_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first missing view's
    // id. For example, if only the title text view is absent, the seven earlier lookups succeed
    // and the break happens with id set to notification_title_text_view.
    missingId: {
      id = R.id.notification_coupon_white_filler;
      View notificationCouponWhiteFiller = rootView.findViewById(id);
      if (notificationCouponWhiteFiller == null) {
        break missingId;
      }

      id = R.id.notification_description_text_view;
      TextView notificationDescriptionTextView = rootView.findViewById(id);
      if (notificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      ImageView notificationImageView = rootView.findViewById(id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notification_image_view_container;
      FrameLayout notificationImageViewContainer = rootView.findViewById(id);
      if (notificationImageViewContainer == null) {
        break missingId;
      }

      id = R.id.notification_left_button;
      TextView notificationLeftButton = rootView.findViewById(id);
      if (notificationLeftButton == null) {
        break missingId;
      }

      id = R.id.notification_right_button;
      TextView notificationRightButton = rootView.findViewById(id);
      if (notificationRightButton == null) {
        break missingId;
      }

      id = R.id.notification_savings_text_view;
      TextView notificationSavingsTextView = rootView.findViewById(id);
      if (notificationSavingsTextView == null) {
        break missingId;
      }

      id = R.id.notification_title_text_view;
      TextView notificationTitleTextView = rootView.findViewById(id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      return new NotificationBarBinding((RelativeLayout) rootView, notificationCouponWhiteFiller,
          notificationDescriptionTextView, notificationImageView, notificationImageViewContainer,
          notificationLeftButton, notificationRightButton, notificationSavingsTextView,
          notificationTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
