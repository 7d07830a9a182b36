/*
 * Gives callers the one shared serializer instance for LookupVerifyRequest objects.
 */
package wallet;

public final class LookupVerifyRequestCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<LookupVerifyRequest> serializer() {
    return LookupVerifyRequestSerializer.INSTANCE;
  }
}
