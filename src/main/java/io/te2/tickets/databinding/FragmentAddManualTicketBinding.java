/*
 * Declares the view holder for the fragment_add_manual_ticket layout: one public final reference
 * per identified view plus a bindable view model, with setViewModel left abstract for a subclass.
 * Every static inflate and bind overload resolves a binding component, defaulting to
 * DataBindingUtil's, and then delegates to ViewDataBinding with this layout's resource id, which
 * builds the concrete subclass. The constructor only stores the views, so view lookup happens
 * before it in the subclass.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
 * Callers reach the form's text fields, input layouts and loading views through these fields; none
 * is reassigned after construction.
 */
public abstract class FragmentAddManualTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ORText;

  @NonNull
  public final Button addTicketBtn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final View endLine;

  @NonNull
  public final ConstraintLayout frameLayout;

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
  public final TextView scanTicketBarcodeTitle;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serverErrorText;

  @NonNull
  public final ImageView serverErrorTextIcon;

  @NonNull
  public final TextView singleTicketInstructionText;

  @NonNull
  public final TextView singleTicketOrOrderText;

  @NonNull
  public final View startLine;

  @NonNull
  public final TextInputEditText ticketBarcodeEditText;

  @NonNull
  public final TextInputLayout ticketBarcodeInputLayout;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView verifyEmailText;

  /**
   * Written by the subclass's setViewModel and read during binding; stays null until a model is
   * set, and may be set back to null.
   */
  @Bindable
  protected AddTicketViewModel.AddTicketObservable mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes 1, for the view model alone.
   */
  protected FragmentAddManualTicketBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView ORText, final Button addTicketBtn,
      final TextInputEditText email, final TextInputLayout emailInputLayout, final View endLine,
      final ConstraintLayout frameLayout, final View grayBackground, final ImageView help,
      final TextView instructionText, final Group loadingContainer, final TextInputEditText orderID,
      final TextInputLayout orderIdInputLayout, final ProgressBar progressBar2,
      final TextView progressText, final TextView scanTicketBarcodeTitle,
      final ImageView scannerIcon, final ScrollView scrollView, final TextView serverErrorText,
      final ImageView serverErrorTextIcon, final TextView singleTicketInstructionText,
      final TextView singleTicketOrOrderText, final View startLine,
      final TextInputEditText ticketBarcodeEditText,
      final TextInputLayout ticketBarcodeInputLayout, final ConstraintLayout topCard,
      final TextView verifyEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ORText = ORText;
    this.addTicketBtn = addTicketBtn;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.endLine = endLine;
    this.frameLayout = frameLayout;
    this.grayBackground = grayBackground;
    this.help = help;
    this.instructionText = instructionText;
    this.loadingContainer = loadingContainer;
    this.orderID = orderID;
    this.orderIdInputLayout = orderIdInputLayout;
    this.progressBar2 = progressBar2;
    this.progressText = progressText;
    this.scanTicketBarcodeTitle = scanTicketBarcodeTitle;
    this.scannerIcon = scannerIcon;
    this.scrollView = scrollView;
    this.serverErrorText = serverErrorText;
    this.serverErrorTextIcon = serverErrorTextIcon;
    this.singleTicketInstructionText = singleTicketInstructionText;
    this.singleTicketOrOrderText = singleTicketOrOrderText;
    this.startLine = startLine;
    this.ticketBarcodeEditText = ticketBarcodeEditText;
    this.ticketBarcodeInputLayout = ticketBarcodeInputLayout;
    this.topCard = topCard;
    this.verifyEmailText = verifyEmailText;
  }

  /**
   * The implementation registers the model for change callbacks and schedules a rebind, so the
   * views follow its properties.
   */
  public abstract void setViewModel(
      @Nullable final AddTicketViewModel.AddTicketObservable viewModel);

  @Nullable
  public AddTicketViewModel.AddTicketObservable getViewModel() {
    // Returns the stored field directly; null before the first setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddManualTicketBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentAddManualTicketBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddManualTicketBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the inflated tree is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the three-argument form with a null root and attach false.
    return ViewDataBinding.<FragmentAddManualTicketBinding>inflateInternal(inflater, R.layout.fragment_add_manual_ticket, null, false, component);
  }

  @NonNull
  public static FragmentAddManualTicketBinding bind(@NonNull final View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualTicketBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Passes this layout's id so the base class builds the matching binding; the cast holds only
    // when view is the root of fragment_add_manual_ticket.
    return (FragmentAddManualTicketBinding)bind(component, view, R.layout.fragment_add_manual_ticket);
  }
}
