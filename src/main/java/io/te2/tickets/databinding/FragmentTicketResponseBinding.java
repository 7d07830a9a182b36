/*
 * Binds the fragment_ticket_response layout. inflate creates the view tree and optionally attaches
 * it, and bind collects the dismiss and message TextViews and an ImageView by id, storing them
 * with the ConstraintLayout root. Lookups run in a fixed order, and the first missing view aborts
 * binding with a NullPointerException carrying its resource name.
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

public final class FragmentTicketResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dismissTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  private FragmentTicketResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dismissTextView,
      @NonNull ImageView imageView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dismissTextView = dismissTextView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the explicit addView below
    // does the attach, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_ticket_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketResponseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other views this one is not searched for; a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.dismissTextView;
      TextView dismissTextView = rootView.findViewById(id);
      if (dismissTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      return new FragmentTicketResponseBinding((ConstraintLayout) rootView, constraintLayout,
          dismissTextView, imageView, messageTextView);
    }
    // Reached only by a break, with id still holding the lookup that returned null; for example,
    // it holds imageView when dismissTextView was found but imageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
