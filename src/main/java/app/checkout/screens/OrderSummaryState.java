/*
 * Immutable snapshot of the order summary screen: payment tickets, loading and visibility flags,
 * two checkbox values, six sign-up inputs, a token list and an activation flag. Every field is
 * final, so a change means building a new instance, for example through copy, which takes each
 * value either from an existing state or from its arguments according to a bit mask. equals and
 * hashCode cover every field, and toString lists them all, so two states with identical content
 * compare equal.
 */
package app.checkout.screens;

import java.util.List;

import app.coroutine.FormFieldState;
import kotlin.jvm.internal.Intrinsics;
import forms.FormField;
public final class OrderSummaryState {
    /**
     * Raw List of tickets, required non-null and compared element by element in equals.
     */
    public final List paymentTickets;
    public final boolean isLoading;
    public final boolean isSignUpLoading;
    public final boolean isThereUnreadMessages;
    public final boolean isUserLoggedIn;
    public final boolean isSignUpFormVisible;
    public final boolean isGoogleWalletLoading;
    public final boolean isDatePickerVisible;
    public final boolean isNewsletterChecked;
    public final boolean isSmsPromotionsChecked;
    /**
     * Birthday uses FormFieldState, while the other five inputs use FormField.
     */
    public final FormFieldState birthday;
    public final FormField email;
    public final FormField password;
    public final FormField confirmPassword;
    public final FormField firstName;
    public final FormField lastName;
    /**
     * Raw List, required non-null; copy takes no replacement for it, and with mask bit 65536 set
     * the source list is carried over.
     */
    public final List jwtTokens;
    public final boolean passActivationTriggered;

    /**
     * All eight reference arguments are checked for null before any field is assigned; the
     * booleans need no check.
     */
    public OrderSummaryState(List paymentTickets, boolean isLoading, boolean isSignUpLoading, boolean isThereUnreadMessages,
                             boolean isUserLoggedIn, boolean isSignUpFormVisible, boolean isGoogleWalletLoading,
                             boolean isDatePickerVisible, boolean isNewsletterChecked, boolean isSmsPromotionsChecked,
                             FormFieldState birthday, FormField email, FormField password, FormField confirmPassword,
                             FormField firstName, FormField lastName, List jwtTokens, boolean passActivationTriggered) {
        Intrinsics.checkNotNullParameter(paymentTickets, "paymentTickets");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(jwtTokens, "jwtTokens");
        this.paymentTickets = paymentTickets;
        this.isLoading = isLoading;
        this.isSignUpLoading = isSignUpLoading;
        this.isThereUnreadMessages = isThereUnreadMessages;
        this.isUserLoggedIn = isUserLoggedIn;
        this.isSignUpFormVisible = isSignUpFormVisible;
        this.isGoogleWalletLoading = isGoogleWalletLoading;
        this.isDatePickerVisible = isDatePickerVisible;
        this.isNewsletterChecked = isNewsletterChecked;
        this.isSmsPromotionsChecked = isSmsPromotionsChecked;
        this.birthday = birthday;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.firstName = firstName;
        this.lastName = lastName;
        this.jwtTokens = jwtTokens;
        this.passActivationTriggered = passActivationTriggered;
    }

    /**
     * Bit k of mask, counted from 0 in constructor field order, picks the source for the k-th
     * field: a set bit keeps the value from orderSummaryState, and for fields that have an
     * argument a clear bit takes that argument. For example, mask 262141 (all 18 bits except bit
     * 1) gives a state equal to the source except that isLoading becomes newIsLoading. Inserting a
     * field into the constructor shifts every later bit, so every mask passed in would have to
     * change with it.
     */
    public static OrderSummaryState copy(OrderSummaryState orderSummaryState, List newPaymentTickets, boolean newIsLoading, boolean newIsSignUpLoading,
                                         boolean newIsUserLoggedIn, boolean newIsSignUpFormVisible, boolean newIsGoogleWalletLoading,
                                         boolean newIsDatePickerVisible, boolean newIsNewsletterChecked, boolean newIsSmsPromotionsChecked,
                                         FormFieldState newBirthday, FormField newEmail, FormField newPassword, FormField newConfirmPassword,
                                         FormField newFirstName, FormField newLastName, boolean newPassActivationTriggered, int mask) {
        List paymentTickets = (mask & 1) != 0 ? orderSummaryState.paymentTickets : newPaymentTickets;
        boolean isLoading = (mask & 2) != 0 ? orderSummaryState.isLoading : newIsLoading;
        boolean isSignUpLoading = (mask & 4) != 0 ? orderSummaryState.isSignUpLoading : newIsSignUpLoading;
        // There is no argument for isThereUnreadMessages; with bit 8 set the source value is
        // carried over.
        boolean isThereUnreadMessages = (mask & 8) != 0 ? orderSummaryState.isThereUnreadMessages : false;
        boolean isUserLoggedIn = (mask & 16) != 0 ? orderSummaryState.isUserLoggedIn : newIsUserLoggedIn;
        boolean isSignUpFormVisible = (mask & 32) != 0 ? orderSummaryState.isSignUpFormVisible : newIsSignUpFormVisible;
        boolean isGoogleWalletLoading = (mask & 64) != 0 ? orderSummaryState.isGoogleWalletLoading : newIsGoogleWalletLoading;
        boolean isDatePickerVisible = (mask & 128) != 0 ? orderSummaryState.isDatePickerVisible : newIsDatePickerVisible;
        boolean isNewsletterChecked = (mask & 256) != 0 ? orderSummaryState.isNewsletterChecked : newIsNewsletterChecked;
        boolean isSmsPromotionsChecked = (mask & 512) != 0 ? orderSummaryState.isSmsPromotionsChecked : newIsSmsPromotionsChecked;
        FormFieldState birthday = (mask & 1024) != 0 ? orderSummaryState.birthday : newBirthday;
        FormField email = (mask & 2048) != 0 ? orderSummaryState.email : newEmail;
        FormField password = (mask & 4096) != 0 ? orderSummaryState.password : newPassword;
        FormField confirmPassword = (mask & 8192) != 0 ? orderSummaryState.confirmPassword : newConfirmPassword;
        FormField firstName = (mask & 16384) != 0 ? orderSummaryState.firstName : newFirstName;
        FormField lastName = (mask & 32768) != 0 ? orderSummaryState.lastName : newLastName;
        List jwtTokens = (mask & 65536) != 0 ? orderSummaryState.jwtTokens : null;
        boolean passActivationTriggered = (mask & 131072) != 0 ? orderSummaryState.passActivationTriggered : newPassActivationTriggered;

        // getClass() throws NullPointerException on a null source; if any mask bit is set, the
        // field reads above would already have failed.
        orderSummaryState.getClass();
        // The chosen values are checked again, so a null passed for a reference field whose bit is
        // clear fails before construction; the constructor then repeats the same checks.
        Intrinsics.checkNotNullParameter(paymentTickets, "paymentTickets");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(jwtTokens, "jwtTokens");
        return new OrderSummaryState(paymentTickets, isLoading, isSignUpLoading, isThereUnreadMessages, isUserLoggedIn, isSignUpFormVisible, isGoogleWalletLoading, isDatePickerVisible, isNewsletterChecked, isSmsPromotionsChecked, birthday, email, password, confirmPassword, firstName, lastName, jwtTokens, passActivationTriggered);
    }

    /**
     * Reference fields go through Intrinsics.areEqual and booleans are compared directly, in the
     * same order as hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderSummaryState)) {
            return false;
        }
        OrderSummaryState otherState = (OrderSummaryState) other;
        List otherTickets = otherState.paymentTickets;
        // List equality follows java.util.List: same size and equal elements in the same order, so
        // reordered tickets make two states unequal.
        if (!Intrinsics.areEqual(this.paymentTickets, otherTickets)) {
            return false;
        }

        // The first mismatching flag returns false at once, without checking the remaining fields.
        if (this.isLoading != otherState.isLoading) {
            return false;
        }
        if (this.isSignUpLoading != otherState.isSignUpLoading) {
            return false;
        }
        if (this.isThereUnreadMessages != otherState.isThereUnreadMessages) {
            return false;
        }
        if (this.isUserLoggedIn != otherState.isUserLoggedIn) {
            return false;
        }
        if (this.isSignUpFormVisible != otherState.isSignUpFormVisible) {
            return false;
        }
        if (this.isGoogleWalletLoading != otherState.isGoogleWalletLoading) {
            return false;
        }
        if (this.isDatePickerVisible != otherState.isDatePickerVisible) {
            return false;
        }
        if (this.isNewsletterChecked != otherState.isNewsletterChecked) {
            return false;
        }
        if (this.isSmsPromotionsChecked != otherState.isSmsPromotionsChecked) {
            return false;
        }

        if (!Intrinsics.areEqual(this.birthday, otherState.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, otherState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, otherState.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmPassword, otherState.confirmPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, otherState.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, otherState.lastName)) {
            return false;
        }
        // jwtTokens, like paymentTickets, uses order-sensitive list equality.
        if (!Intrinsics.areEqual(this.jwtTokens, otherState.jwtTokens)) {
            return false;
        }
        if (this.passActivationTriggered != otherState.passActivationTriggered) {
            return false;
        }
        return true;
    }

    /**
     * The running result is multiplied by 31 between fields, so field order matters and moving a
     * field changes every hash. A new field has to be added to equals and here together, or equal
     * states could hash differently.
     */
    public final int hashCode() {
        // Seeds with the ticket list hash times 31; List.hashCode depends on both the elements and
        // their order.
        int result = this.paymentTickets.hashCode() * 31;
        // The nine flags go through HashUtils.hash with the running result and 31, in declaration
        // order.
        result = strings.HashUtils.hash(this.isLoading, result, 31);
        result = strings.HashUtils.hash(this.isSignUpLoading, result, 31);
        result = strings.HashUtils.hash(this.isThereUnreadMessages, result, 31);
        result = strings.HashUtils.hash(this.isUserLoggedIn, result, 31);
        result = strings.HashUtils.hash(this.isSignUpFormVisible, result, 31);
        result = strings.HashUtils.hash(this.isGoogleWalletLoading, result, 31);
        result = strings.HashUtils.hash(this.isDatePickerVisible, result, 31);
        result = strings.HashUtils.hash(this.isNewsletterChecked, result, 31);
        result = strings.HashUtils.hash(this.isSmsPromotionsChecked, result, 31);

        int birthdayHash = this.birthday.hashCode();
        // Adds the field hash and then multiplies by 31: with result 10 and a birthday hash of 3,
        // result becomes (3 + 10) * 31 = 403; int overflow only wraps the value and never throws.
        result = (birthdayHash + result) * 31;

        int emailHash = this.email.hashCode();
        result = (emailHash + result) * 31;

        int passwordHash = this.password.hashCode();
        result = (passwordHash + result) * 31;

        int confirmPasswordHash = this.confirmPassword.hashCode();
        result = (confirmPasswordHash + result) * 31;

        int firstNameHash = this.firstName.hashCode();
        result = (firstNameHash + result) * 31;

        int lastNameHash = this.lastName.hashCode();
        result = (lastNameHash + result) * 31;

        // jwtTokens is mixed in through HashUtils.hash in the same way as the flags.
        result = strings.HashUtils.hash(this.jwtTokens, result, 31);
        // The last field is added without a trailing multiply; Boolean.hashCode contributes 1231
        // for true or 1237 for false.
        result = Boolean.hashCode(this.passActivationTriggered) + result;
        return result;
    }

    /**
     * Lists every field as name=value in declaration order, starting from the class name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderSummaryState(paymentTickets=");
        sb.append(this.paymentTickets);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSignUpLoading=");
        sb.append(this.isSignUpLoading);
        sb.append(", isThereUnreadMessages=");
        sb.append(this.isThereUnreadMessages);
        sb.append(", isUserLoggedIn=");
        sb.append(this.isUserLoggedIn);
        sb.append(", isSignUpFormVisible=");
        sb.append(this.isSignUpFormVisible);
        sb.append(", isGoogleWalletLoading=");
        sb.append(this.isGoogleWalletLoading);
        sb.append(", isDatePickerVisible=");
        sb.append(this.isDatePickerVisible);
        sb.append(", isNewsletterChecked=");
        sb.append(this.isNewsletterChecked);
        sb.append(", isSmsPromotionsChecked=");
        sb.append(this.isSmsPromotionsChecked);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", confirmPassword=");
        sb.append(this.confirmPassword);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", jwtTokens=");
        sb.append(this.jwtTokens);
        sb.append(", passActivationTriggered=");
        // The last flag and the closing parenthesis are passed together to appendField.
        return strings.HashUtils.appendField(sb, this.passActivationTriggered, ")");
    }
}
