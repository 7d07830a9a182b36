/*
 * Binds the legacy_passes_view layout. inflate creates the tree and optionally attaches it, and
 * bind resolves an action TextView, a description LinearLayout, an icon ImageView and a title
 * TextView by id, keeping them with the ConstraintLayout root. Lookups run in a fixed order, and
 * the first one that returns null stops binding with a NullPointerException naming that id's
 * resource.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class LegacyPassesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView legacyAction;

  @NonNull
  public final LinearLayout legacyDescriptionContainer;

  @NonNull
  public final ImageView legacyIcon;

  @NonNull
  public final TextView legacyTitle;

  private LegacyPassesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView legacyAction, @NonNull LinearLayout legacyDescriptionContainer,
      @NonNull ImageView legacyIcon, @NonNull TextView legacyTitle) {
    this.rootView = rootView;
    this.legacyAction = legacyAction;
    this.legacyDescriptionContainer = legacyDescriptionContainer;
    this.legacyIcon = legacyIcon;
    this.legacyTitle = legacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyPassesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyPassesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.legacy_passes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyPassesViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break skips the remaining lookups and the constructor, leaving id set to the absent
    // view; for example, with no legacy_icon the message names legacy_icon even if legacy_title is
    // also missing.
    missingId: {
      id = R.id.legacy_action;
      TextView legacyAction = rootView.findViewById(id);
      if (legacyAction == null) {
        break missingId;
      }

      id = R.id.legacy_description_container;
      LinearLayout legacyDescriptionContainer = rootView.findViewById(id);
      if (legacyDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.legacy_icon;
      ImageView legacyIcon = rootView.findViewById(id);
      if (legacyIcon == null) {
        break missingId;
      }

      id = R.id.legacy_title;
      TextView legacyTitle = rootView.findViewById(id);
      if (legacyTitle == null) {
        break missingId;
      }

      // Every field is non-null once this runs; the cast requires the root to be a
      // ConstraintLayout.
      return new LegacyPassesViewBinding((ConstraintLayout) rootView, legacyAction,
          legacyDescriptionContainer, legacyIcon, legacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
