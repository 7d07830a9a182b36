/*
 * Holds one required code string, with value equality and a readable toString. Its checking
 * constructor rejects decoded input that lacks the code.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LookupVerifyRequest {
  /**
   * Companion whose serializer() returns the shared serializer singleton.
   */
  @org.jetbrains.annotations.NotNull
  public static final LookupVerifyRequestCompanion Companion = new LookupVerifyRequestCompanion();
  @org.jetbrains.annotations.NotNull
  public final java.lang.String code;
  
  public LookupVerifyRequest(@org.jetbrains.annotations.NotNull
  java.lang.String code) {
    super();
    this.code = code;
  }
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public LookupVerifyRequest(int seen1, @org.jetbrains.annotations.NotNull
  java.lang.String code) {
    super();
    // Bit 0 stands for code. When it is unset, for example when seen1 is 0, the helper throws
    // rather than leaving the field null.
    if (1 != (seen1 & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 1, LookupVerifyRequestSerializer.descriptor);
      throw null;
    }
    this.code = code;
  }
  
  @java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LookupVerifyRequest)) {
      return false;
    }
    LookupVerifyRequest that = (LookupVerifyRequest) other;
    if (!Intrinsics.areEqual(code, that.code)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    return code.hashCode();
  }
  
  @java.lang.Override
  public final java.lang.String toString() {
    // Produces text such as LookupVerifyRequest(code=ABC).
    return new StringBuilder("LookupVerifyRequest(code=").append(code).append(")").toString();
  }
}
