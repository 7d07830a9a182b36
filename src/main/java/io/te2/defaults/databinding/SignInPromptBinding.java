/*
 * Binds the sign_in_prompt layout into a caller-supplied container and exposes its dismiss button,
 * fragment container, overlay and card container. Unlike the other bindings it has no detached
 * inflate. inflate always attaches to the parent and then binds the parent itself, so getRoot()
 * returns that parent.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;
import io.te2.defaults.views.InterceptableCardView;

public final class SignInPromptBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is typed as a plain
   * View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final FrameLayout fragmentContainerSignIn;

  @NonNull
  public final View overlayView;

  @NonNull
  public final InterceptableCardView signInContainer;

  private SignInPromptBinding(@NonNull View rootView, @NonNull Button dismissButton,
      @NonNull FrameLayout fragmentContainerSignIn, @NonNull View overlayView,
      @NonNull InterceptableCardView signInContainer) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.fragmentContainerSignIn = fragmentContainerSignIn;
    this.overlayView = overlayView;
    this.signInContainer = signInContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInPromptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, which is
    // why bind is given parent rather than the return value.
    inflater.inflate(R.layout.sign_in_prompt, parent);
    // Lookups search the whole parent, so a view already in parent with one of these ids may be
    // found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static SignInPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fragment_container_sign_in;
      FrameLayout fragmentContainerSignIn = rootView.findViewById(id);
      if (fragmentContainerSignIn == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.sign_in_container;
      InterceptableCardView signInContainer = rootView.findViewById(id);
      if (signInContainer == null) {
        break missingId;
      }

      return new SignInPromptBinding(rootView, dismissButton, fragmentContainerSignIn, overlayView,
          signInContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
