/*
 * Binds one logger list row: a LinearLayout root with a CustomTextView title inside it. Only the
 * title is looked up by id; loggerItemId is the root itself, so it and getRoot return the same
 * view.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class LoggerListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root instead of searching for an id.
   */
  @NonNull
  public final LinearLayout loggerItemId;

  @NonNull
  public final CustomTextView loggerListItemTitle;

  private LoggerListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loggerItemId, @NonNull CustomTextView loggerListItemTitle) {
    this.rootView = rootView;
    this.loggerItemId = loggerItemId;
    this.loggerListItemTitle = loggerListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation; the caller adds the row to its container.
   */
  @NonNull
  public static LoggerListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.logger_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerListViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error. id is only read after the title
      // lookup has set it.
      LinearLayout loggerItemId = (LinearLayout) rootView;

      id = R.id.logger_list_item_title;
      CustomTextView loggerListItemTitle = rootView.findViewById(id);
      if (loggerListItemTitle == null) {
        break missingId;
      }

      return new LoggerListViewItemBinding((LinearLayout) rootView, loggerItemId,
          loggerListItemTitle);
    }
    // Only the title lookup can reach this line, so the message always names
    // logger_list_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
