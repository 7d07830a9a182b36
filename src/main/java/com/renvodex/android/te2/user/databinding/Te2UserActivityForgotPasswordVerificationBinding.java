/*
 * Declares the data-binding contract for the forgot-password verification screen. It exposes
 * public final references to the layout's views, a bindable ForgotPasswordVerificationViewModel
 * slot, and static factories that inflate or bind the
 * te2_user_activity_forgot_password_verification layout. Every factory hands that layout resource
 * to ViewDataBinding. Writing view-model values into the views is left to a subclass through
 * setVerification. Callers get an instance through inflate or bind and then pass in the model;
 * until they do, getVerification returns null.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.view.PasswordTextInputLayout;
import com.renvodex.android.te2.user.view.PasswordTooltipView;
import com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel;
import com.renvodex.te2.core.form.FormEditText;
import com.renvodex.te2.core.form.FormLinearLayout;
import com.renvodex.te2.core.form.FormTextInputLayout;
import com.renvodex.te2.core.view.CustomTextView;

/**
 * Each view field is assigned once in the constructor and is non-null per its annotation, so
 * mVerification is the only field that changes after construction.
 */
public abstract class Te2UserActivityForgotPasswordVerificationBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView forgotPasswordMessage;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final FormLinearLayout formLayout;

  @NonNull
  public final Button notificationNoButton;

  @NonNull
  public final Button notificationYesButton;

  @NonNull
  public final FormEditText otpEditText;

  @NonNull
  public final FormTextInputLayout otpTextInputLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final FormEditText passwordEditText;

  @NonNull
  public final PasswordTextInputLayout passwordTextInputLayout;

  @NonNull
  public final CustomTextView resendTextView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PasswordTooltipView tooltip;

  @Bindable
  protected ForgotPasswordVerificationViewModel mVerification;

  /**
   * Receives views the subclass has already located and only stores them; _localFieldCount tells
   * ViewDataBinding how many observed objects the subclass tracks, which is one in the
   * implementation that follows.
   */
  protected Te2UserActivityForgotPasswordVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomCardView, Button dismissButton,
      TextView forgotPasswordMessage, TextView forgotPasswordTitle, FormLinearLayout formLayout,
      Button notificationNoButton, Button notificationYesButton, FormEditText otpEditText,
      FormTextInputLayout otpTextInputLayout, View overlay, FormEditText passwordEditText,
      PasswordTextInputLayout passwordTextInputLayout, CustomTextView resendTextView,
      ScrollView scrollContainer, Button submitButton, TextView subtitleTextView,
      TextView titleTextView, Toolbar toolbar, PasswordTooltipView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCardView = bottomCardView;
    this.dismissButton = dismissButton;
    this.forgotPasswordMessage = forgotPasswordMessage;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.formLayout = formLayout;
    this.notificationNoButton = notificationNoButton;
    this.notificationYesButton = notificationYesButton;
    this.otpEditText = otpEditText;
    this.otpTextInputLayout = otpTextInputLayout;
    this.overlay = overlay;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.resendTextView = resendTextView;
    this.scrollContainer = scrollContainer;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  /**
   * The implementation stores the model, listens to its property changes and schedules a rebind;
   * null is accepted and leaves the views at default values.
   */
  public abstract void setVerification(@Nullable ForgotPasswordVerificationViewModel verification);

  @Nullable
  public ForgotPasswordVerificationViewModel getVerification() {
    return mVerification;
  }

  /**
   * Uses the default DataBindingComponent, the one set through
   * DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  @NonNull
  public static Te2UserActivityForgotPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static Te2UserActivityForgotPasswordVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every overload that takes a parent ends here, forwarding the parent and attachToRoot
    // unchanged together with this screen's layout id.
    return ViewDataBinding.<Te2UserActivityForgotPasswordVerificationBinding>inflateInternal(inflater, R.layout.te2_user_activity_forgot_password_verification, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without any parent, using the default component.
   */
  @NonNull
  public static Te2UserActivityForgotPasswordVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static Te2UserActivityForgotPasswordVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller receives a detached hierarchy to
    // place itself, for example with setContentView.
    return ViewDataBinding.<Te2UserActivityForgotPasswordVerificationBinding>inflateInternal(inflater, R.layout.te2_user_activity_forgot_password_verification, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of inflating a new
   * hierarchy.
   */
  @NonNull
  public static Te2UserActivityForgotPasswordVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  @NonNull
  public static Te2UserActivityForgotPasswordVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to this screen's layout, and the result is cast because the
    // superclass method is not typed to this class.
    return (Te2UserActivityForgotPasswordVerificationBinding)bind(component, view, R.layout.te2_user_activity_forgot_password_verification);
  }
}
