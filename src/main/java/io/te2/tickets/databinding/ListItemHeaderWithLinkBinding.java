/*
 * Binds the list_item_header_with_link layout. inflate builds the tree and optionally attaches it,
 * and bind finds a divider View, a header TextView and a link ImageView by id and stores them with
 * the ConstraintLayout root. Binding is all-or-nothing: any missing child aborts it with a
 * NullPointerException naming that child's resource.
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

public final class ListItemHeaderWithLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final ImageView textViewHeaderLink;

  private ListItemHeaderWithLinkBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView textViewHeader, @NonNull ImageView textViewHeaderLink) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderLink = textViewHeaderLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderWithLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderWithLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attach below stays under this method's control;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_header_with_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderWithLinkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any view class under this id is accepted; the later lookups are
      // typed, and a mismatched class throws ClassCastException on assignment.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewHeaderLink;
      ImageView textViewHeaderLink = rootView.findViewById(id);
      if (textViewHeaderLink == null) {
        break missingId;
      }

      return new ListItemHeaderWithLinkBinding((ConstraintLayout) rootView, divider, textViewHeader,
          textViewHeaderLink);
    }
    // getResourceName turns the stored id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
