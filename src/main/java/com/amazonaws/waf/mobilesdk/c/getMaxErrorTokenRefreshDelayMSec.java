/*
 * Supplies a configuration map and a set of error factory methods.
 * getMaxErrorTokenRefreshDelayMSec pairs twenty valueOf_2 constants with fixed indices 0 to 19 and
 * passes each pair, this instance and the map to TextUtils2.putEntry. Each remaining method builds
 * a new a.SDKError from the same fixed message. Each also adds a constant to one static counter,
 * getValue or valueOf_3, and stores the result modulo 128 in the other. The counters are static
 * and shared by all instances. In several methods the parity of the sum leads to a
 * NullPointerException or ArithmeticException, so whether a call returns depends on which calls
 * came before it.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import registry.TextUtils2;

import java.util.HashMap;
import java.util.Map;

public final class getMaxErrorTokenRefreshDelayMSec implements WAFConfiguration {
    private static int getValue;
    /**
     * The counters start at getValue 0 and valueOf_3 1. The early example sums below assume these
     * starting values.
     */
    private static int valueOf_3 = 1;
    private Context SDKError;

    public getMaxErrorTokenRefreshDelayMSec(Context context) {
        this.SDKError = context;
    }

    @Override
    public final Map<com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2, WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError>> getMaxErrorTokenRefreshDelayMSec() {
        HashMap<com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2, WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError>> hashMap = new HashMap<>();
        // Indices appear in the order 0, 11 to 19, then 1 to 10. Each constant is tied to one
        // number, so changing a number re-pairs it, while reordering lines does not.
        TextUtils2.putEntry(this, 0, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getMaxRetryCount);
        TextUtils2.putEntry(this, 11, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.isSetTokenCookie);
        TextUtils2.putEntry(this, 12, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getApplicationIntegrationURL);
        TextUtils2.putEntry(this, 13, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.isBackgroundRefreshEnabled);
        TextUtils2.putEntry(this, 14, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getApplicationIntegrationURLObject);
        TextUtils2.putEntry(this, 15, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getCookieDomain);
        TextUtils2.putEntry(this, 16, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getTokenCookiePath);
        TextUtils2.putEntry(this, 17, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getDomainName);
        TextUtils2.putEntry(this, 18, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFConfiguration$ApplicationIntegrationURL);
        TextUtils2.putEntry(this, 19, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFConfiguration$1);
        TextUtils2.putEntry(this, 1, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.applicationIntegrationURL);
        TextUtils2.putEntry(this, 2, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.tokenRefreshDelaySec);
        TextUtils2.putEntry(this, 3, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFConfiguration$Build);
        TextUtils2.putEntry(this, 4, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.maxRetryCount);
        TextUtils2.putEntry(this, 5, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.maxErrorTokenRefreshDelayMSec);
        TextUtils2.putEntry(this, 6, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.tokenCookiePath);
        TextUtils2.putEntry(this, 7, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFConfiguration$DomainName);
        TextUtils2.putEntry(this, 8, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.setTokenCookie);
        TextUtils2.putEntry(this, 9, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.backgroundRefreshEnabled);
        TextUtils2.putEntry(this, 10, hashMap, com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.build);
        int counter = getValue;
        // (c^b | c&b) is c|b, and doubling it minus c^b gives c+b. So i is getValue+19; from 0
        // this gives 19.
        int i = ((counter ^ 0x13 | counter & 0x13) << 1) - (~counter & 0x13 | counter & ~0x13);
        valueOf_3 = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // The terms reduce to getValue+58-1, so getValue+57.
        int i = ((counter | 0x3a) << 1) - (counter ^ 0x3a) - 1;
        valueOf_3 = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        int i = counter & 0x4d;
        // Together with the next two lines this is 2(c|0x4d) - (c^0x4d), which equals
        // valueOf_3+77. From 1 it gives 78.
        int i2 = (counter ^ 0x4d | i) << 1;
        int i3 = -((counter | 0x4d) & ~i);
        int i4 = (i2 & i3) + (i3 | i2);
        getValue = i4 % 128;
        int i5 = i4 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        // Adding the XOR to twice the AND gives valueOf_3+3.
        int i = counter ^ 3;
        int i2 = (counter & 3) << 1;
        int i3 = (i & i2) + (i2 | i);
        getValue = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        int i = counter ^ 0x4f;
        // ~-i equals i-1, so the sum is valueOf_3+79. If valueOf_3 is even the sum is odd and 50/0
        // throws ArithmeticException. From 1 it gives 80 and the method returns.
        int i2 = ((counter & 0x4f | i) << 1) - ~-i - 1;
        getValue = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 50 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenCookiePath() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // These lines reduce to getValue+105.
        int i = (counter ^ 0x69 | counter & 0x69) << 1;
        int i2 = -(~counter & 0x69 | counter & ~0x69);
        int i3 = ((i | i2) << 1) - (i2 ^ i);
        valueOf_3 = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        int i = counter & 0x43;
        // The AND and OR parts add up to getValue+67. An odd getValue gives an even sum and a
        // NullPointerException; from 0 the sum is 67 and the method returns.
        int i2 = -(-(counter ^ 0x43 | i));
        int i3 = (i & i2) + (i2 | i);
        valueOf_3 = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURLObject() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        int i = counter & 0x19;
        // The XOR plus twice the AND gives valueOf_3+25. An odd result throws; from 1 it gives 26.
        int i2 = ((counter | 0x19) & ~i) + (i << 1);
        getValue = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        // (c&15)+(c|15) is c+15. An odd result divides by zero; from 1 it gives 16.
        int i = (counter & 0xf) + (counter | 0xf);
        getValue = i % 128;
        if (i % 2 != 0) {
            int i2 = 18 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isBackgroundRefreshEnabled() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        // These lines give valueOf_3+29. An odd result throws; from 1 it gives 30.
        int i = counter & ~0x1d | ~counter & 0x1d;
        int i2 = (counter & 0x1d) << 1;
        int i3 = (i & i2) + (i2 | i);
        getValue = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError maxErrorTokenRefreshDelayMSec() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // This reduces to getValue+17. An even result divides by zero; from 0 it gives 17 and
        // returns.
        int i = ((counter ^ 0x11 | counter & 0x11) << 1) - (~counter & 0x11 | counter & ~0x11);
        valueOf_3 = i % 128;
        if (i % 2 == 0) {
            int i2 = 89 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        // These lines give valueOf_3+17. The parity is computed but not used.
        int i = (counter ^ 0x11 | counter & 0x11) << 1;
        int i2 = -(~counter & 0x11 | counter & ~0x11);
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        getValue = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$1() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        int i = counter & 0x11;
        // i - ~x - 1 equals i + x, so the result is valueOf_3+17.
        int i2 = i - ~(counter ^ 0x11 | i) - 1;
        getValue = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // This reduces to getValue+39.
        int i = ((counter ^ 0x27 | counter & 0x27) << 1) - ~-(~counter & 0x27 | counter & ~0x27) - 1;
        valueOf_3 = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // The two negations cancel, and ~z is -z-1, so the result is getValue+63. An even result
        // throws; from 0 it gives 63.
        int i = (counter ^ 0x3f) - ~-(-((counter & 0x3f) << 1)) - 1;
        valueOf_3 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getCookieDomain() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = valueOf_3;
        // This gives valueOf_3+1.
        int i = (counter ^ 1) + ((counter & 1) << 1);
        getValue = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isSetTokenCookie() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // ~(c+50) is -c-51, so the result is -2+c+51, which is valueOf_3+49.
        int i = (-1 << 1) - ~(valueOf_3 + 50);
        getValue = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getDomainName() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // These lines give getValue+29. An even result throws; from 0 it gives 29.
        int i = (counter ^ 0x1d | counter & 0x1d) << 1;
        int i2 = -(~counter & 0x1d | counter & ~0x1d);
        int i3 = (i & i2) + (i2 | i);
        valueOf_3 = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError builder() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int i = getValue + 23;
        valueOf_3 = i % 128;
        int i2 = i % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$ApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int counter = getValue;
        // The XOR plus twice the AND of c&0x13 and c|0x13 gives getValue+19.
        int i = counter & 0x13;
        int i2 = counter ^ 0x13 | i;
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        valueOf_3 = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenRefreshDelaySec() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // This gives valueOf_3+73. From 1 it gives 74, so getValue becomes 74.
        int i = valueOf_3 + 73;
        getValue = i % 128;
        int i2 = i % 2;
        return error;
    }
}
