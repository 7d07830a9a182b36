/*
 * Binds the tooltip_delete_ticket_error layout's dismiss TextView, message TextView and ImageView
 * to fields, so callers can change the text or icon without searching the tree. Each inflate path
 * ends in bind, which requires all three ids and a ConstraintLayout root. The first id that is not
 * found is reported by its resource name in a NullPointerException, and no partial binding is
 * returned.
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

public final class TooltipDeleteTicketErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteTicketTooltipDismiss;

  @NonNull
  public final TextView serverErrorText;

  @NonNull
  public final ImageView serverErrorTextIcon;

  private TooltipDeleteTicketErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteTicketTooltipDismiss, @NonNull TextView serverErrorText,
      @NonNull ImageView serverErrorTextIcon) {
    this.rootView = rootView;
    this.deleteTicketTooltipDismiss = deleteTicketTooltipDismiss;
    this.serverErrorText = serverErrorText;
    this.serverErrorTextIcon = serverErrorTextIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDeleteTicketErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDeleteTicketErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when asked, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tooltip_delete_ticket_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDeleteTicketErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    @SuppressWarnings("ResourceType")
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the id of the view
    // that was absent.
    missingId: {
      id = R.id.delete_ticket_tooltip_dismiss;
      TextView deleteTicketTooltipDismiss = rootView.findViewById(id);
      if (deleteTicketTooltipDismiss == null) {
        break missingId;
      }

      id = R.id.server_error_text;
      TextView serverErrorText = rootView.findViewById(id);
      if (serverErrorText == null) {
        break missingId;
      }

      id = R.id.server_error_text_icon;
      // The assignment casts to ImageView, so a different view type under server_error_text_icon
      // throws ClassCastException instead of being reported as missing.
      ImageView serverErrorTextIcon = rootView.findViewById(id);
      if (serverErrorTextIcon == null) {
        break missingId;
      }

      return new TooltipDeleteTicketErrorBinding((ConstraintLayout) rootView,
          deleteTicketTooltipDismiss, serverErrorText, serverErrorTextIcon);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
