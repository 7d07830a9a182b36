/*
 * Holds references to the view_multivenue_venue_title layout's logo image and title text. Its
 * LinearLayout root is exposed both by getRoot() and as toolbarInfoLayout. bind resolves the two
 * children by id and throws a NullPointerException naming the first one absent.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class ViewMultivenueVenueTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout toolbarInfoLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView venueTitleText;

  private ViewMultivenueVenueTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolbarInfoLayout, @NonNull ImageView toolbarLogo,
      @NonNull TextView venueTitleText) {
    this.rootView = rootView;
    this.toolbarInfoLayout = toolbarInfoLayout;
    this.toolbarLogo = toolbarLogo;
    this.venueTitleText = venueTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultivenueVenueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultivenueVenueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.view_multivenue_venue_title, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultivenueVenueTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before id is first set, so a non-LinearLayout root throws a
      // ClassCastException and never reaches the missing-id message.
      LinearLayout toolbarInfoLayout = (LinearLayout) rootView;

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.venue_title_text;
      TextView venueTitleText = rootView.findViewById(id);
      if (venueTitleText == null) {
        break missingId;
      }

      return new ViewMultivenueVenueTitleBinding((LinearLayout) rootView, toolbarInfoLayout,
          toolbarLogo, venueTitleText);
    }
    // If toolbar_logo is missing, id is R.id.toolbar_logo here and venue_title_text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
