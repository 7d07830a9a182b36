/*
 * Implements WAFConfiguration on top of two static counters shared by every instance. One method
 * fills a map with 20 entries through TextUtils2.putEntry, keyed by valueOf_2 constants. Each
 * other accessor returns a new SDKError with an empty message, and on each call it adds a fixed
 * offset to one counter and stores the sum modulo 128. Some accessors read controlState and write
 * controlShadow, while others do the reverse, so each stored value depends on the order of earlier
 * calls. Several accessors throw instead of returning when the new sum has a set parity.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import util.TextUtils2;

import java.util.HashMap;
import java.util.Map;

public final class values implements WAFConfiguration {
    private Context context;
    
    public values(Context context) {
        this.context = context;
    }

    // Opaque-predicate state, updated on every accessor call
    private static int controlShadow = 1;
    /**
     * Starts at 0, while controlShadow starts at 1. Both stay in 0..127 because every update
     * stores a non-negative sum modulo 128.
     */
    private static int controlState;

    @Override
    public final Map<com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2, WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError>> getMaxErrorTokenRefreshDelayMSec() {
        HashMap<com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2, WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError>> map = new HashMap<>();
        TextUtils2.putEntry(this, 0, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.name);
        TextUtils2.putEntry(this, 11, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.shutdown);
        TextUtils2.putEntry(this, 12, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.onTokenResult);
        TextUtils2.putEntry(this, 13, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFTokenResultCallback);
        TextUtils2.putEntry(this, 14, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.toString);
        TextUtils2.putEntry(this, 15, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.equals);
        TextUtils2.putEntry(this, 16, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.hashCode);
        TextUtils2.putEntry(this, 17, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getDeclaringClass);
        TextUtils2.putEntry(this, 18, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.compareTo);
        TextUtils2.putEntry(this, 19, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.notify);
        TextUtils2.putEntry(this, 1, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.wait);
        TextUtils2.putEntry(this, 2, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getClass);
        TextUtils2.putEntry(this, 3, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.notifyAll);
        TextUtils2.putEntry(this, 4, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.writeReplace);
        TextUtils2.putEntry(this, 5, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.allGet);
        TextUtils2.putEntry(this, 6, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.builderEmpty);
        TextUtils2.putEntry(this, 7, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.codeMax);
        TextUtils2.putEntry(this, 8, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.wafconfigurationProvider);
        TextUtils2.putEntry(this, 9, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.stringValues);
        TextUtils2.putEntry(this, 10, map, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.onValue);
        int i = controlState;
        // Twice (i | 0x23), minus (i ^ 0x23), equals i + 0x23, so starting from 0 this gives 35.
        int i2 = ((i | 0x23) << 1) - ~-(~i & 0x23 | i & ~0x23) - 1;
        controlShadow = i2 % 128;
        int i3 = i2 % 2;
        return map;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$ApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlShadow;
        // Simplifies to controlShadow + 7. From the initial value 1 this gives 8, which is even,
        // so the method returns. An odd sum reaches the throw null line and raises a
        // NullPointerException.
        int i2 = (i ^ 7) - ~-(-((i & 7) << 1)) - 1;
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        int i2 = i & 0x4f;
        int i3 = i ^ 0x4f | i2;
        // Here i3 equals i | 0x4f, so i4 is i + 79. From 0 this gives 79, which is odd, so the
        // branch is skipped.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        controlShadow = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 88 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Because (i & 9) + (i | 9) equals i + 9, a controlState of 0 gives 9. That is odd, so the
        // throw is skipped.
        int i2 = (i & 9) + (i | 9);
        controlShadow = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$1() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Simplifies to controlState + 57. The branch runs only when that sum is even.
        int i2 = ((i ^ 0x39 | i & 0x39) << 1) - (~i & 0x39 | i & ~0x39);
        controlShadow = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // The shift gives -2, and negating ~x adds x + 1, so the result is controlState + 15.
        int i = (-1 << 1) - ~(controlState + 16);
        controlShadow = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError builder() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Simplifies to controlState + 1, and the parity result is not used.
        int i2 = (i & 1) + (i | 1);
        controlShadow = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Simplifies to controlState + 83.
        int i2 = (i & 0x53) + (i | 0x53);
        controlShadow = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURLObject() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlShadow;
        // Adds 49 to controlShadow and writes the result to controlState. An odd sum throws, so
        // from controlShadow 1 the sum of 50 returns normally.
        int i2 = ((i ^ 0x31 | i & 0x31) << 1) - ~-(~i & 0x31 | i & ~0x31) - 1;
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getCookieDomain() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        int i2 = i & ~0x55 | ~i & 0x55;
        int i3 = -(-((i & 0x55) << 1));
        // i2 holds the bits where i and 0x55 differ, and i3 holds twice their shared bits, so i4
        // equals i + 85.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        controlShadow = i4 % 128;
        int i5 = i4 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getDomainName() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlShadow;
        // Gives controlShadow + 9, and the result is stored in controlState rather than
        // controlShadow.
        int i2 = (i & 0xa) + (i | 0xa) - 1;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlShadow;
        // Gives controlShadow + 103, stored in controlState.
        int i2 = ((i | 0x67) << 1) - (i ^ 0x67);
        controlState = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenCookiePath() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // Adds 33 to controlState and stores the result in controlShadow without a parity check.
        int i = controlState + 33;
        controlShadow = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenRefreshDelaySec() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Simplifies to controlState + 125. A controlState of 3 gives 128, which is stored as 0.
        int i2 = (i ^ 0x7d) + ((i & 0x7d) << 1);
        controlShadow = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 38 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // Adds 83 to controlShadow and stores the result in controlState.
        int i = controlShadow + 83;
        controlState = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isBackgroundRefreshEnabled() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        int i2 = i & 0x79;
        // Subtracting ~-(-z) adds z + 1, and z is i | 0x79, so i3 is i + 121.
        int i3 = i2 - ~-(-(i ^ 0x79 | i2)) - 1;
        controlShadow = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isSetTokenCookie() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // Simplifies to controlState + 51. An even sum throws.
        int i2 = ((i | 0x33) << 1) - (i ^ 0x33);
        controlShadow = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        // The XOR term plus twice the AND term gives controlState + 17.
        int i2 = (i & ~0x11 | ~i & 0x11) - ~-(-((i & 0x11) << 1)) - 1;
        controlShadow = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 25 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError maxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        int i2 = i & ~5 | ~i & 5;
        int i3 = (i & 5) << 1;
        // Adding the XOR to twice the AND of i2 and i3 sums them, which gives controlState + 5.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        controlShadow = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 63 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlShadow;
        // Simplifies to controlShadow + 123, stored in controlState. From 1 this gives 124.
        int i2 = ((i ^ 0x7b | i & 0x7b) << 1) - ~-(~i & 0x7b | i & ~0x7b) - 1;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = controlState;
        int i2 = i & 0x43;
        // Follows the same pattern as isBackgroundRefreshEnabled with 0x43, so the result is
        // controlState + 67.
        int i3 = i2 - ~-(-(i ^ 0x43 | i2)) - 1;
        controlShadow = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }
}
