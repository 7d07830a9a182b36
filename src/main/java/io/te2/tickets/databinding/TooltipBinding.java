/*
 * Binds the four TextViews of the tooltip layout to typed fields so callers can use them without
 * their own lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks the views up by id in a fixed order and builds the binding only when all four are found.
 * At the first absent id it throws a NullPointerException naming that id's resource. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findTicketTooltipDismiss;

  @NonNull
  public final TextView toolTipTitle;

  @NonNull
  public final TextView tooltipBodyFindOrderId1;

  @NonNull
  public final TextView tooltipBodyFindOrderId2;

  private TooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findTicketTooltipDismiss, @NonNull TextView toolTipTitle,
      @NonNull TextView tooltipBodyFindOrderId1, @NonNull TextView tooltipBodyFindOrderId2) {
    this.rootView = rootView;
    this.findTicketTooltipDismiss = findTicketTooltipDismiss;
    this.toolTipTitle = toolTipTitle;
    this.tooltipBodyFindOrderId1 = tooltipBodyFindOrderId1;
    this.tooltipBodyFindOrderId2 = tooltipBodyFindOrderId2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and the view
    // is added by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    @SuppressWarnings("ResourceType")
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id on the lookup that
    // failed. For example, if find_ticket_tooltip_dismiss is found but tool_tip_title is not, id
    // still holds tool_tip_title, and that name goes into the message.
    missingId: {
      id = R.id.find_ticket_tooltip_dismiss;
      TextView findTicketTooltipDismiss = rootView.findViewById(id);
      if (findTicketTooltipDismiss == null) {
        break missingId;
      }

      id = R.id.tool_tip_title;
      TextView toolTipTitle = rootView.findViewById(id);
      if (toolTipTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_body_find_orderId1;
      TextView tooltipBodyFindOrderId1 = rootView.findViewById(id);
      if (tooltipBodyFindOrderId1 == null) {
        break missingId;
      }

      id = R.id.tooltip_body_find_orderId2;
      TextView tooltipBodyFindOrderId2 = rootView.findViewById(id);
      if (tooltipBodyFindOrderId2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new TooltipBinding((ConstraintLayout) rootView, findTicketTooltipDismiss, toolTipTitle,
          tooltipBodyFindOrderId1, tooltipBodyFindOrderId2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
