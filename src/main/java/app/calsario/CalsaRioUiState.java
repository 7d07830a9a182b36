/*
 * Immutable snapshot of the birthday form: first name, last name and birthday, each a
 * FormFieldState whose isValid flag ValidationEffect reads, plus a status event and whether the
 * date picker shows. Updates go through the static copy, which builds a new instance and uses a
 * mask to choose, field by field, between the old value and the argument. equals, hashCode and
 * toString all cover the same five fields, so snapshots with equal contents compare equal.
 */
package app.calsario;

import app.coroutine.FormFieldState;

import dates.BirthdayDate;

import events.AppEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CalsaRioUiState {
	public final FormFieldState<BirthdayDate> birthday;
	public final FormFieldState<String> firstName;
	public final FormFieldState<String> lastName;
	public final AppEvent status;
	/**
	 * The one field with no null check; as a primitive it always holds a value.
	 */
	public final boolean shouldShowDatePicker;

	/**
	 * Each of the four object fields is checked for null and the constructor throws on the first
	 * null one; the references are stored as given.
	 */
	public CalsaRioUiState(AppEvent status, FormFieldState firstName, FormFieldState lastName, FormFieldState birthday, boolean shouldShowDatePicker) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthday, "birthday");
		this.status = status;
		this.firstName = firstName;
		this.lastName = lastName;
		this.birthday = birthday;
		this.shouldShowDatePicker = shouldShowDatePicker;
	}

	/**
	 * Each set bit in mask keeps the value from state instead of the given argument: 1 status, 2
	 * firstName, 4 lastName, 8 birthday, 16 shouldShowDatePicker. For example, mask = 29 (1+4+8+16)
	 * replaces only firstName.
	 */
	public static CalsaRioUiState copy(CalsaRioUiState state, AppEvent status, FormFieldState firstName, FormFieldState lastName, FormFieldState birthday, boolean shouldShowDatePicker, int mask) {
		if ((mask & 1) != 0) status = state.status;
		if ((mask & 2) != 0) firstName = state.firstName;
		if ((mask & 4) != 0) lastName = state.lastName;
		if ((mask & 8) != 0) birthday = state.birthday;
		if ((mask & 16) != 0) shouldShowDatePicker = state.shouldShowDatePicker;
		// This dereference throws for a null state even when mask is 0 and no field was read from
		// it.
		state.getClass();
		// Checks run after substitution, so a null argument passes whenever its mask bit takes
		// that field from state instead.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthday, "birthday");
		return new CalsaRioUiState(status, firstName, lastName, birthday, shouldShowDatePicker);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CalsaRioUiState)) {
			return false;
		}
		CalsaRioUiState state = (CalsaRioUiState) other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, state.status)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, state.firstName)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, state.lastName)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, state.birthday)) {
			return false;
		}
		return this.shouldShowDatePicker == state.shouldShowDatePicker;
	}

	@Override
	public final int hashCode() {
		// Folds status, firstName, lastName, birthday and then the boolean with multiplier 31, the
		// same fields equals compares.
		return Boolean.hashCode(this.shouldShowDatePicker) + ((this.birthday.hashCode() + ((this.lastName.hashCode() + ((this.firstName.hashCode() + (this.status.hashCode() * 31)) * 31)) * 31)) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("CalsaRioUiState(status=");
		sb.append(this.status);
		sb.append(", firstName=");
		sb.append(this.firstName);
		sb.append(", lastName=");
		sb.append(this.lastName);
		sb.append(", birthday=");
		sb.append(this.birthday);
		sb.append(", shouldShowDatePicker=");
		// The last field and the closing ")" go to a shared helper, whose return value is the
		// finished string.
		return strings.HashUtils.appendField(sb, this.shouldShowDatePicker, ")");
	}
}
