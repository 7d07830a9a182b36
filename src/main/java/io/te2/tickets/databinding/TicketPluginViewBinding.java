/*
 * Binds the ticket_plugin_view layout. Its root is a TicketPluginView holding a header, a legacy
 * passes view, a loading FrameLayout, the no-tickets, error and list views, and a ConstraintLayout
 * container. Five of these fields are nested bindings: bind finds the root of each included layout
 * by id and delegates to that layout's own bind, so one call here checks the whole tree. Lookups
 * run in the order written and stop at the first failure, whether that is a missing id here or one
 * inside a nested bind.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;
import io.te2.tickets.view.TicketPluginView;

public final class TicketPluginViewBinding implements ViewBinding {
  @NonNull
  private final TicketPluginView rootView;

  @NonNull
  public final ListItemHeaderWithLinkBinding header;

  @NonNull
  public final LegacyPassesViewBinding legacyPassesView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NoTicketsViewBinding noTicketsView;

  @NonNull
  public final TicketErrorViewBinding ticketErrorView;

  @NonNull
  public final TicketListViewBinding ticketListView;

  /**
   * ticketPluginView is the root object itself, the same instance that getRoot returns.
   */
  @NonNull
  public final TicketPluginView ticketPluginView;

  @NonNull
  public final ConstraintLayout ticketsViewsContainer;

  private TicketPluginViewBinding(@NonNull TicketPluginView rootView,
      @NonNull ListItemHeaderWithLinkBinding header,
      @NonNull LegacyPassesViewBinding legacyPassesView, @NonNull FrameLayout loadingView,
      @NonNull NoTicketsViewBinding noTicketsView, @NonNull TicketErrorViewBinding ticketErrorView,
      @NonNull TicketListViewBinding ticketListView, @NonNull TicketPluginView ticketPluginView,
      @NonNull ConstraintLayout ticketsViewsContainer) {
    this.rootView = rootView;
    this.header = header;
    this.legacyPassesView = legacyPassesView;
    this.loadingView = loadingView;
    this.noTicketsView = noTicketsView;
    this.ticketErrorView = ticketErrorView;
    this.ticketListView = ticketListView;
    this.ticketPluginView = ticketPluginView;
    this.ticketsViewsContainer = ticketsViewsContainer;
  }

  @Override
  @NonNull
  public TicketPluginView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPluginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPluginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a TicketPluginView, because bind casts it to that type. The parent
    // only supplies layout params unless attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.ticket_plugin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPluginViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup. For example, if every child up to ticket_list_view is
    // found but tickets_views_container is not, id holds tickets_views_container, because the cast
    // to TicketPluginView does not assign it.
    missingId: {
      View header = rootView.findViewById(id = R.id.header);
      if (header == null) {
        break missingId;
      }
      // ListItemHeaderWithLinkBinding.bind runs on the header view before the next lookup, so any
      // exception it throws ends this bind here.
      ListItemHeaderWithLinkBinding binding_header = ListItemHeaderWithLinkBinding.bind(header);

      View legacyPassesView = rootView.findViewById(id = R.id.legacy_passes_view);
      if (legacyPassesView == null) {
        break missingId;
      }
      LegacyPassesViewBinding binding_legacyPassesView = LegacyPassesViewBinding.bind(legacyPassesView);

      // loadingView is a plain FrameLayout, not an included layout, so it is used directly without
      // a nested bind.
      FrameLayout loadingView = rootView.findViewById(id = R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      View noTicketsView = rootView.findViewById(id = R.id.no_tickets_view);
      if (noTicketsView == null) {
        break missingId;
      }
      NoTicketsViewBinding binding_noTicketsView = NoTicketsViewBinding.bind(noTicketsView);

      View ticketErrorView = rootView.findViewById(id = R.id.ticket_error_view);
      if (ticketErrorView == null) {
        break missingId;
      }
      TicketErrorViewBinding binding_ticketErrorView = TicketErrorViewBinding.bind(ticketErrorView);

      View ticketListView = rootView.findViewById(id = R.id.ticket_list_view);
      if (ticketListView == null) {
        break missingId;
      }
      // This builds the full TicketListViewBinding, which in turn binds its two link items and its
      // horizontal list. A missing view at any of those levels stops this method here.
      TicketListViewBinding binding_ticketListView = TicketListViewBinding.bind(ticketListView);

      // The cast needs no id and cannot break to missingId. A root of another type throws
      // ClassCastException instead.
      TicketPluginView ticketPluginView = (TicketPluginView) rootView;

      // The container is looked up last, after every nested binding is built. A missing container
      // is therefore reported only when every earlier view, including those inside the nested
      // layouts, was found.
      ConstraintLayout ticketsViewsContainer = rootView.findViewById(id = R.id.tickets_views_container);
      if (ticketsViewsContainer == null) {
        break missingId;
      }

      return new TicketPluginViewBinding((TicketPluginView) rootView, binding_header,
          binding_legacyPassesView, loadingView, binding_noTicketsView, binding_ticketErrorView,
          binding_ticketListView, ticketPluginView, ticketsViewsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
