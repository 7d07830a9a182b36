/*
 * Returns the shared serializer instance for NetworkTicket objects.
 */
package wallet;

public final class NetworkTicketCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<NetworkTicket> serializer() {
    return NetworkTicketSerializer.INSTANCE;
  }
}
