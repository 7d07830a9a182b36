/*
 * Holds typed references to the ticket details layout: delete controls, several LinearLayout
 * containers, a redemption link text, a toolbar view and a scroll view. inflate builds the tree
 * and passes it to bind. bind looks each view up by id and throws NullPointerException naming the
 * first missing required id. Two lookups, constraintLayout2 and scrollView2, are not checked. The
 * root must be a ConstraintLayout and is also exposed as ticketsDetailsConstraintLayout.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class FragmentTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout deleteOption;

  @NonNull
  public final TextView deleteTicket;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout ticketDetailsFragmentContainer;

  @NonNull
  public final LinearLayout ticketDetailsInfoContainer;

  @NonNull
  public final LinearLayout ticketDetailsRedemptionContainer;

  @NonNull
  public final TextView ticketDetailsRedemptionLink;

  @NonNull
  public final LinearLayout ticketInfoHeaderContainer;

  @NonNull
  public final ConstraintLayout ticketsDetailsConstraintLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout toolbarTicketContainer;

  private FragmentTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout deleteOption,
      @NonNull TextView deleteTicket, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout ticketDetailsFragmentContainer,
      @NonNull LinearLayout ticketDetailsInfoContainer,
      @NonNull LinearLayout ticketDetailsRedemptionContainer,
      @NonNull TextView ticketDetailsRedemptionLink, @NonNull LinearLayout ticketInfoHeaderContainer,
      @NonNull ConstraintLayout ticketsDetailsConstraintLayout, @NonNull View toolbar,
      @NonNull LinearLayout toolbarTicketContainer) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.deleteOption = deleteOption;
    this.deleteTicket = deleteTicket;
    this.scrollView2 = scrollView2;
    this.ticketDetailsFragmentContainer = ticketDetailsFragmentContainer;
    this.ticketDetailsInfoContainer = ticketDetailsInfoContainer;
    this.ticketDetailsRedemptionContainer = ticketDetailsRedemptionContainer;
    this.ticketDetailsRedemptionLink = ticketDetailsRedemptionLink;
    this.ticketInfoHeaderContainer = ticketInfoHeaderContainer;
    this.ticketsDetailsConstraintLayout = ticketsDetailsConstraintLayout;
    this.toolbar = toolbar;
    this.toolbarTicketContainer = toolbarTicketContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added to parent only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out of this block with id still holding that id, skipping
    // the constructor.
    missingId: {
      // Unlike the checked lookups, this one neither sets id nor can break out. If the layout
      // lacks this id, bind still succeeds and the field holds null.
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      id = R.id.delete_option;
      LinearLayout deleteOption = rootView.findViewById(id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.delete_ticket;
      TextView deleteTicket = rootView.findViewById(id);
      if (deleteTicket == null) {
        break missingId;
      }

      // Also unchecked: an absent scrollView2 leaves the field null instead of failing bind.
      ScrollView scrollView2 = rootView.findViewById(R.id.scrollView2);

      id = R.id.ticket_details_fragment_container;
      LinearLayout ticketDetailsFragmentContainer = rootView.findViewById(id);
      if (ticketDetailsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ticket_details_info_container;
      LinearLayout ticketDetailsInfoContainer = rootView.findViewById(id);
      if (ticketDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.ticket_details_redemption_container;
      LinearLayout ticketDetailsRedemptionContainer = rootView.findViewById(id);
      if (ticketDetailsRedemptionContainer == null) {
        break missingId;
      }

      id = R.id.ticket_details_redemption_link;
      TextView ticketDetailsRedemptionLink = rootView.findViewById(id);
      if (ticketDetailsRedemptionLink == null) {
        break missingId;
      }

      id = R.id.ticket_info_header_container;
      LinearLayout ticketInfoHeaderContainer = rootView.findViewById(id);
      if (ticketInfoHeaderContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so it is never looked up or null-checked.
      ConstraintLayout ticketsDetailsConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_ticket_container;
      LinearLayout toolbarTicketContainer = rootView.findViewById(id);
      if (toolbarTicketContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTicketDetailsBinding((ConstraintLayout) rootView, constraintLayout2,
          deleteOption, deleteTicket, scrollView2, ticketDetailsFragmentContainer,
          ticketDetailsInfoContainer, ticketDetailsRedemptionContainer, ticketDetailsRedemptionLink,
          ticketInfoHeaderContainer, ticketsDetailsConstraintLayout, toolbar, toolbarTicketContainer);
    }
    // Reached only from a failed checked lookup. The message names the first of delete_option,
    // delete_ticket, the four ticket_details/ticket_info containers and link, toolbar or
    // toolbar_ticket_container that is missing, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
