/*
 * Typed view binding for event_list_item_2, giving direct access to a card, an image, a title, a
 * guideline, a divider and two CustomTagView2 tags within the root ConstraintLayout. bind resolves
 * the seven children by ID in the order they are declared and stops with a NullPointerException
 * naming the first absent one; inflate builds the layout and delegates to bind.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.te2.core.CustomTagView2;

public final class EventListItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView anchorCv;

  @NonNull
  public final ImageView eventListItemIv;

  @NonNull
  public final TextView eventListItemTitleTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final CustomTagView2 tagOne;

  @NonNull
  public final CustomTagView2 tagTwo;

  private EventListItem2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView anchorCv,
      @NonNull ImageView eventListItemIv, @NonNull TextView eventListItemTitleTv,
      @NonNull Guideline guideline, @NonNull View itemDivider, @NonNull CustomTagView2 tagOne,
      @NonNull CustomTagView2 tagTwo) {
    this.rootView = rootView;
    this.anchorCv = anchorCv;
    this.eventListItemIv = eventListItemIv;
    this.eventListItemTitleTv = eventListItemTitleTv;
    this.guideline = guideline;
    this.itemDivider = itemDivider;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated and returned without being attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here; adding to it happens next and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.event_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItem2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every check below jumps out of this block on failure, skipping the constructor call and
    // landing on the error path with id set to the missing view.
    missingId: {
      id = R.id.anchor_cv;
      CardView anchorCv = rootView.findViewById(id);
      if (anchorCv == null) {
        break missingId;
      }

      id = R.id.event_list_item_iv;
      ImageView eventListItemIv = rootView.findViewById(id);
      if (eventListItemIv == null) {
        break missingId;
      }

      id = R.id.event_list_item_title_tv;
      TextView eventListItemTitleTv = rootView.findViewById(id);
      if (eventListItemTitleTv == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child and must be present, even though it only
      // positions other views.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      // The two tags are separate views with their own IDs; both must exist or binding fails.
      id = R.id.tag_one;
      CustomTagView2 tagOne = rootView.findViewById(id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tag_two;
      CustomTagView2 tagTwo = rootView.findViewById(id);
      if (tagTwo == null) {
        break missingId;
      }

      return new EventListItem2Binding((ConstraintLayout) rootView, anchorCv, eventListItemIv,
          eventListItemTitleTv, guideline, itemDivider, tagOne, tagTwo);
    }
    // Runs only after a break and builds the message from the failed ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
