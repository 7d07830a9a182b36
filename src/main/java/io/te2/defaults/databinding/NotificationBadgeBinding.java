/*
 * Binds notification_badge, a ConstraintLayout root whose only required child is the
 * notificationsBadge image. inflate creates the layout and passes its root to bind. bind looks the
 * image up by ID and builds the binding, or throws an exception naming notifications_badge when
 * the image is absent.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationsBadge;

  private NotificationBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationsBadge) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the badge root is returned unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the badge root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out to report its ID below.
    int id;
    missingId: {
      id = R.id.notifications_badge;
      ImageView notificationsBadge = rootView.findViewById(id);
      if (notificationsBadge == null) {
        break missingId;
      }

      // The root is cast only after the image is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new NotificationBadgeBinding((ConstraintLayout) rootView, notificationsBadge);
    }
    // Only notifications_badge can reach this line, so the message always ends with
    // :id/notifications_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
