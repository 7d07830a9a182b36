/*
 * Binds the ticket_details_item layout: a LinearLayout holding a label TextView and a value
 * TextView. inflate passes the new view to bind, which finds both children by id and fails with
 * the missing id's name if either is absent.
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

public final class TicketDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailValue;

  private TicketDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailLabel,
      @NonNull TextView detailValue) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate step
    // that calls addView on parent and so requires it to be non-null.
    View root = inflater.inflate(R.layout.ticket_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup's id, so if detail_label is found and detail_value is
    // not, the message names detail_value.
    missingId: {
      TextView detailLabel = rootView.findViewById(id = R.id.detail_label);
      if (detailLabel == null) {
        break missingId;
      }

      TextView detailValue = rootView.findViewById(id = R.id.detail_value);
      if (detailValue == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout, unlike the ConstraintLayout-rooted
      // bindings elsewhere in this package.
      return new TicketDetailsItemBinding((LinearLayout) rootView, detailLabel, detailValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
