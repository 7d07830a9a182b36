/*
 * Binds the ticket_list_view layout, a LinearLayout that includes two link-only items and a
 * horizontal tickets list. Its fields are child bindings rather than plain views: bind finds the
 * root of each included layout by id and hands it to ListItemLinkOnlyBinding.bind or
 * ListItemHorizontalTicketsListBinding.bind. Those methods then check their own children. The root
 * LinearLayout is exposed both through getRoot and as ticketListView.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TicketListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemLinkOnlyBinding addTicketLink;

  @NonNull
  public final ListItemHorizontalTicketsListBinding horizontalRecycler;

  /**
   * addTicketLink and shopTicketsLink are separate ListItemLinkOnlyBinding instances over two
   * copies of the same layout, each with its own divider and link view.
   */
  @NonNull
  public final ListItemLinkOnlyBinding shopTicketsLink;

  @NonNull
  public final LinearLayout ticketListView;

  private TicketListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemLinkOnlyBinding addTicketLink,
      @NonNull ListItemHorizontalTicketsListBinding horizontalRecycler,
      @NonNull ListItemLinkOnlyBinding shopTicketsLink, @NonNull LinearLayout ticketListView) {
    this.rootView = rootView;
    this.addTicketLink = addTicketLink;
    this.horizontalRecycler = horizontalRecycler;
    this.shopTicketsLink = shopTicketsLink;
    this.ticketListView = ticketListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params. Attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ticket_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View addTicketLink = rootView.findViewById(id = R.id.add_ticket_link);
      if (addTicketLink == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the included view lacks divider or
      // textViewLink. That message names the inner id, not add_ticket_link, and the later lookups
      // never run.
      ListItemLinkOnlyBinding binding_addTicketLink = ListItemLinkOnlyBinding.bind(addTicketLink);

      View horizontalRecycler = rootView.findViewById(id = R.id.horizontal_recycler);
      if (horizontalRecycler == null) {
        break missingId;
      }
      // The included list must hold both a divider and recyclerView_tickets, or
      // ListItemHorizontalTicketsListBinding.bind throws here.
      ListItemHorizontalTicketsListBinding binding_horizontalRecycler = ListItemHorizontalTicketsListBinding.bind(horizontalRecycler);

      View shopTicketsLink = rootView.findViewById(id = R.id.shop_tickets_link);
      if (shopTicketsLink == null) {
        break missingId;
      }
      ListItemLinkOnlyBinding binding_shopTicketsLink = ListItemLinkOnlyBinding.bind(shopTicketsLink);

      // ticketListView needs no lookup: it is the root, the same object passed as rootView below.
      LinearLayout ticketListView = (LinearLayout) rootView;

      return new TicketListViewBinding((LinearLayout) rootView, binding_addTicketLink,
          binding_horizontalRecycler, binding_shopTicketsLink, ticketListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
