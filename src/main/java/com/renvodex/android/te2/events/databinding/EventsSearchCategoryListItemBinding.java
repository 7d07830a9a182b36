/*
 * Binds one search category row, an icon and a name text view under a ConstraintLayout root, to
 * typed fields. inflate creates the row and passes it to bind. bind finds the icon, then the name,
 * and throws with the first missing id's resource name, so a returned holder always has both
 * children.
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

public final class EventsSearchCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventsSearchCategoryItemIconIv;

  @NonNull
  public final TextView eventsSearchCategoryItemNameTv;

  private EventsSearchCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventsSearchCategoryItemIconIv,
      @NonNull TextView eventsSearchCategoryItemNameTv) {
    this.rootView = rootView;
    this.eventsSearchCategoryItemIconIv = eventsSearchCategoryItemIconIv;
    this.eventsSearchCategoryItemNameTv = eventsSearchCategoryItemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsSearchCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root's layout_* attributes have no parent to resolve
    // against. Use the three-argument overload when the row needs the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsSearchCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the row root itself, and the parent supplies only
    // layout params. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.events_search_category_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsSearchCategoryListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The icon is looked up first; if it is missing, its id is recorded and the name view is never
    // searched.
    missingId: {
      ImageView eventsSearchCategoryItemIconIv = rootView.findViewById(R.id.events_search_category_item_icon_iv);
      if (eventsSearchCategoryItemIconIv == null) {
        id = R.id.events_search_category_item_icon_iv;
        break missingId;
      }

      TextView eventsSearchCategoryItemNameTv = rootView.findViewById(R.id.events_search_category_item_name_tv);
      if (eventsSearchCategoryItemNameTv == null) {
        id = R.id.events_search_category_item_name_tv;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new EventsSearchCategoryListItemBinding((ConstraintLayout) rootView,
          eventsSearchCategoryItemIconIv, eventsSearchCategoryItemNameTv);
    }
    // Converts the recorded id into its full resource name so the error message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
