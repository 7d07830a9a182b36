/*
 * Holds four required values, three strings (sendTo, barcode and storeCode) and a nested search
 * request, with value equality, hashing and a readable toString. Callers build it with the
 * four-argument constructor. The mask-taking constructor refuses input in which any of the four
 * fields was not decoded.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LookupVerificationRequest {
  @org.jetbrains.annotations.NotNull
  public static final LookupVerificationRequestCompanion Companion = new LookupVerificationRequestCompanion();
  @org.jetbrains.annotations.NotNull
  public final java.lang.String sendTo;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String barcode;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String storeCode;
  @org.jetbrains.annotations.NotNull
  public final LookupSearchRequest searchRequest;
  
  public LookupVerificationRequest(@org.jetbrains.annotations.NotNull
  java.lang.String sendTo, @org.jetbrains.annotations.NotNull
  java.lang.String barcode, @org.jetbrains.annotations.NotNull
  java.lang.String storeCode, @org.jetbrains.annotations.NotNull
  LookupSearchRequest searchRequest) {
    super();
    this.sendTo = sendTo;
    this.barcode = barcode;
    this.storeCode = storeCode;
    this.searchRequest = searchRequest;
  }
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public LookupVerificationRequest(int seen1, @org.jetbrains.annotations.NotNull
  java.lang.String sendTo, @org.jetbrains.annotations.NotNull
  java.lang.String barcode, @org.jetbrains.annotations.NotNull
  java.lang.String storeCode, @org.jetbrains.annotations.NotNull
  LookupSearchRequest searchRequest) {
    super();
    // 0xf is 15, covering bits 0 to 3 for sendTo, barcode, storeCode and searchRequest in that
    // order. A mask of 11 (binary 1011) lacks storeCode, so 11 & 15 = 11 fails the check and the
    // call throws.
    if (15 != (seen1 & 0xf)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 15, LookupVerificationRequestSerializer.descriptor);
      throw null;
    }
    this.sendTo = sendTo;
    this.barcode = barcode;
    this.storeCode = storeCode;
    this.searchRequest = searchRequest;
  }
  
  @java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LookupVerificationRequest)) {
      return false;
    }
    LookupVerificationRequest that = (LookupVerificationRequest) other;
    if (!Intrinsics.areEqual(this.sendTo, that.sendTo)) {
      return false;
    }
    if (!Intrinsics.areEqual(barcode, that.barcode)) {
      return false;
    }
    if (!Intrinsics.areEqual(storeCode, that.storeCode)) {
      return false;
    }
    // The nested request's own equals decides this comparison.
    if (!Intrinsics.areEqual(searchRequest, that.searchRequest)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    // Folds the four fields in declaration order with multiplier 31, so swapping two equal-typed
    // values such as sendTo and barcode usually changes the hash.
    int result = sendTo.hashCode() * 31;
    result = (result + barcode.hashCode()) * 31;
    result = (result + storeCode.hashCode()) * 31;
    return searchRequest.hashCode() + result;
  }
  
  @java.lang.Override
  public final java.lang.String toString() {
    // Prints all four fields, including the nested request through its own toString.
    return "LookupVerificationRequest(sendTo=" + sendTo + ", barcode=" + barcode + ", storeCode=" + storeCode
        + ", searchRequest=" + searchRequest + ")";
  }
}
