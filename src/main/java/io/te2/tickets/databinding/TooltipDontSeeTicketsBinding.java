/*
 * Binds the tooltip_dont_see_tickets layout, including two nested layouts that get binding objects
 * of their own. bind looks up six ids in order: two Buttons, a TextView, a FrameLayout, then two
 * plain Views. Each of those two Views is handed to the bind method of its nested binding class,
 * so both nested bindings are built before the outer one. Any outer id that is absent ends the
 * search with a NullPointerException naming it. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TooltipDontSeeTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button findTicketTooltipAdd;

  @NonNull
  public final Button findTicketTooltipDismiss;

  @NonNull
  public final TextView toolTipTitle;

  @NonNull
  public final FrameLayout tooltipContainer;

  /**
   * Gives access to the children under tooltip_default_view through a nested binding object, not
   * through fields of this class.
   */
  @NonNull
  public final DefaultDontSeeTicketsTooltipTextviewBinding tooltipDefaultView;

  /**
   * Gives access to the children under tooltip_dual_compatability_view through its own nested
   * binding.
   */
  @NonNull
  public final DualCompatabilityDontSeeTicketsTooltipTextviewBinding tooltipDualCompatabilityView;

  private TooltipDontSeeTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button findTicketTooltipAdd, @NonNull Button findTicketTooltipDismiss,
      @NonNull TextView toolTipTitle, @NonNull FrameLayout tooltipContainer,
      @NonNull DefaultDontSeeTicketsTooltipTextviewBinding tooltipDefaultView,
      @NonNull DualCompatabilityDontSeeTicketsTooltipTextviewBinding tooltipDualCompatabilityView) {
    this.rootView = rootView;
    this.findTicketTooltipAdd = findTicketTooltipAdd;
    this.findTicketTooltipDismiss = findTicketTooltipDismiss;
    this.toolTipTitle = toolTipTitle;
    this.tooltipContainer = tooltipContainer;
    this.tooltipDefaultView = tooltipDefaultView;
    this.tooltipDualCompatabilityView = tooltipDualCompatabilityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDontSeeTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDontSeeTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so parent only shapes the layout parameters unless
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.tooltip_dont_see_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDontSeeTicketsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    @SuppressWarnings("ResourceType")
    int id;
    missingId: {
      id = R.id.find_ticket_tooltip_add;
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

      id = R.id.tooltip_container;
      FrameLayout tooltipContainer = rootView.findViewById(id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_default_view;
      // This is fetched as a plain View because only its presence is checked here. Its typed
      // children come from the nested bind call that follows.
      View tooltipDefaultView = rootView.findViewById(id);
      if (tooltipDefaultView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before
      // tooltip_dual_compatability_view is looked up. If that later lookup fails, this binding is
      // discarded along with the rest.
      DefaultDontSeeTicketsTooltipTextviewBinding binding_tooltipDefaultView = DefaultDontSeeTicketsTooltipTextviewBinding.bind(tooltipDefaultView);

      id = R.id.tooltip_dual_compatability_view;
      View tooltipDualCompatabilityView = rootView.findViewById(id);
      if (tooltipDualCompatabilityView == null) {
        break missingId;
      }
      DualCompatabilityDontSeeTicketsTooltipTextviewBinding binding_tooltipDualCompatabilityView = DualCompatabilityDontSeeTicketsTooltipTextviewBinding.bind(tooltipDualCompatabilityView);

      // Only the nested bindings are stored for the last two ids; their root Views are not kept as
      // fields.
      return new TooltipDontSeeTicketsBinding((ConstraintLayout) rootView, findTicketTooltipAdd,
          findTicketTooltipDismiss, toolTipTitle, tooltipContainer, binding_tooltipDefaultView,
          binding_tooltipDualCompatabilityView);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
