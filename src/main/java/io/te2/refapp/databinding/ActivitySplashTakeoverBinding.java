/*
 * Holds typed references to the views of the activity_splash_takeover layout, whose root must be a
 * ConstraintLayout. The inflate methods inflate the layout and pass its root to bind. bind finds
 * the four required children by id, failing at the first absent one, and returns an object
 * exposing them as final fields. The root itself is exposed twice, as getRoot() and as
 * splashBackground.
 */
package io.te2.refapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.takeover.TakeoverAnimationView;
import io.te2.refapp.R;

public final class ActivitySplashTakeoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerLogo;

  @NonNull
  public final ImageView centerLogoTakeover;

  @NonNull
  public final ConstraintLayout splashBackground;

  @NonNull
  public final TakeoverAnimationView takeoverAnimationView;

  @NonNull
  public final TextView textViewTakeover;

  private ActivitySplashTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerLogo, @NonNull ImageView centerLogoTakeover,
      @NonNull ConstraintLayout splashBackground,
      @NonNull TakeoverAnimationView takeoverAnimationView, @NonNull TextView textViewTakeover) {
    this.rootView = rootView;
    this.centerLogo = centerLogo;
    this.centerLogoTakeover = centerLogoTakeover;
    this.splashBackground = splashBackground;
    this.takeoverAnimationView = takeoverAnimationView;
    this.textViewTakeover = textViewTakeover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTakeoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.center_logo;
      ImageView centerLogo = rootView.findViewById(id);
      if (centerLogo == null) {
        break missingId;
      }

      id = R.id.center_logo_takeover;
      ImageView centerLogoTakeover = rootView.findViewById(id);
      if (centerLogoTakeover == null) {
        break missingId;
      }

      // The splash background is the root view itself, so no lookup is made and id is left
      // unchanged; a root of another type throws ClassCastException here.
      ConstraintLayout splashBackground = (ConstraintLayout) rootView;

      // The animation view is required like the two logos; if it is absent, the error names
      // takeoverAnimationView rather than anything found earlier.
      id = R.id.takeoverAnimationView;
      TakeoverAnimationView takeoverAnimationView = rootView.findViewById(id);
      if (takeoverAnimationView == null) {
        break missingId;
      }

      id = R.id.textView_takeover;
      TextView textViewTakeover = rootView.findViewById(id);
      if (textViewTakeover == null) {
        break missingId;
      }

      return new ActivitySplashTakeoverBinding((ConstraintLayout) rootView, centerLogo,
          centerLogoTakeover, splashBackground, takeoverAnimationView, textViewTakeover);
    }
    // id still holds the id whose lookup returned null, because every lookup assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
