/*
 * Binds a search toolbar whose root is a Toolbar to typed fields for its back button, clear
 * button, text field, inner layout and voice button. inflate creates the toolbar and hands it to
 * bind. bind looks up the five children in a fixed order and throws as soon as one is missing,
 * naming that id. getRoot returns the Toolbar typed as such, so it can be passed where a Toolbar
 * is expected.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView eventSearchBack;

  @NonNull
  public final ImageView eventSearchClear;

  @NonNull
  public final EditText eventSearchEditText;

  /**
   * The ConstraintLayout found by id inside the toolbar; unlike the tag bindings, it is a child
   * and not the root.
   */
  @NonNull
  public final ConstraintLayout eventSearchLayout;

  @NonNull
  public final ImageView eventVoiceSearch;

  /**
   * Only bind calls this, after all five children have been found non-null.
   */
  private EventsSearchToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView eventSearchBack, @NonNull ImageView eventSearchClear,
      @NonNull EditText eventSearchEditText, @NonNull ConstraintLayout eventSearchLayout,
      @NonNull ImageView eventVoiceSearch) {
    this.rootView = rootView;
    this.eventSearchBack = eventSearchBack;
    this.eventSearchClear = eventSearchClear;
    this.eventSearchEditText = eventSearchEditText;
    this.eventSearchLayout = eventSearchLayout;
    this.eventVoiceSearch = eventVoiceSearch;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the Toolbar root rather than the parent,
    // and the parent only supplies layout params. Any attaching is done by addView below.
    View root = inflater.inflate(R.layout.events_search_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsSearchToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run back, clear, edit text, layout, voice. For example, a toolbar missing both the
    // clear button and the voice button reports only the clear button, because the first failure
    // breaks out before later lookups.
    missingId: {
      ImageView eventSearchBack = rootView.findViewById(R.id.event_search_back);
      if (eventSearchBack == null) {
        id = R.id.event_search_back;
        break missingId;
      }

      ImageView eventSearchClear = rootView.findViewById(R.id.event_search_clear);
      if (eventSearchClear == null) {
        id = R.id.event_search_clear;
        break missingId;
      }

      EditText eventSearchEditText = rootView.findViewById(R.id.event_search_edit_text);
      if (eventSearchEditText == null) {
        id = R.id.event_search_edit_text;
        break missingId;
      }

      ConstraintLayout eventSearchLayout = rootView.findViewById(R.id.event_search_layout);
      if (eventSearchLayout == null) {
        id = R.id.event_search_layout;
        break missingId;
      }

      ImageView eventVoiceSearch = rootView.findViewById(R.id.event_voice_search);
      if (eventVoiceSearch == null) {
        id = R.id.event_voice_search;
        break missingId;
      }

      // The cast expects the layout root to be a Toolbar and throws ClassCastException otherwise.
      return new EventsSearchToolbarBinding((Toolbar) rootView, eventSearchBack, eventSearchClear,
          eventSearchEditText, eventSearchLayout, eventVoiceSearch);
    }
    // Turns the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
