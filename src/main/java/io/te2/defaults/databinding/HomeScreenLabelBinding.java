/*
 * Wraps the single TextView that forms the whole home_screen_label layout. With no children to
 * look up, bind only checks for null and casts, so getRoot and homeScreenLabel return the same
 * view.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class HomeScreenLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeScreenLabel;

  private HomeScreenLabelBinding(@NonNull TextView rootView, @NonNull TextView homeScreenLabel) {
    this.rootView = rootView;
    this.homeScreenLabel = homeScreenLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The label is inflated unattached so bind receives the TextView itself; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_screen_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenLabelBinding bind(@NonNull View rootView) {
    // This null check takes the place of the labeled lookup block used elsewhere, so a null root
    // fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView homeScreenLabel = (TextView) rootView;

    return new HomeScreenLabelBinding((TextView) rootView, homeScreenLabel);
  }
}
