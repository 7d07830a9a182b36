/*
 * Holds the views of the dual_compatability_dont_see_tickets_tooltip_textview layout, whose root
 * must be a LinearLayout containing a TextView with id tooltip_action_body. Both inflate overloads
 * load that layout and hand the root to bind, which looks up the child and builds the holder, so
 * bind is where a missing view is detected.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class DualCompatabilityDontSeeTicketsTooltipTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipActionBody;

  private DualCompatabilityDontSeeTicketsTooltipTextviewBinding(
      @NonNull final LinearLayout rootView, @NonNull final TextView tooltipActionBody) {
    this.rootView = rootView;
    this.tooltipActionBody = tooltipActionBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualCompatabilityDontSeeTicketsTooltipTextviewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent with attach false means no parent layout parameters are applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualCompatabilityDontSeeTicketsTooltipTextviewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates detached even when attaching, so root is the inflated view and not the parent that
    // LayoutInflater returns on attach; attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.dual_compatability_dont_see_tickets_tooltip_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualCompatabilityDontSeeTicketsTooltipTextviewBinding bind(
      @NonNull final View rootView) {
    final TextView tooltipActionBody;
    int id;
    // The labelled block lets a failed lookup jump to the single error path below.
    missingId: {
      id = R.id.tooltip_action_body;
      tooltipActionBody = rootView.findViewById(id);
      if (tooltipActionBody == null) {
        break missingId;
      }

      // Root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new DualCompatabilityDontSeeTicketsTooltipTextviewBinding((LinearLayout) rootView,
          tooltipActionBody);
    }
    // The resource name, such as package:id/tooltip_action_body, lets the error name the missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
