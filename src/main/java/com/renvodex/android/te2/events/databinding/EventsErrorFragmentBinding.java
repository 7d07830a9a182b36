/*
 * Binds an error screen, made of an image and a text view under a ConstraintLayout root, to typed
 * fields. inflate creates the layout and calls bind. bind finds the image, then the text, and
 * throws with the resource name of the first one missing. The public topCard and the private root
 * are the same ConstraintLayout.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  @NonNull
  public final TextView serverErrorText;

  /**
   * This is the root itself, not a child looked up by id, so it is always present once bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout topCard;

  private EventsErrorFragmentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static EventsErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the screen's own root, with the parent used only
    // for layout params. Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.events_error_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsErrorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The image is checked before the text, so a layout missing both reports only the image's id.
    missingId: {
      ImageView networkErrorImage = rootView.findViewById(R.id.network_error_image);
      if (networkErrorImage == null) {
        id = R.id.network_error_image;
        break missingId;
      }

      TextView serverErrorText = rootView.findViewById(R.id.server_error_text);
      if (serverErrorText == null) {
        id = R.id.server_error_text;
        break missingId;
      }

      // Needs no null check because it is rootView itself. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout topCard = (ConstraintLayout) rootView;

      return new EventsErrorFragmentBinding((ConstraintLayout) rootView, networkErrorImage,
          serverErrorText, topCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
