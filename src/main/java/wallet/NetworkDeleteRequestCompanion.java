/*
 * Gives callers the one shared serializer instance for NetworkDeleteRequest objects.
 */
package wallet;

public final class NetworkDeleteRequestCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<NetworkDeleteRequest> serializer() {
    return NetworkDeleteRequestSerializer.INSTANCE;
  }
}
