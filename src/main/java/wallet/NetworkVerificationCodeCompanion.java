/*
 * Gives callers the one shared serializer instance for NetworkVerificationCode objects.
 */
package wallet;

public final class NetworkVerificationCodeCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<NetworkVerificationCode> serializer() {
    return NetworkVerificationCodeSerializer.INSTANCE;
  }
}
