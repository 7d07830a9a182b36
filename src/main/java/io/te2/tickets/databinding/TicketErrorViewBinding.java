/*
 * Binds the ticket_error_view layout, exposing its single network error ImageView under a
 * ConstraintLayout root.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TicketErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  private TicketErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView networkErrorImage) {
    this.rootView = rootView;
    this.networkErrorImage = networkErrorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params during inflation; attaching, when asked for, is done by
    // addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ticket_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so id is always network_error_image when the block is left.
    missingId: {
      ImageView networkErrorImage = rootView.findViewById(id = R.id.network_error_image);
      if (networkErrorImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TicketErrorViewBinding((ConstraintLayout) rootView, networkErrorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
