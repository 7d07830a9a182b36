/*
 * Binds the descriptive_plugin_view layout, whose LinearLayout root holds a description TextView,
 * an icon ImageView and a title TextView. inflate creates the root, optionally adds it to parent
 * and passes it to bind. bind resolves description, icon and title in that order, then either
 * returns the filled holder or throws naming the first id it could not find.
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

public final class DescriptivePluginViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind expects the layout's root to be one; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pluginDescription;

  @NonNull
  public final ImageView pluginIcon;

  @NonNull
  public final TextView pluginTitle;

  private DescriptivePluginViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pluginDescription, @NonNull ImageView pluginIcon,
      @NonNull TextView pluginTitle) {
    this.rootView = rootView;
    this.pluginDescription = pluginDescription;
    this.pluginIcon = pluginIcon;
    this.pluginTitle = pluginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptivePluginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptivePluginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the third argument false keeps the inflater from
    // attaching and leaves that to the check below.
    View root = inflater.inflate(R.layout.descriptive_plugin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptivePluginViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.plugin_description;
      TextView pluginDescription = (TextView) rootView.findViewById(id);
      if (pluginDescription == null) {
        break missingId;
      }

      id = R.id.plugin_icon;
      ImageView pluginIcon = (ImageView) rootView.findViewById(id);
      if (pluginIcon == null) {
        break missingId;
      }

      // Checked last; a layout with both icon and title absent fails at plugin_icon and never
      // reaches this lookup.
      id = R.id.plugin_title;
      TextView pluginTitle = (TextView) rootView.findViewById(id);
      if (pluginTitle == null) {
        break missingId;
      }

      return new DescriptivePluginViewBinding((LinearLayout) rootView, pluginDescription,
          pluginIcon, pluginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
