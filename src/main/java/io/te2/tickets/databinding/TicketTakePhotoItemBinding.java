/*
 * Binds the ticket_take_photo_item layout, exposing an add-photo ImageView, an add-photo TextView,
 * and guest name label and value TextViews under a ConstraintLayout root. inflate hands the new
 * view to bind, which resolves all four ids in order and builds the binding only when each one is
 * found.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TicketTakePhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPassPhotoIv;

  @NonNull
  public final TextView addPassPhotoNav;

  @NonNull
  public final TextView guestNameLabelTv;

  @NonNull
  public final TextView guestNameTv;

  private TicketTakePhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPassPhotoIv, @NonNull TextView addPassPhotoNav,
      @NonNull TextView guestNameLabelTv, @NonNull TextView guestNameTv) {
    this.rootView = rootView;
    this.addPassPhotoIv = addPassPhotoIv;
    this.addPassPhotoNav = addPassPhotoNav;
    this.guestNameLabelTv = guestNameLabelTv;
    this.guestNameTv = guestNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTakePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTakePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true,
    // addView is called on it, so it must be non-null.
    View root = inflater.inflate(R.layout.ticket_take_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTakePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set by every lookup before its null test. For example, if both add photo views and
    // guest_name_label_tv are found but guest_name_tv is not, id holds guest_name_tv's id when
    // control reaches the throw.
    missingId: {
      ImageView addPassPhotoIv = rootView.findViewById(id = R.id.add_pass_photo_iv);
      if (addPassPhotoIv == null) {
        break missingId;
      }

      TextView addPassPhotoNav = rootView.findViewById(id = R.id.add_pass_photo_nav);
      if (addPassPhotoNav == null) {
        break missingId;
      }

      TextView guestNameLabelTv = rootView.findViewById(id = R.id.guest_name_label_tv);
      if (guestNameLabelTv == null) {
        break missingId;
      }

      TextView guestNameTv = rootView.findViewById(id = R.id.guest_name_tv);
      if (guestNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new TicketTakePhotoItemBinding((ConstraintLayout) rootView, addPassPhotoIv,
          addPassPhotoNav, guestNameLabelTv, guestNameTv);
    }
    // The NullPointerException carries the resource name, so callers see which required view the
    // layout lacks instead of meeting a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
