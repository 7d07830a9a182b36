/*
 * Binds add_ticket_fragment_holder, a LinearLayout root holding an AppBarLayout, a Toolbar and the
 * FrameLayout ticketDetailContainer. inflate creates the tree and passes it to bind. bind looks up
 * each child by id and returns a holder only when all three exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.te2.tickets.R;

public final class AddTicketFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout ticketDetailContainer;

  /**
   * This is the androidx appcompat Toolbar, so the view with this id must be that class; a
   * platform android.widget.Toolbar would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private AddTicketFragmentHolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout ticketDetailContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ticketDetailContainer = ticketDetailContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTicketFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_ticket_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTicketFragmentHolderBinding bind(@NonNull View rootView) {
    @NonNull
    AppBarLayout appBarLayout;

    @NonNull
    FrameLayout ticketDetailContainer;

    @NonNull
    Toolbar toolbar;

    // Tracks the id being searched, so the error path after the block can name it.
    int id;
    // Children are checked in the order appBarLayout, ticketDetailContainer, toolbar; the first
    // missing one ends the search.
    missingId: {
      id = R.id.appBarLayout;
      appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_container;
      ticketDetailContainer = rootView.findViewById(id);
      if (ticketDetailContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AddTicketFragmentHolderBinding((LinearLayout) rootView, appBarLayout,
          ticketDetailContainer, toolbar);
    }
    // getResourceName turns the failed id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
