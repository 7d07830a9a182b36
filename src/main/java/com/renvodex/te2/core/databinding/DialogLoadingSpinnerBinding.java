/*
 * Builds a binding for the dialog_loading_spinner layout in which the caller's parent view, not a
 * freshly inflated view, becomes the binding root. inflate adds the layout's views into that
 * parent and then calls bind on the parent, which finds the progress bar anywhere beneath it. bind
 * throws a NullPointerException naming the progress bar resource when no such view exists.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

import java.util.Objects;

public final class DialogLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogLoadingSpinnerBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the binding root is the parent itself; without one there
    // would be nothing to bind against.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to the non-null parent, and its return
    // value is ignored because the parent is what gets bound next.
    inflater.inflate(R.layout.dialog_loading_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLoadingSpinnerBinding bind(@NonNull View rootView) {
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    // The lookup searches the whole subtree of rootView, so a parent that already holds another
    // view with the same ID may return that view instead.
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.progressBar)));
    }

    return new DialogLoadingSpinnerBinding((View) rootView, progressBar);
  }
}
