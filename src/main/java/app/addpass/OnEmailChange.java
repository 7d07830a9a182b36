/*
 * Action carrying the edited email text. Two actions are equal when their strings are equal, and
 * the hash is the string's hash.
 */
package app.addpass;

import kotlin.jvm.internal.Intrinsics;

import t5.j_2;

public final class OnEmailChange extends AddPassAction {
  public final String email;

  public OnEmailChange(String email) {
    super();
    // A null email is rejected here, which lets hashCode call email.hashCode without a null check.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
    this.email = email;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnEmailChange)) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((OnEmailChange) other).email)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.email.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("OnEmailChange(email=");
    return j_2.k(sb, this.email, ")");
  }
}
