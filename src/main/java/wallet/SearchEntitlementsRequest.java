package wallet;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Request body of a pass search by the holder's email, birth date and name; every field may be null.
 */
@Serializable
public final class SearchEntitlementsRequest {
  @org.jetbrains.annotations.Nullable
  public final java.lang.String emailAddress;
  @org.jetbrains.annotations.Nullable
  public final java.lang.String birthDate;
  @org.jetbrains.annotations.Nullable
  public final java.lang.String firstName;
  @org.jetbrains.annotations.Nullable
  public final java.lang.String lastName;

  public SearchEntitlementsRequest(java.lang.String emailAddress, java.lang.String birthDate,
      java.lang.String firstName, java.lang.String lastName) {
    this.emailAddress = emailAddress;
    this.birthDate = birthDate;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  // Used by the generated serializer; all four keys are required (mask 15), though their values may be null.
  public SearchEntitlementsRequest(int seen, java.lang.String emailAddress, java.lang.String birthDate,
      java.lang.String firstName, java.lang.String lastName) {
    if (15 != (seen & 15)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 15, SearchEntitlementsRequestSerializer.descriptor);
      throw null;
    }
    this.emailAddress = emailAddress;
    this.birthDate = birthDate;
    this.firstName = firstName;
    this.lastName = lastName;
  }
}
