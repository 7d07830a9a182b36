/*
 * Implements a one-argument callback whose branch is fixed by the constructor's variant number;
 * the argument is a focus state, cast to u_2 and then w_2 and asked isFocused(), except in variant
 * 6, where it is a BirthdayDate. Most branches keep the last focused field's key in textState,
 * writing it on focus, clearing it to an empty string on blur, and sending a validation event
 * through action only when the stored key still matches. Variants 0, 16, 17 and 18 keep a Boolean
 * latch in textState instead and send one fixed event on a blur after a focus.
 */
package app.resetpassword;

import app.changemail.ChangeMailSimpleAction;
import app.profile.password.ChangePasswordNoArgEvent;
import app.checkout.screens.OnBirthdayChange;
import app.checkout.screens.OrderSummaryField;
import checkout.ValidateField;
import dates.BirthdayDate;
import app.calsario.OnBirthdayFocused;
import app.calsario.OnValidateBirthday;
import app.calsario.OnValidateFirstName;
import app.calsario.OnValidateLastName;
import app.editcard.EditCardField;
import editcard.ValidateCardField;
import editprofile.EditProfileField;
import editprofile.ValidateProfileField;
import app.lookup.LookupField;
import lookup.ValidateLookupField;
import lookupform.ValidateFormField;
import app.wallet.ui2.SignUpField;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import m2.u_2;
import m2.w_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class PasswordFocusHandler implements Function1 {
    /**
     * Chooses the switch branch in invoke; 0 through 28 have their own branches, and any other
     * value, including a negative one, runs the CVC branch.
     */
    public final int variant;
    /**
     * Receives every event the branches produce; its return value is always ignored.
     */
    public final Function1 action;
    /**
     * Holds a String field key or a Boolean latch, depending on the variant; invoke casts the
     * value to the type its branch expects, so pairing a variant with a state of the other type
     * fails with ClassCastException.
     */
    public final MutableState textState;

    public PasswordFocusHandler(int variant, MutableState textState, Function1 action) {
        this.variant = variant;
        this.action = action;
        this.textState = textState;
    }

    // Each variant tracks focus for one form field and triggers its validation when focus leaves it.
    @Override
    public final Object invoke(Object obj) {
        String orderBirthdayKey;
        String orderLastNameKey;
        String orderFirstNameKey;
        String orderConfirmPasswordKey;
        String orderPasswordKey;
        String orderEmailKey;
        String signUpPhoneKey;
        String signUpPasswordKey;
        String signUpEmailKey;
        String signUpLastNameKey;
        String signUpFirstNameKey;
        String profilePhoneKey;
        // These preset locals are the values written while a field is focused in the branches that
        // reassign them only on blur; for example, variant 13 leaves firstNameKey as "FirstName"
        // when focused and stores that.
        String birthDayKey = "BirthDay";
        // Shared by variants 17 and 18, which both send this same cancel event.
        ChangePasswordNoArgEvent cancelEvent = ChangePasswordNoArgEvent.cancel;
        String editFieldKey = "FIRST_NAME";
        // Returned at the end of every branch, including those that break right after dispatching.
        Unit unit = kotlin.Unit.INSTANCE;
        String upperLastNameKey = "LAST_NAME";
        String firstNameKey = "FirstName";
        String lastNameKey = "LastName";
        int variant = this.variant;
        String emailKey = "Email";
        MutableState mutableState = this.textState;
        Function1 clickHandler = this.action;
        switch (variant) {
            case 0:
                u_2 focusState = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$wasPasswordFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "focusState");
                w_2 focusStateImpl = (w_2) focusState;
                // Latch pattern: focus sets the flag to true, and nothing in this branch sets it
                // back to false, so a blur before any focus does nothing while every blur after
                // the first focus dispatches.
                if (focusStateImpl.isFocused()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                // Tested after the write above, so a focused event never dispatches; for example,
                // a focused event sets the flag, then an unfocused event sees flag true and not
                // focused and sends ScreenAction.Submit.
                if (!focusStateImpl.isFocused() && ((Boolean) mutableState.getValue()).booleanValue()) {
                    clickHandler.invoke(ScreenAction.Submit);
                    break;
                }
                break;
            case 1:
                u_2 focusState2 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState2, "focusState");
                // Key pattern: on blur, if the stored key is still "FirstName",
                // SignUpField.FirstName is sent, then the key becomes an empty string; a blur that
                // finds another key only clears it.
                if (!((w_2) focusState2).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "FirstName")) {
                        clickHandler.invoke(SignUpField.FirstName);
                    }
                    signUpFirstNameKey = "";
                } else {
                    signUpFirstNameKey = "FirstName";
                }
                // Written on both paths, so after each call the key is this field's name while it
                // is focused and an empty string after it blurs.
                mutableState.setValue(signUpFirstNameKey);
                break;
            case 2:
                u_2 focusState3 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState3, "focusState");
                // Same key pattern as variant 1, with the "LastName" key and SignUpField.LastName.
                if (!((w_2) focusState3).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "LastName")) {
                        clickHandler.invoke(SignUpField.LastName);
                    }
                    signUpLastNameKey = "";
                } else {
                    signUpLastNameKey = "LastName";
                }
                mutableState.setValue(signUpLastNameKey);
                break;
            case 3:
                u_2 focusState4 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState4, "focusState");
                // Same key pattern with the "Email" key; the event sent is SignUpField.Email.
                if (!((w_2) focusState4).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "Email")) {
                        clickHandler.invoke(SignUpField.Email);
                    }
                    signUpEmailKey = "";
                } else {
                    signUpEmailKey = "Email";
                }
                mutableState.setValue(signUpEmailKey);
                break;
            case 4:
                u_2 focusState5 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState5, "focusState");
                // Tests focus first instead of blur but ends the same way: "Password" is stored
                // while focused, and a blur with that key still stored sends SignUpField.Password
                // and clears it.
                if (((w_2) focusState5).isFocused()) {
                    signUpPasswordKey = "Password";
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "Password")) {
                        clickHandler.invoke(SignUpField.Password);
                    }
                    signUpPasswordKey = "";
                }
                mutableState.setValue(signUpPasswordKey);
                break;
            case 5:
                u_2 focusState6 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState6, "focusState");
                // Same shape as variant 4 for the "PhoneNumber" key and SignUpField.PhoneNumber.
                if (((w_2) focusState6).isFocused()) {
                    signUpPhoneKey = "PhoneNumber";
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "PhoneNumber")) {
                        clickHandler.invoke(SignUpField.PhoneNumber);
                    }
                    signUpPhoneKey = "";
                }
                mutableState.setValue(signUpPhoneKey);
                break;
            case 6:
                // Unlike every other branch, this one receives a chosen BirthdayDate rather than a
                // focus state.
                BirthdayDate birthdayDate = (BirthdayDate) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthdayDate, "it");
                // The change event is sent before the validation check, so action receives the new
                // date before any ValidateField for BIRTHDAY.
                clickHandler.invoke(new OnBirthdayChange(birthdayDate));
                // Validates only if "BIRTHDAY" is still stored, the same key variant 12 writes on
                // focus; the key is cleared whether or not validation was sent.
                if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BIRTHDAY")) {
                    clickHandler.invoke(new ValidateField(OrderSummaryField.BIRTHDAY));
                }
                mutableState.setValue("");
                break;
            case 7:
                u_2 focusState7 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState7, "focusState");
                // Order summary fields use upper-case keys spelled like their OrderSummaryField
                // constants; for example, a blur with "EMAIL" stored sends
                // ValidateField(OrderSummaryField.EMAIL), then stores an empty string.
                if (!((w_2) focusState7).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "EMAIL")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.EMAIL));
                    }
                    orderEmailKey = "";
                } else {
                    orderEmailKey = "EMAIL";
                }
                mutableState.setValue(orderEmailKey);
                break;
            case 8:
                u_2 focusState8 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState8, "focusState");
                // Same key pattern with "PASSWORD" and OrderSummaryField.PASSWORD.
                if (!((w_2) focusState8).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "PASSWORD")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.PASSWORD));
                    }
                    orderPasswordKey = "";
                } else {
                    orderPasswordKey = "PASSWORD";
                }
                mutableState.setValue(orderPasswordKey);
                break;
            case 9:
                u_2 focusState9 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState9, "focusState");
                // Same key pattern with "CONFIRM_PASSWORD" and OrderSummaryField.CONFIRM_PASSWORD.
                if (!((w_2) focusState9).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "CONFIRM_PASSWORD")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.CONFIRM_PASSWORD));
                    }
                    orderConfirmPasswordKey = "";
                } else {
                    orderConfirmPasswordKey = "CONFIRM_PASSWORD";
                }
                mutableState.setValue(orderConfirmPasswordKey);
                break;
            case 10:
                u_2 focusState10 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState10, "focusState");
                // Same key pattern with "FIRST_NAME"; the matching string is written literally
                // here, not taken from the editFieldKey preset.
                if (!((w_2) focusState10).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "FIRST_NAME")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.FIRST_NAME));
                    }
                    orderFirstNameKey = "";
                } else {
                    orderFirstNameKey = "FIRST_NAME";
                }
                mutableState.setValue(orderFirstNameKey);
                break;
            case 11:
                u_2 focusState11 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState11, "focusState");
                // Same key pattern with "LAST_NAME" and OrderSummaryField.LAST_NAME.
                if (!((w_2) focusState11).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "LAST_NAME")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.LAST_NAME));
                    }
                    orderLastNameKey = "";
                } else {
                    orderLastNameKey = "LAST_NAME";
                }
                mutableState.setValue(orderLastNameKey);
                break;
            case 12:
                u_2 focusState12 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState12, "focusState");
                // Focus stores "BIRTHDAY", which is also the key variant 6 checks after a date has
                // been chosen.
                if (((w_2) focusState12).isFocused()) {
                    orderBirthdayKey = "BIRTHDAY";
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BIRTHDAY")) {
                        clickHandler.invoke(new ValidateField(OrderSummaryField.BIRTHDAY));
                    }
                    orderBirthdayKey = "";
                }
                mutableState.setValue(orderBirthdayKey);
                break;
            case 13:
                u_2 focusState13 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState13, "focusState");
                // Only the blur path reassigns firstNameKey; when focused, the preset "FirstName"
                // is written, so this field's key is still recorded on focus.
                if (!((w_2) focusState13).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "FirstName")) {
                        clickHandler.invoke(OnValidateFirstName.instance);
                    }
                    firstNameKey = "";
                }
                mutableState.setValue(firstNameKey);
                break;
            case 14:
                u_2 focusState14 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState14, "focusState");
                // Same as variant 13, using the preset "LastName" and sending OnValidateLastName.
                if (!((w_2) focusState14).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "LastName")) {
                        clickHandler.invoke(OnValidateLastName.instance);
                    }
                    lastNameKey = "";
                }
                mutableState.setValue(lastNameKey);
                break;
            case 15:
                u_2 focusState15 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState15, "focusState");
                // Focus both sends OnBirthdayFocused and, through the preset birthDayKey, stores
                // "BirthDay"; a blur sends OnValidateBirthday only if that key is still stored.
                if (((w_2) focusState15).isFocused()) {
                    clickHandler.invoke(OnBirthdayFocused.instance);
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BirthDay")) {
                        clickHandler.invoke(OnValidateBirthday.instance);
                    }
                    birthDayKey = "";
                }
                mutableState.setValue(birthDayKey);
                break;
            case 16:
                u_2 focusState16 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$wasEmailFieldFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState16, "focusState");
                // Same latch pattern as variant 0 with its own flag; a blur after the first focus
                // sends ChangeMailSimpleAction.dismissAction.
                w_2 focusStateImpl2 = (w_2) focusState16;
                if (focusStateImpl2.isFocused()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                if (!focusStateImpl2.isFocused() && ((Boolean) mutableState.getValue()).booleanValue()) {
                    clickHandler.invoke(ChangeMailSimpleAction.dismissAction);
                    break;
                }
                break;
            case 17:
                u_2 focusState17 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$wasOldPasswordFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState17, "focusState");
                // Same latch pattern, sending cancelEvent on each blur after the first focus.
                w_2 focusStateImpl3 = (w_2) focusState17;
                if (focusStateImpl3.isFocused()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                if (!focusStateImpl3.isFocused() && ((Boolean) mutableState.getValue()).booleanValue()) {
                    clickHandler.invoke(cancelEvent);
                    break;
                }
                break;
            case 18:
                u_2 focusState18 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$wasNewPasswordFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState18, "focusState");
                // Same latch as variant 17 with a separate flag; both send the identical
                // cancelEvent.
                w_2 focusStateImpl4 = (w_2) focusState18;
                if (focusStateImpl4.isFocused()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                if (!focusStateImpl4.isFocused() && ((Boolean) mutableState.getValue()).booleanValue()) {
                    clickHandler.invoke(cancelEvent);
                    break;
                }
                break;
            case 19:
                u_2 focusState19 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState19, "focusState");
                // Relies on the preset "FIRST_NAME" in editFieldKey for the focused path; variants
                // 27, 28 and the default overwrite editFieldKey on both paths, so they don't
                // depend on that preset.
                if (!((w_2) focusState19).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "FIRST_NAME")) {
                        clickHandler.invoke(new ValidateProfileField(EditProfileField.FIRST_NAME));
                    }
                    editFieldKey = "";
                }
                mutableState.setValue(editFieldKey);
                break;
            case 20:
                u_2 focusState20 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState20, "focusState");
                // Same pattern as variant 19, using the preset upperLastNameKey "LAST_NAME" and
                // EditProfileField.LAST_NAME.
                if (!((w_2) focusState20).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "LAST_NAME")) {
                        clickHandler.invoke(new ValidateProfileField(EditProfileField.LAST_NAME));
                    }
                    upperLastNameKey = "";
                }
                mutableState.setValue(upperLastNameKey);
                break;
            case 21:
                u_2 focusState21 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState21, "focusState");
                // Unlike variants 19 and 20, the phone key is assigned explicitly on both paths.
                if (!((w_2) focusState21).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "PHONE")) {
                        clickHandler.invoke(new ValidateProfileField(EditProfileField.PHONE));
                    }
                    profilePhoneKey = "";
                } else {
                    profilePhoneKey = "PHONE";
                }
                mutableState.setValue(profilePhoneKey);
                break;
            case 22:
                u_2 focusState22 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState22, "focusState");
                // Sends ValidateFormField for LookupField.BirthDay, while variant 24 sends
                // ValidateLookupField for the same field; both store the preset "BirthDay" on
                // focus.
                if (!((w_2) focusState22).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BirthDay")) {
                        clickHandler.invoke(new ValidateFormField(LookupField.BirthDay));
                    }
                    birthDayKey = "";
                }
                mutableState.setValue(birthDayKey);
                break;
            case 23:
                u_2 focusState23 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState23, "focusState");
                // Same pattern with the preset "Email", wrapped in ValidateFormField.
                if (!((w_2) focusState23).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "Email")) {
                        clickHandler.invoke(new ValidateFormField(LookupField.Email));
                    }
                    emailKey = "";
                }
                mutableState.setValue(emailKey);
                break;
            case 24:
                u_2 focusState24 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState24, "focusState");
                if (!((w_2) focusState24).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "BirthDay")) {
                        clickHandler.invoke(new ValidateLookupField(LookupField.BirthDay));
                    }
                    birthDayKey = "";
                }
                mutableState.setValue(birthDayKey);
                break;
            case 25:
                u_2 focusState25 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState25, "focusState");
                // Same pattern with the preset "FirstName", wrapped in ValidateLookupField.
                if (!((w_2) focusState25).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "FirstName")) {
                        clickHandler.invoke(new ValidateLookupField(LookupField.FirstName));
                    }
                    firstNameKey = "";
                }
                mutableState.setValue(firstNameKey);
                break;
            case 26:
                u_2 focusState26 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState26, "focusState");
                // Same pattern with the preset "LastName", wrapped in ValidateLookupField.
                if (!((w_2) focusState26).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "LastName")) {
                        clickHandler.invoke(new ValidateLookupField(LookupField.LastName));
                    }
                    lastNameKey = "";
                }
                mutableState.setValue(lastNameKey);
                break;
            case 27:
                u_2 focusState27 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState27, "focusState");
                // Card fields set the key explicitly on both paths; for example, focus stores
                // "CARDHOLDER_NAME" and a later blur sends ValidateCardField for that field.
                if (!((w_2) focusState27).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "CARDHOLDER_NAME")) {
                        clickHandler.invoke(new ValidateCardField(EditCardField.CARDHOLDER_NAME));
                    }
                    editFieldKey = "";
                } else {
                    editFieldKey = "CARDHOLDER_NAME";
                }
                mutableState.setValue(editFieldKey);
                break;
            case 28:
                u_2 focusState28 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState28, "focusState");
                // Same card pattern with "EXPIRATION_DATE".
                if (!((w_2) focusState28).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "EXPIRATION_DATE")) {
                        clickHandler.invoke(new ValidateCardField(EditCardField.EXPIRATION_DATE));
                    }
                    editFieldKey = "";
                } else {
                    editFieldKey = "EXPIRATION_DATE";
                }
                mutableState.setValue(editFieldKey);
                break;
            // Handles the "CVC" key with the card pattern for every variant not matched above.
            default:
                u_2 focusState29 = (u_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState29, "focusState");
                if (!((w_2) focusState29).isFocused()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState.getValue(), "CVC")) {
                        clickHandler.invoke(new ValidateCardField(EditCardField.CVC));
                    }
                    editFieldKey = "";
                } else {
                    editFieldKey = "CVC";
                }
                mutableState.setValue(editFieldKey);
                break;
        }
        return unit;
    }
}
