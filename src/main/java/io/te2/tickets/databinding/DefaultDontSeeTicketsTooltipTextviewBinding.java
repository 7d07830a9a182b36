/*
 * Binds default_dont_see_tickets_tooltip_textview, a LinearLayout root with one TextView,
 * tooltipBodyTv. inflate creates the tree and hands it to bind. bind looks the TextView up by id
 * and throws a NullPointerException naming the id when it is absent.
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

public final class DefaultDontSeeTicketsTooltipTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipBodyTv;

  private DefaultDontSeeTicketsTooltipTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tooltipBodyTv) {
    this.rootView = rootView;
    this.tooltipBodyTv = tooltipBodyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDontSeeTicketsTooltipTextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDontSeeTicketsTooltipTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.default_dont_see_tickets_tooltip_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDontSeeTicketsTooltipTextviewBinding bind(@NonNull View rootView) {
    @NonNull
    TextView tooltipBodyTv;

    // Holds the searched id, so the error path below can report it.
    int id;
    missingId: {
      id = R.id.tooltip_body_tv;
      tooltipBodyTv = rootView.findViewById(id);
      if (tooltipBodyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DefaultDontSeeTicketsTooltipTextviewBinding((LinearLayout) rootView,
          tooltipBodyTv);
    }
    // Reached only when tooltip_body_tv was not found; getResourceName supplies its full
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
