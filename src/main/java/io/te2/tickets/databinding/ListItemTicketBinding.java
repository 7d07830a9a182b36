/*
 * Binds the list_item_ticket layout, whose root ConstraintLayout also serves as the ticket
 * container, and exposes the icon and short title views. bind takes the root itself as the
 * container without a lookup. It then finds the two children by id and throws with the name of the
 * first one missing.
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

public final class ListItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTicket;

  @NonNull
  public final ImageView imageViewTicketIcon;

  @NonNull
  public final TextView textViewShortTitle;

  private ListItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTicket, @NonNull ImageView imageViewTicketIcon,
      @NonNull TextView textViewShortTitle) {
    this.rootView = rootView;
    this.constraintLayoutTicket = constraintLayoutTicket;
    this.imageViewTicketIcon = imageViewTicketIcon;
    this.textViewShortTitle = textViewShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.list_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no id is assigned here. If the icon lookup then
      // fails, id already holds imageViewTicketIcon's id for the error message.
      ConstraintLayout constraintLayoutTicket = (ConstraintLayout) rootView;

      ImageView imageViewTicketIcon = rootView.findViewById(id = R.id.imageViewTicketIcon);
      if (imageViewTicketIcon == null) {
        break missingId;
      }

      TextView textViewShortTitle = rootView.findViewById(id = R.id.textViewShortTitle);
      if (textViewShortTitle == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, so getRoot() and constraintLayoutTicket return
      // one object.
      return new ListItemTicketBinding(constraintLayoutTicket, constraintLayoutTicket,
          imageViewTicketIcon, textViewShortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
