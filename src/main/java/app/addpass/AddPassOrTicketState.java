/*
 * Immutable snapshot of the add-pass form held in the view model's MutableStateFlow. Updates never
 * mutate it: callers build a replacement with copy, where a bit mask decides for each field
 * whether to keep the current value or take the argument, and publish it with compareAndSet. The
 * two has-flags are derived in the constructor, so they always agree with the stored fields.
 */
package app.addpass;

import app.coroutine.FormFieldState;

import dates.BirthdayDate;

import kotlin.jvm.internal.Intrinsics;

public final class AddPassOrTicketState {
    public final FormFieldState<BirthdayDate> birthday;
    public final FormFieldState<String> email;
    public final boolean hasBirthdayOrEmail;
    public final boolean hasPassNumber;
    public final boolean isLoading;
    public final String passNumber;
    public final String passNumberErrorText;
    public final boolean shouldShowDatePicker;
    public final boolean triggerCameraPermission;


    /**
     * Starting state: bits 2, 16 and 32 substitute "" for passNumber, an empty-valued birthday and
     * an empty email. With bit 16 or 32 clear, that field is null and fails the main constructor's
     * not-null check, so callers must set both.
     */
    public AddPassOrTicketState(String passNumber, int mask) {
        this(false, (mask & 2) != 0 ? "" : passNumber, null, false, (mask & 16) != 0 ? new FormFieldState(null) : null, (mask & 32) != 0 ? new FormFieldState("") : null, false);
    }

    // A set bit in mask takes that field from state instead of from the argument
    public static AddPassOrTicketState copy(AddPassOrTicketState state, String passNumber, String passNumberErrorText, boolean triggerCameraPermission, FormFieldState birthday, FormFieldState email, boolean shouldShowDatePicker, int mask) {
        // Bit values are 1 isLoading, 2 passNumber, 4 passNumberErrorText, 8
        // triggerCameraPermission, 16 birthday, 32 email and 64 shouldShowDatePicker. There is no
        // isLoading argument, so a clear bit 1 resets it to false.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : false;
        String newPassNumber = (mask & 2) != 0 ? state.passNumber : passNumber;
        String newPassNumberErrorText = (mask & 4) != 0 ? state.passNumberErrorText : passNumberErrorText;
        boolean newTriggerCameraPermission = (mask & 8) != 0 ? state.triggerCameraPermission : triggerCameraPermission;
        FormFieldState newBirthday = (mask & 16) != 0 ? state.birthday : birthday;
        FormFieldState newEmail = (mask & 32) != 0 ? state.email : email;
        boolean newShouldShowDatePicker = (mask & 64) != 0 ? state.shouldShowDatePicker : shouldShowDatePicker;
        state.getClass();
        // Checks run on the chosen values, so a null argument is allowed only where its bit is
        // set. For example, mask 119 is 127 minus 8, so the null passNumber, birthday and email
        // passed with it are never used.
        Intrinsics.checkNotNullParameter(newPassNumber, "passNumber");
        Intrinsics.checkNotNullParameter(newBirthday, "birthday");
        Intrinsics.checkNotNullParameter(newEmail, "email");
        return new AddPassOrTicketState(newIsLoading, newPassNumber, newPassNumberErrorText, newTriggerCameraPermission, newBirthday, newEmail, newShouldShowDatePicker);
    }

    /**
     * Compares the seven stored fields; the derived flags follow from them.
     * MutableStateFlow.compareAndSet relies on this equality, and a new state equal to the current
     * one is not emitted.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddPassOrTicketState)) {
            return false;
        }
        AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) other;
        if (this.isLoading == addPassOrTicketState.isLoading && Intrinsics.areEqual(this.passNumber, addPassOrTicketState.passNumber) && Intrinsics.areEqual(this.passNumberErrorText, addPassOrTicketState.passNumberErrorText) && this.triggerCameraPermission == addPassOrTicketState.triggerCameraPermission && Intrinsics.areEqual(this.birthday, addPassOrTicketState.birthday) && Intrinsics.areEqual(this.email, addPassOrTicketState.email) && this.shouldShowDatePicker == addPassOrTicketState.shouldShowDatePicker) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same seven fields as equals in a 31-based chain, counting a null error text as 0,
     * so equal states hash alike.
     */
    @Override
    public final int hashCode() {
        int result = strings.HashUtils.hash(this.passNumber, Boolean.hashCode(this.isLoading) * 31, 31);
        String errorText = this.passNumberErrorText;
        return Boolean.hashCode(this.shouldShowDatePicker) + ((this.email.hashCode() + ((this.birthday.hashCode() + strings.HashUtils.hash(this.triggerCameraPermission, (result + (errorText == null ? 0 : errorText.hashCode())) * 31, 31)) * 31)) * 31);
    }

    /**
     * Prints the seven stored fields only; the derived flags are left out.
     */
    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        String passNumber = this.passNumber;
        String passNumberErrorText = this.passNumberErrorText;
        boolean triggerCameraPermission = this.triggerCameraPermission;
        FormFieldState birthday = this.birthday;
        FormFieldState email = this.email;
        boolean shouldShowDatePicker = this.shouldShowDatePicker;
        StringBuilder builder = new StringBuilder("AddPassOrTicketState(isLoading=");
        builder.append(isLoading);
        builder.append(", passNumber=");
        builder.append(passNumber);
        builder.append(", passNumberErrorText=");
        builder.append(passNumberErrorText);
        builder.append(", triggerCameraPermission=");
        builder.append(triggerCameraPermission);
        builder.append(", birthday=");
        builder.append(birthday);
        builder.append(", email=");
        builder.append(email);
        builder.append(", shouldShowDatePicker=");
        return strings.HashUtils.appendField(builder, shouldShowDatePicker, ")");
    }

    /**
     * Every construction path in this file ends here, and passNumber, birthday and email must be
     * non-null.
     */
    public AddPassOrTicketState(boolean isLoading, String passNumber, String passNumberErrorText, boolean triggerCameraPermission, FormFieldState birthday, FormFieldState email, boolean shouldShowDatePicker) {
        Intrinsics.checkNotNullParameter(passNumber, "passNumber");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(email, "email");
        this.isLoading = isLoading;
        this.passNumber = passNumber;
        this.passNumberErrorText = passNumberErrorText;
        this.triggerCameraPermission = triggerCameraPermission;
        this.birthday = birthday;
        this.email = email;
        this.shouldShowDatePicker = shouldShowDatePicker;
        // True for any non-empty pass number, such as "A1", and false for "".
        this.hasPassNumber = passNumber.length() > 0;
        // Casts email's value to CharSequence, so an email field whose value is null fails here;
        // birthday's value may be null.
        this.hasBirthdayOrEmail = ((CharSequence) email.value).length() > 0 || birthday.value != null;
    }
}
