/*
 * Holds one required message string returned for a verification step, with value equality and a
 * readable toString. Its only constructor checks a decode mask, so instances come from
 * deserialization with the message present.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkVerificationCode {
  /**
   * Companion whose serializer() yields the singleton serializer for this type.
   */
  @org.jetbrains.annotations.NotNull
  public static final NetworkVerificationCodeCompanion Companion = new NetworkVerificationCodeCompanion();
  @org.jetbrains.annotations.NotNull
  public final java.lang.String message;
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public NetworkVerificationCode(int seen1, @org.jetbrains.annotations.NotNull
  java.lang.String message) {
    super();
    // Bit 0 stands for message. A mask of 0 means it was never decoded, and the helper throws
    // rather than storing null.
    if (1 != (seen1 & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 1, NetworkVerificationCodeSerializer.descriptor);
      throw null;
    }
    this.message = message;
  }
  
  @java.lang.Override
  public final boolean equals(@org.jetbrains.annotations.Nullable
  java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkVerificationCode)) {
      return false;
    }
    NetworkVerificationCode that = (NetworkVerificationCode) other;
    if (!Intrinsics.areEqual(message, that.message)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    // Uses the message hash alone, consistent with equals comparing only the message.
    return message.hashCode();
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public final java.lang.String toString() {
    // Produces text such as NetworkVerificationCode(message=Sent).
    return new StringBuilder("NetworkVerificationCode(message=").append(message).append(")").toString();
  }
}
