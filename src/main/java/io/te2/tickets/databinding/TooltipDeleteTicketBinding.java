/*
 * Binds the two Buttons and the title TextView of the tooltip_delete_ticket layout to fields, so
 * callers can set listeners and text directly. Both inflate overloads go through bind, which
 * checks the ids in the order add, dismiss, title. It stops at the first missing one with a
 * NullPointerException naming it. The root view is cast to ConstraintLayout, so any other root
 * type fails at construction.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TooltipDeleteTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button findTicketTooltipAdd;

  @NonNull
  public final Button findTicketTooltipDismiss;

  @NonNull
  public final TextView toolTipTitle;

  private TooltipDeleteTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button findTicketTooltipAdd, @NonNull Button findTicketTooltipDismiss,
      @NonNull TextView toolTipTitle) {
    this.rootView = rootView;
    this.findTicketTooltipAdd = findTicketTooltipAdd;
    this.findTicketTooltipDismiss = findTicketTooltipDismiss;
    this.toolTipTitle = toolTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDeleteTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDeleteTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the view is attached at most once.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_delete_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDeleteTicketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    @SuppressWarnings("ResourceType")
    int id;
    // If find_ticket_tooltip_add resolves but find_ticket_tooltip_dismiss does not, the break
    // leaves id on the dismiss id and the title lookup never runs.
    missingId: {
      id = R.id.find_ticket_tooltip_add;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException on assignment rather than reaching the null check.
      Button findTicketTooltipAdd = rootView.findViewById(id);
      if (findTicketTooltipAdd == null) {
        break missingId;
      }

      id = R.id.find_ticket_tooltip_dismiss;
      Button findTicketTooltipDismiss = rootView.findViewById(id);
      if (findTicketTooltipDismiss == null) {
        break missingId;
      }

      id = R.id.tool_tip_title;
      TextView toolTipTitle = rootView.findViewById(id);
      if (toolTipTitle == null) {
        break missingId;
      }

      return new TooltipDeleteTicketBinding((ConstraintLayout) rootView, findTicketTooltipAdd,
          findTicketTooltipDismiss, toolTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
