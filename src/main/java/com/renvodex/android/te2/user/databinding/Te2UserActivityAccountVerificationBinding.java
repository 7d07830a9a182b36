/*
 * Binds the account verification screen: a ScrollView root and nine views found beneath it by ID.
 * Among these are a LinearLayout that acts as the resend-email control and a stub for a middle
 * section. inflate builds the tree and passes it to bind. bind refuses to create a binding unless
 * all nine views are found.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomButton;
import com.renvodex.te2.core.view.CustomTextView;

public final class Te2UserActivityAccountVerificationBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns. bind casts the received view to ScrollView, so the layout
   * must start with one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView accountVerificationDescriptionTextView;

  @NonNull
  public final CustomTextView accountVerificationFooterEmailTextView;

  /**
   * Unlike its neighbours, this ID has no TextView suffix, but it is looked up and typed the same
   * way as the other text views.
   */
  @NonNull
  public final CustomTextView accountVerificationFooterMessage;

  /**
   * Holds the stub object only. After inflation it leaves the tree, but this field still points at
   * the stub.
   */
  @NonNull
  public final ViewStub accountVerificationMiddleSectionStub;

  /**
   * Typed as a LinearLayout, not a button class. Callers therefore get layout methods on it. If
   * the view found under this ID is not a LinearLayout, assigning it throws ClassCastException.
   */
  @NonNull
  public final LinearLayout accountVerificationResendEmailButton;

  @NonNull
  public final CustomTextView accountVerificationResendEmailTextView;

  /**
   * A LinearLayout found by ID beneath the ScrollView. It is a separate view from rootView, and
   * getRoot never returns it.
   */
  @NonNull
  public final LinearLayout accountVerificationRoot;

  @NonNull
  public final CustomButton accountVerificationSubmitButton;

  @NonNull
  public final CustomTextView accountVerificationTitleTextView;

  /**
   * Private, and called only from bind once all nine lookups have succeeded. It stores references
   * without checking them.
   */
  private Te2UserActivityAccountVerificationBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView accountVerificationDescriptionTextView,
      @NonNull CustomTextView accountVerificationFooterEmailTextView,
      @NonNull CustomTextView accountVerificationFooterMessage,
      @NonNull ViewStub accountVerificationMiddleSectionStub,
      @NonNull LinearLayout accountVerificationResendEmailButton,
      @NonNull CustomTextView accountVerificationResendEmailTextView,
      @NonNull LinearLayout accountVerificationRoot,
      @NonNull CustomButton accountVerificationSubmitButton,
      @NonNull CustomTextView accountVerificationTitleTextView) {
    this.rootView = rootView;
    this.accountVerificationDescriptionTextView = accountVerificationDescriptionTextView;
    this.accountVerificationFooterEmailTextView = accountVerificationFooterEmailTextView;
    this.accountVerificationFooterMessage = accountVerificationFooterMessage;
    this.accountVerificationMiddleSectionStub = accountVerificationMiddleSectionStub;
    this.accountVerificationResendEmailButton = accountVerificationResendEmailButton;
    this.accountVerificationResendEmailTextView = accountVerificationResendEmailTextView;
    this.accountVerificationRoot = accountVerificationRoot;
    this.accountVerificationSubmitButton = accountVerificationSubmitButton;
    this.accountVerificationTitleTextView = accountVerificationTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, so the ScrollView root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate addView call, which throws
    // if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.te2_user_activity_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so each view only has to exist somewhere under the
   * ScrollView. The explicit ScrollView type of the root is checked only at the final cast.
   */
  @NonNull
  public static Te2UserActivityAccountVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed check breaks out with id still holding the ID that failed. The checks run in the
    // order listed, so if the description and the title are both missing, only the description's
    // ID is reported.
    missingId: {
      id = R.id.accountVerificationDescriptionTextView;
      CustomTextView accountVerificationDescriptionTextView = rootView.findViewById(id);
      if (accountVerificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.accountVerificationFooterEmailTextView;
      CustomTextView accountVerificationFooterEmailTextView = rootView.findViewById(id);
      if (accountVerificationFooterEmailTextView == null) {
        break missingId;
      }

      id = R.id.accountVerificationFooterMessage;
      CustomTextView accountVerificationFooterMessage = rootView.findViewById(id);
      if (accountVerificationFooterMessage == null) {
        break missingId;
      }

      id = R.id.accountVerificationMiddleSectionStub;
      ViewStub accountVerificationMiddleSectionStub = rootView.findViewById(id);
      if (accountVerificationMiddleSectionStub == null) {
        break missingId;
      }

      id = R.id.accountVerificationResendEmailButton;
      LinearLayout accountVerificationResendEmailButton = rootView.findViewById(id);
      if (accountVerificationResendEmailButton == null) {
        break missingId;
      }

      id = R.id.accountVerificationResendEmailTextView;
      CustomTextView accountVerificationResendEmailTextView = rootView.findViewById(id);
      if (accountVerificationResendEmailTextView == null) {
        break missingId;
      }

      // Looked up like any other child, because it sits inside the ScrollView rather than being
      // the root. Since findViewById also checks the root itself, a ScrollView with this ID would
      // fail the assignment with ClassCastException.
      id = R.id.accountVerificationRoot;
      LinearLayout accountVerificationRoot = rootView.findViewById(id);
      if (accountVerificationRoot == null) {
        break missingId;
      }

      id = R.id.accountVerificationSubmitButton;
      CustomButton accountVerificationSubmitButton = rootView.findViewById(id);
      if (accountVerificationSubmitButton == null) {
        break missingId;
      }

      id = R.id.accountVerificationTitleTextView;
      CustomTextView accountVerificationTitleTextView = rootView.findViewById(id);
      if (accountVerificationTitleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views. A layout root that is not a
      // ScrollView throws ClassCastException here.
      return new Te2UserActivityAccountVerificationBinding((ScrollView) rootView,
          accountVerificationDescriptionTextView, accountVerificationFooterEmailTextView,
          accountVerificationFooterMessage, accountVerificationMiddleSectionStub,
          accountVerificationResendEmailButton, accountVerificationResendEmailTextView,
          accountVerificationRoot, accountVerificationSubmitButton,
          accountVerificationTitleTextView);
    }
    // Resolves the failing ID to its resource name for the message. Reporting the last-checked
    // view would give a name ending in id/accountVerificationTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, because every public field is marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
