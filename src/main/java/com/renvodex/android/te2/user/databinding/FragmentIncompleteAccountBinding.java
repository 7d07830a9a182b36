/*
 * Binds the incomplete-account screen, a ConstraintLayout root with a toolbar, title and message
 * texts, and a complete-now button. bind looks up the four children by id in a fixed order and
 * fills incompleteAccount with the root itself. It breaks to one error path naming the first id
 * not found. A returned instance holds every view, and incompleteAccount and getRoot() are the
 * same object.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class FragmentIncompleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeNowButton;

  /**
   * Never looked up by id; bind sets it to the root view, so it mirrors rootView.
   */
  @NonNull
  public final ConstraintLayout incompleteAccount;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentIncompleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button completeNowButton, @NonNull ConstraintLayout incompleteAccount,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.completeNowButton = completeNowButton;
    this.incompleteAccount = incompleteAccount;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root for bind; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_incomplete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncompleteAccountBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.completeNowButton;
      Button completeNowButton = rootView.findViewById(id);
      if (completeNowButton == null) {
        break missingId;
      }

      // Placed between lookups, this cast also checks the root type: a root that is not a
      // ConstraintLayout throws ClassCastException before messageTextView is searched.
      ConstraintLayout incompleteAccount = (ConstraintLayout) rootView;

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentIncompleteAccountBinding((ConstraintLayout) rootView, completeNowButton,
          incompleteAccount, messageTextView, titleTextView, toolbar);
    }
    // For example, if the title and toolbar are both absent, the title is checked first, so the
    // message names only <package>:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
