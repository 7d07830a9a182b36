/*
 * Binds the snack_notification_bar layout, with a ConstraintLayout root, to an object holding its
 * image, title text and right-hand button view. inflate creates the view tree, optionally adds it
 * to a parent, and calls bind. bind checks the three children in a fixed order and throws at the
 * first absent one. notificationRightButton is typed as TextView, so only TextView members are
 * available on it.
 */
package io.te2.refapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.refapp.R;

public final class SnackNotificationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationRightButton;

  @NonNull
  public final TextView notificationTitleTextView;

  private SnackNotificationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationImageView, @NonNull TextView notificationRightButton,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.notificationImageView = notificationImageView;
    this.notificationRightButton = notificationRightButton;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackNotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding happens only after inflation and only when asked; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.snack_notification_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackNotificationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in image, button, title order; when several views are missing, the message
    // reports the first in that order, so notification_image_view is named if both it and the
    // title are absent.
    missingId: {
      id = R.id.notification_image_view;
      ImageView notificationImageView = rootView.findViewById(id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notification_right_button;
      TextView notificationRightButton = rootView.findViewById(id);
      if (notificationRightButton == null) {
        break missingId;
      }

      id = R.id.notification_title_text_view;
      TextView notificationTitleTextView = rootView.findViewById(id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      return new SnackNotificationBarBinding((ConstraintLayout) rootView, notificationImageView,
          notificationRightButton, notificationTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
