/*
 * Gives typed access to the two views of the list_item_horizontal_tickets_list layout: a divider
 * and the tickets RecyclerView. Callers either inflate the layout, which hands the new view to
 * bind, or call bind on a view that is already inflated. Either way, bind looks up each child by
 * id and builds the binding only when both are present; otherwise it throws.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class ListItemHorizontalTicketsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewTickets;

  private ListItemHorizontalTicketsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recyclerViewTickets) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerViewTickets = recyclerViewTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_horizontal_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalTicketsListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the id of the missing view. For example, with divider found but
    // recyclerView_tickets absent, the message names recyclerView_tickets.
    missingId: {
      View divider = rootView.findViewById(id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      RecyclerView recyclerViewTickets = rootView.findViewById(id = R.id.recyclerView_tickets);
      if (recyclerViewTickets == null) {
        break missingId;
      }

      return new ListItemHorizontalTicketsListBinding((ConstraintLayout) rootView, divider,
          recyclerViewTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
