/*
 * Binds the about-app screen: a LinearLayout root holding an app logo image and five text views
 * for the app name, build credit, powered-by line, supported languages and version. inflate builds
 * the tree from info_about_app_layout and passes it to bind, which finds each child by id and
 * stops at the first one that is absent. The returned binding keeps one final reference per view
 * for as long as that tree is used.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class InfoAboutAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView infoAppName;

  @NonNull
  public final TextView infoBuildBy;

  @NonNull
  public final TextView infoPoweredBy;

  @NonNull
  public final TextView infoSupportedLanguages;

  @NonNull
  public final TextView infoVersionBuild;

  /**
   * Receives views that bind has already checked for null.
   */
  private InfoAboutAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView infoAppName, @NonNull TextView infoBuildBy,
      @NonNull TextView infoPoweredBy, @NonNull TextView infoSupportedLanguages,
      @NonNull TextView infoVersionBuild) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.infoAppName = infoAppName;
    this.infoBuildBy = infoBuildBy;
    this.infoPoweredBy = infoPoweredBy;
    this.infoSupportedLanguages = infoSupportedLanguages;
    this.infoVersionBuild = infoVersionBuild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static InfoAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent, the
    // addView call below fails.
    View root = inflater.inflate(R.layout.info_about_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast to that type once every child has been
   * found.
   */
  @NonNull
  public static InfoAboutAppLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Six lookups in this order; the first one that returns null ends the block, and its id is
      // the one reported.
      id = R.id.appLogo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.info_app_name;
      TextView infoAppName = rootView.findViewById(id);
      if (infoAppName == null) {
        break missingId;
      }

      id = R.id.info_build_by;
      TextView infoBuildBy = rootView.findViewById(id);
      if (infoBuildBy == null) {
        break missingId;
      }

      id = R.id.info_powered_by;
      TextView infoPoweredBy = rootView.findViewById(id);
      if (infoPoweredBy == null) {
        break missingId;
      }

      id = R.id.info_supported_languages;
      TextView infoSupportedLanguages = rootView.findViewById(id);
      if (infoSupportedLanguages == null) {
        break missingId;
      }

      id = R.id.info_version_build;
      TextView infoVersionBuild = rootView.findViewById(id);
      if (infoVersionBuild == null) {
        break missingId;
      }

      return new InfoAboutAppLayoutBinding((LinearLayout) rootView, appLogo, infoAppName,
          infoBuildBy, infoPoweredBy, infoSupportedLanguages, infoVersionBuild);
    }
    // Reports the failing view by resource name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
