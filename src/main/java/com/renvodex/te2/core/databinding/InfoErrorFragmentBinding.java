/*
 * Wraps the info_error_fragment layout: inflate builds the tree and may add it to a parent, and
 * bind finds the network error image and the server error text. The topCard field and the root are
 * the same ConstraintLayout object, so no separate lookup exists for it. bind throws a
 * NullPointerException naming the first child it could not find.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

/**
 * A view binding class for the layout {@code R.layout.info_error_fragment}.
 */
public final class InfoErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  @NonNull
  public final TextView serverErrorText;

  /**
   * Set in bind to the root view itself, so getRoot() and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout topCard;

  private InfoErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView networkErrorImage, @NonNull TextView serverErrorText,
      @NonNull ConstraintLayout topCard) {
    this.rootView = rootView;
    this.networkErrorImage = networkErrorImage;
    this.serverErrorText = serverErrorText;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link InfoErrorFragmentBinding} by inflating
   * {@code R.layout.info_error_fragment}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link InfoErrorFragmentBinding}.
   */
  @NonNull
  public static InfoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while adding the view is done
    // separately by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.info_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoErrorFragmentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the code after the labeled block can report which child was
    // missing; with the image found and the text absent, id ends as R.id.server_error_text.
    int id;
    missingId: {
      id = R.id.network_error_image;
      ImageView networkErrorImage = rootView.findViewById(id);
      if (networkErrorImage == null) {
        break missingId;
      }

      id = R.id.server_error_text;
      TextView serverErrorText = rootView.findViewById(id);
      if (serverErrorText == null) {
        break missingId;
      }

      // topCard needs no lookup and no null check because it is the root; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout topCard = (ConstraintLayout) rootView;

      return new InfoErrorFragmentBinding((ConstraintLayout) rootView, networkErrorImage,
          serverErrorText, topCard);
    }
    // Reached only by a break from the block above, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
