/*
 * Holds an immutable username and password pair. The constructor refuses a password without a
 * username. Two pairs are equal when both parts match. toString gives an empty string, the bare
 * username, or "user:password", depending on which parts are empty.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import values.TextValue;

public final class Credentials {
   public static final int $stable = 0;
   public final TextValue username;
   public final TextValue password;

   static {
      TextValue empty = TextValue.EMPTY;
      new Credentials(empty, empty);
   }

   public Credentials(TextValue username, TextValue password) {
      this.username = username;
      this.password = password;
      // Only a non-empty password together with a username lacking content is rejected; an empty
      // password is accepted with any username.
      if (!password.isEmpty && !username.hasContent) {
         throw new IllegalArgumentException(("Cannot have a password without a user name").toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Credentials.class == other.getClass()) {
         Credentials that = (Credentials)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.password, that.password);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int usernameHash = this.username.hashCode();
      // Computed as 31 times the username hash plus the password hash, so equal pairs always give
      // equal hashes.
      return usernameHash * 31 + this.password.hashCode();
   }

   @Override
   public final String toString() {
      String result;
      if (this.username.isEmpty) {
         result = "";
      } else if (this.password.isEmpty) {
         result = this.username.value;
      } else {
         // For example, username "user1" and password "pw" give "user1:pw"; the ':' is appended as
         // a character.
         result = this.username.value + ':' + this.password.value;
      }

      return result;
   }
}
