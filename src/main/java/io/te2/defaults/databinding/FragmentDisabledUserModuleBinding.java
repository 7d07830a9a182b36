/*
 * Wraps the fragment_disabled_user_module layout, a LinearLayout root containing one RecyclerView.
 * bind looks up that RecyclerView by plugin_recycler_view and throws a NullPointerException naming
 * the id when it is absent, so the pluginRecyclerView field is never null.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class FragmentDisabledUserModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  private FragmentDisabledUserModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pluginRecyclerView) {
    this.rootView = rootView;
    this.pluginRecyclerView = pluginRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisabledUserModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisabledUserModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent decides below whether parent.addView runs, and a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disabled_user_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisabledUserModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.plugin_recycler_view;
      RecyclerView pluginRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDisabledUserModuleBinding((LinearLayout) rootView, pluginRecyclerView);
    }
    // Runs only when the one lookup returned null, so the name reported is always
    // plugin_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
