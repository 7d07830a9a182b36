/*
 * Wraps the fragment_ticket_pager layout. The static inflate overloads inflate it, optionally
 * attach it to a parent, and pass the root to bind. bind looks up an ImageView and a ViewPager by
 * id and keeps them in final fields with the FrameLayout root. A missing child ends binding with a
 * NullPointerException that names its resource.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.te2.tickets.R;

public final class FragmentTicketPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView constraintLayout;

  @NonNull
  public final ViewPager ticketPager;

  private FragmentTicketPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView constraintLayout, @NonNull ViewPager ticketPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ticketPager = ticketPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the attach is
    // done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ticket_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketPagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ImageView constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ticketPager;
      ViewPager ticketPager = rootView.findViewById(id);
      if (ticketPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTicketPagerBinding((FrameLayout) rootView, constraintLayout, ticketPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
