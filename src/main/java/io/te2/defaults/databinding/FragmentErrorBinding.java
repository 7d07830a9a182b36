/*
 * Binds the fragment_error layout, whose ConstraintLayout root holds a network error ImageView and
 * a server error TextView. bind checks those two children by id in order and throws on the first
 * missing one. topCard is not looked up but is the root itself, so topCard and getRoot return the
 * same object.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  @NonNull
  public final TextView serverErrorText;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout topCard;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.network_error_image;
      ImageView networkErrorImage = (ImageView) rootView.findViewById(id);
      if (networkErrorImage == null) {
        break missingId;
      }

      id = R.id.server_error_text;
      TextView serverErrorText = (TextView) rootView.findViewById(id);
      if (serverErrorText == null) {
        break missingId;
      }

      // topCard is the root itself rather than a child found by id, and it is cast to
      // ConstraintLayout just like rootView.
      ConstraintLayout topCard = (ConstraintLayout) rootView;

      return new FragmentErrorBinding((ConstraintLayout) rootView, networkErrorImage,
          serverErrorText, topCard);
    }
    // If network_error_image is missing, id still holds it here, and the message names it even
    // when server_error_text is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
