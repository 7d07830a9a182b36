/*
 * Declares the view holder for the fragment_add_manual_ticket_legacy layout, an add-ticket form
 * with email, order id and add button references but no barcode field, plus a footer text. It
 * keeps one public final reference per identified view and a bindable view model whose setter is
 * left abstract. Every inflate and bind overload resolves a binding component, defaulting to
 * DataBindingUtil's, then delegates to ViewDataBinding with the legacy layout id.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.te2.tickets.R;
import io.te2.tickets.addTickets.AddTicketViewModel;

/**
 * Same field roles as FragmentAddManualTicketBinding for the views both share; the two classes are
 * not related by inheritance, so code must pick one per layout.
 */
public abstract class FragmentAddManualTicketLegacyBinding extends ViewDataBinding {
  @NonNull
  public final Button addTicketBtn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View grayBackground;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final Group loadingContainer;

  @NonNull
  public final TextInputEditText orderID;

  @NonNull
  public final TextInputLayout orderIdInputLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView serverErrorText;

  @NonNull
  public final ImageView serverErrorTextIcon;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView verifyEmailText;

  /**
   * Set through the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected AddTicketViewModel.AddTicketObservable mViewModel;

  /**
   * _localFieldCount is the number of observable slots passed to the base class; the constructor
   * only stores the views it is given.
   */
  protected FragmentAddManualTicketLegacyBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button addTicketBtn, final TextInputEditText email,
      final TextInputLayout emailInputLayout, final TextView footerText, final View grayBackground,
      final ImageView help, final TextView instructionText, final Group loadingContainer,
      final TextInputEditText orderID, final TextInputLayout orderIdInputLayout,
      final ProgressBar progressBar2, final TextView progressText, final TextView serverErrorText,
      final ImageView serverErrorTextIcon, final ConstraintLayout topCard,
      final TextView verifyEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTicketBtn = addTicketBtn;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.footerText = footerText;
    this.grayBackground = grayBackground;
    this.help = help;
    this.instructionText = instructionText;
    this.loadingContainer = loadingContainer;
    this.orderID = orderID;
    this.orderIdInputLayout = orderIdInputLayout;
    this.progressBar2 = progressBar2;
    this.progressText = progressText;
    this.serverErrorText = serverErrorText;
    this.serverErrorTextIcon = serverErrorTextIcon;
    this.topCard = topCard;
    this.verifyEmailText = verifyEmailText;
  }

  /**
   * Abstract, so only a concrete subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(
      @Nullable final AddTicketViewModel.AddTicketObservable viewModel);

  @Nullable
  public AddTicketViewModel.AddTicketObservable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddManualTicketLegacyBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketLegacyBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the legacy layout under root, attaching it when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentAddManualTicketLegacyBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket_legacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddManualTicketLegacyBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Null parent and no attachment, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketLegacyBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Equivalent to the root form with a null root and attach false.
    return ViewDataBinding.<FragmentAddManualTicketLegacyBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket_legacy, null, false, component);
  }

  @NonNull
  public static FragmentAddManualTicketLegacyBinding bind(@NonNull final View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketLegacyBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of fragment_add_manual_ticket_legacy, since the
    // layout id selects which binding is built.
    return (FragmentAddManualTicketLegacyBinding)bind(component, view, R.layout.fragment_add_manual_ticket_legacy);
  }
}
