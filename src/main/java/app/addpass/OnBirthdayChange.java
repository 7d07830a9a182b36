package app.addpass;

import kotlin.jvm.internal.Intrinsics;

import dates.BirthdayDate;

/**
 * Action carrying a newly picked birthday; a null date clears it.
 */
public final class OnBirthdayChange extends AddPassAction {
  public final BirthdayDate date;

  public OnBirthdayChange(BirthdayDate date) {
    super();
    this.date = date;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnBirthdayChange)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, ((OnBirthdayChange) other).date)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes only the wrapped field, which stays consistent with equals as long as equality of BirthdayDate
    // rests on that field.
    return this.date == null ? 0 : this.date.date.hashCode();
  }

  @Override
  public final String toString() {
    return "OnBirthdayChange(date=" + this.date + ")";
  }
}
