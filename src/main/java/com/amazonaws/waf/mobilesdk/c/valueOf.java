/*
 * Configuration source that maps six key constants to c_2 suppliers, each created with this
 * instance and an index from 0 to 5. The map is rebuilt on every call, so getValue receives fresh
 * suppliers each time. Each of the six accessors returns a new SDKError wrapping an empty string.
 * They alternately step two static counters, SDKError and valueOf_3, modulo 128 through bitwise
 * forms of plain addition.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import le.c_2;

/**
 * Configuration source whose values are supplied by the methods of this instance.
 */
public final class valueOf implements WAFConfiguration {

    private static int SDKError = 1;
    private static int valueOf_3;
    /**
     * Context passed in by the source list in getValue.
     */
    private Context WAFToken;

    public valueOf(Context context) {
        WAFToken = context;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int sum = SDKError + 40;
        // ~sum equals -sum - 1, so this is sum - 1 and next is SDKError + 39. From the initial
        // value 1, next is 40.
        int next = ~sum + (sum << 1);
        valueOf_3 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int current = valueOf_3;
        // (a | b) doubled minus (a ^ b) equals a + b, and ~-x is x - 1, so next is valueOf_3 +
        // 117.
        int next = ((current ^ 0x75 | current & 0x75) << 1) - ~-(~current & 0x75 | current & ~0x75) - 1;
        SDKError = next % 128;
        if (next % 2 == 0) {
            int quotient = 58 / 0;
        }
        return result;
    }

    @Override
    public final Map<com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2, WAFToken<com.amazonaws.waf.mobilesdk.a.SDKError>> getMaxErrorTokenRefreshDelayMSec() {
        // Raw HashMap in which each key constant listed maps to its own supplier, and no key
        // appears twice.
        HashMap map = new HashMap<>();
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.getToken, new c_2(this, 0));
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.domainName, new c_2(this, 1));
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFTokenProvider, new c_2(this, 2));
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.onTokenReady, new c_2(this, 3));
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.WAFConfiguration$WAFConfigurationBuilder,
                new c_2(this, 4));
        map.put(com.amazonaws.waf.mobilesdk.a.valueOf.valueOf_2.ordinal, new c_2(this, 5));
        int current = valueOf_3;
        // These three lines compute valueOf_3 + 93, since 2(d | n) - (d ^ n) is d + n, which
        // reduces to 2(c | 0x5d) - (c ^ 0x5d).
        int doubled = (current | 0x5d) << 1;
        int negated = -(~current & 0x5d | current & ~0x5d);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        SDKError = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int current = SDKError;
        int common = current & 0x33;
        int either = current | 0x33;
        // The xor plus shifted-and form is a full adder, giving common + either, which equals
        // SDKError + 51.
        int next = (common ^ either) + ((either & common) << 1);
        valueOf_3 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int current = valueOf_3;
        int common = current & 0x49;
        // The double negation cancels, so either is valueOf_3 | 0x49 and next is valueOf_3 + 73.
        int either = -(-(current ^ 0x49 | common));
        int next = (common ^ either) + ((either & common) << 1);
        SDKError = next % 128;
        int parity = next % 2;
        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int current = valueOf_3;
        int common = current & 0x57;
        int either = -(-(current ^ 0x57 | common));
        // This sums common and either, giving valueOf_3 + 87.
        int next = ((common | either) << 1) - (either ^ common);
        SDKError = next % 128;
        int parity = next % 2;
        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int current = SDKError;
        int differing = current ^ 1;
        int carry = (current & 1) << 1;
        // differing plus carry equals (c ^ 1) + 2(c & 1), which is SDKError + 1.
        int next = (differing ^ carry) + ((carry & differing) << 1);
        valueOf_3 = next % 128;
        int parity = next % 2;
        return result;
    }
}
