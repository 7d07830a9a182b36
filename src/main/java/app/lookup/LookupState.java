/*
 * Immutable snapshot of the lookup form: loading and validation flags, the current step, the
 * birthday and name fields, the tickets found, the selected ticket id, the email, and whether the
 * date picker shows. Updates go through copy, which builds a new state from chosen arguments plus
 * fields kept from an old one. equals, hashCode and toString cover all ten fields, so states
 * compare by value.
 */
package app.lookup;

import java.util.List;

import kotlin.collections.EmptyList;

import app.coroutine.FormFieldState;

import dates.BirthdayDate;

import kotlin.jvm.internal.Intrinsics;

public final class LookupState {
  public final boolean validatingLookUp;
  public final boolean isLoading;
  public final int step;
  public final FormFieldState<BirthdayDate> birthday;
  public final List<app.tickets2.Ticket> tickets;
  public final boolean shouldShowDatePicker;
  public final String selectedTicketId;
  public final FormFieldState<String> firstName;
  public final FormFieldState<String> lastName;
  public final String email;

  /**
   * Every reference argument must be non-null; a null fails its check before any field is set.
   */
  public LookupState(boolean validatingLookUp, boolean isLoading, int step, FormFieldState birthday, List tickets, boolean shouldShowDatePicker, String selectedTicketId, FormFieldState firstName, FormFieldState lastName, String email) {
    super();
    Intrinsics.checkNotNullParameter(birthday, "birthday");
    Intrinsics.checkNotNullParameter(tickets, "tickets");
    Intrinsics.checkNotNullParameter(selectedTicketId, "selectedTicketId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(email, "email");
    this.validatingLookUp = validatingLookUp;
    this.isLoading = isLoading;
    this.step = step;
    this.birthday = birthday;
    this.tickets = tickets;
    this.shouldShowDatePicker = shouldShowDatePicker;
    this.selectedTicketId = selectedTicketId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public LookupState(String email, int mask) {
    // The booleans and step always start as false and 0, so bits 1, 2, 4 and 32 have no effect
    // here. A reference field whose bit is clear gets null and fails the main constructor's check,
    // so callers must set at least bits 8, 16, 64, 128 and 256. Email takes the argument unless
    // bit 512 is set; for example, mask 1023 gives every default and an empty email.
    this(false, false, 0, (mask & 8) != 0 ? new FormFieldState(null) : null, (mask & 16) != 0 ? EmptyList.INSTANCE : null, false,
        (mask & 64) != 0 ? "" : null, (mask & 128) != 0 ? new FormFieldState("") : null,
        (mask & 256) != 0 ? new FormFieldState("") : null, (mask & 512) != 0 ? "" : email);
  }

  public final String toString() {
    return "LookupState(validatingLookUp=" + this.validatingLookUp + ", isLoading=" + this.isLoading + ", step=" + this.step + ", birthday=" + this.birthday + ", tickets=" + this.tickets + ", shouldShowDatePicker=" + this.shouldShowDatePicker + ", selectedTicketId=" + this.selectedTicketId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ")";
  }

  /**
   * Folds all ten fields in declaration order with factor 31, five of them through HashUtils.hash;
   * email is added last without a final multiply.
   */
  public final int hashCode() {
    int result = Boolean.hashCode(this.validatingLookUp) * 31;
    result = strings.HashUtils.hash(this.isLoading, result, 31);
    result = strings.HashUtils.hash(this.step, result, 31);
    result = (this.birthday.hashCode() + result) * 31;
    result = strings.HashUtils.hash(this.tickets, result, 31);
    result = strings.HashUtils.hash(this.shouldShowDatePicker, result, 31);
    result = strings.HashUtils.hash(this.selectedTicketId, result, 31);
    result = (this.firstName.hashCode() + result) * 31;
    result = (this.lastName.hashCode() + result) * 31;
    return this.email.hashCode() + result;
  }

  /**
   * Compares all ten fields in declaration order and stops at the first difference; reference
   * fields use null-tolerant areEqual.
   */
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LookupState)) {
      return false;
    } else {
      LookupState that = (LookupState)other;
      if (this.validatingLookUp != that.validatingLookUp) {
        return false;
      } else if (this.isLoading != that.isLoading) {
        return false;
      } else if (this.step != that.step) {
        return false;
      } else if (!Intrinsics.areEqual(this.birthday, that.birthday)) {
        return false;
      } else if (!Intrinsics.areEqual(this.tickets, that.tickets)) {
        return false;
      } else if (this.shouldShowDatePicker != that.shouldShowDatePicker) {
        return false;
      } else if (!Intrinsics.areEqual(this.selectedTicketId, that.selectedTicketId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
        return false;
      } else if (!Intrinsics.areEqual(this.email, that.email)) {
        return false;
      } else {
        return true;
      }
    }
  }

  // Each set bit of mask keeps the matching value of state instead of the argument.
  public static LookupState copy(LookupState state, boolean validatingLookUp, boolean isLoading, int step, FormFieldState birthday, List tickets, boolean shouldShowDatePicker, String selectedTicketId, FormFieldState firstName, FormFieldState lastName, int mask) {
    // Bits 1 through 256 map in order to the nine parameters. For example, mask 1022 keeps
    // everything from state except validatingLookUp, which takes the argument.
    if ((mask & 1) != 0) {
      validatingLookUp = state.validatingLookUp;
    }

    if ((mask & 2) != 0) {
      isLoading = state.isLoading;
    }

    if ((mask & 4) != 0) {
      step = state.step;
    }

    if ((mask & 8) != 0) {
      birthday = state.birthday;
    }

    if ((mask & 16) != 0) {
      tickets = state.tickets;
    }

    if ((mask & 32) != 0) {
      shouldShowDatePicker = state.shouldShowDatePicker;
    }

    if ((mask & 64) != 0) {
      selectedTicketId = state.selectedTicketId;
    }

    if ((mask & 128) != 0) {
      firstName = state.firstName;
    }

    if ((mask & 256) != 0) {
      lastName = state.lastName;
    }

    // There is no email parameter. email starts null and is only filled from state when bit 512 is
    // set, so every call must include that bit or the check below throws.
    String email = null;
    if ((mask & 512) != 0) {
      email = state.email;
    }

    // Dereferences state, so a null state throws here even if no mask bit read from it.
    state.getClass();
    Intrinsics.checkNotNullParameter(birthday, "birthday");
    Intrinsics.checkNotNullParameter(tickets, "tickets");
    Intrinsics.checkNotNullParameter(selectedTicketId, "selectedTicketId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(email, "email");
    // The non-null checks run on the merged values, so a null argument is allowed only when its
    // bit takes that field from state.
    return new LookupState(validatingLookUp, isLoading, step, birthday, tickets, shouldShowDatePicker, selectedTicketId, firstName, lastName, email);
  }
}
