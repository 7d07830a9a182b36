/*
 * Binds the list_item_link_only layout, exposing its divider and its link TextView. inflate
 * creates the view and passes it to bind, which checks both ids in turn and throws with the name
 * of the first one it cannot find.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class ListItemLinkOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewLink;

  private ListItemLinkOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView textViewLink) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewLink = textViewLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. If attachment is asked
    // for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_link_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null test, so the throw below always reports the
    // view whose lookup just failed.
    missingId: {
      View divider = rootView.findViewById(id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      TextView textViewLink = rootView.findViewById(id = R.id.textViewLink);
      if (textViewLink == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-id error.
      return new ListItemLinkOnlyBinding((ConstraintLayout) rootView, divider, textViewLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
