/*
 * Wraps the simple_message_bottom_sheet layout: inflate builds the view and may attach it to a
 * parent, and bind finds the message text and the dismiss text. The field linearLayout is not
 * looked up; it is the root ConstraintLayout itself, so it and getRoot() return the same object.
 * bind throws a NullPointerException naming the first text view it cannot find.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

/**
 * A view binding class for the layout {@code R.layout.simple_message_bottom_sheet}.
 */
public final class SimpleMessageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetMessageText;

  @NonNull
  public final TextView dismissText;

  /**
   * Holds the same ConstraintLayout as rootView, assigned in bind from the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private SimpleMessageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetMessageText, @NonNull TextView dismissText,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.bottomSheetMessageText = bottomSheetMessageText;
    this.dismissText = dismissText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link SimpleMessageBottomSheetBinding} by inflating
   * {@code R.layout.simple_message_bottom_sheet}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link SimpleMessageBottomSheetBinding}.
   */
  @NonNull
  public static SimpleMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and addView below performs the attaching
    // when requested.
    View root = inflater.inflate(R.layout.simple_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMessageBottomSheetBinding bind(@NonNull View rootView) {
    // id records each lookup in turn so the code after the block can name the missing view; with
    // the message text found and dismissText absent, id is R.id.dismissText at the break.
    int id;
    missingId: {
      id = R.id.bottomSheetMessageText;
      TextView bottomSheetMessageText = rootView.findViewById(id);
      if (bottomSheetMessageText == null) {
        break missingId;
      }

      id = R.id.dismissText;
      TextView dismissText = rootView.findViewById(id);
      if (dismissText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new SimpleMessageBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetMessageText, dismissText, linearLayout);
    }
    // Reached only by a break, so id names the first text view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
