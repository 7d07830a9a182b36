/*
 * Wraps the opening_hours_item layout with direct references to its clock icon and two text views.
 * inflate builds the tree, and bind then looks up each child by id, throwing a
 * NullPointerException that names the first one missing.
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

public final class OpeningHoursItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clock;

  /**
   * Same object as the root: bind fills it by casting rootView, so anything done through it also
   * applies to getRoot().
   */
  @NonNull
  public final LinearLayout openingHours;

  @NonNull
  public final TextView tvIsOpen;

  @NonNull
  public final TextView tvOpenHours;

  private OpeningHoursItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clock,
      @NonNull LinearLayout openingHours, @NonNull TextView tvIsOpen,
      @NonNull TextView tvOpenHours) {
    this.rootView = rootView;
    this.clock = clock;
    this.openingHours = openingHours;
    this.tvIsOpen = tvIsOpen;
    this.tvOpenHours = tvOpenHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opening_hours_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHoursItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clock;
      ImageView clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      // No lookup here, since the root is this layout itself. The cast throws a
      // ClassCastException, not the missing-id NullPointerException, if the root is not a
      // LinearLayout. id still holds R.id.clock at this point, but every later break sets id
      // first.
      LinearLayout openingHours = (LinearLayout) rootView;

      id = R.id.tvIsOpen;
      TextView tvIsOpen = rootView.findViewById(id);
      if (tvIsOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenHours;
      TextView tvOpenHours = rootView.findViewById(id);
      if (tvOpenHours == null) {
        break missingId;
      }

      return new OpeningHoursItemBinding((LinearLayout) rootView, clock, openingHours, tvIsOpen,
          tvOpenHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
