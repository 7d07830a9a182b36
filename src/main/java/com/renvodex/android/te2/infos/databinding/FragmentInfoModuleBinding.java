/*
 * Wraps fragment_info_module: a FrameLayout root with an inner FrameLayout info_container and a
 * LinearLayout progress_container. bind fetches both by id into final fields. inflate always goes
 * through bind, so a binding is never returned with a missing view.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class FragmentInfoModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, distinct from the FrameLayout root even though both have the same type.
   */
  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final LinearLayout progressContainer;

  private FragmentInfoModuleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout infoContainer, @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The optional addView then
    // attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.fragment_info_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view, so the exception names it.
    // For example, a missing progress_container yields its name.
    missingId: {
      id = R.id.info_container;
      FrameLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmentInfoModuleBinding((FrameLayout) rootView, infoContainer, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
