/*
 * A plain data holder whose package-private fields map to JSON keys through their JsonName
 * annotations, filled either by the eight-argument constructor or set directly after the
 * no-argument one.
 */
package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;

import java.util.List;

import json.JsonName;

/** JSON payload with a solved challenge, client signals and metrics. */
public class getValue {
    @JsonName("challenge")
    com.amazonaws.waf.mobilesdk.publicmodel.valueOf getValue;

    @JsonName("solution")
    String valueOf;

    @JsonName("checksum")
    String WAFToken;

    @JsonName("client")
    String SDKError;

    @JsonName("domain")
    String values;

    @JsonName("signals")
    List<getMaxErrorTokenRefreshDelayMSec> builder;

    /**
     * Optional earlier token; the constructor stores it as given, null included.
     */
    @JsonName("existing_token")
    String getMaxErrorTokenRefreshDelayMSec;

    @JsonName("metrics")
    List<isTokenNullOrEmpty> getTokenRefreshDelaySec;

    /**
     * Leaves every field null.
     */
    public getValue() {}

    /**
     * Arguments go in order to the challenge, solution, checksum, client, domain, signals,
     * existing_token and metrics keys; the lists are stored by reference without copying.
     */
    public getValue(com.amazonaws.waf.mobilesdk.publicmodel.valueOf challenge,
                    String solution,
                    String checksum,
                    String client,
                    String domain,
                    List<getMaxErrorTokenRefreshDelayMSec> signals,
                    String existingToken,
                    List<isTokenNullOrEmpty> metrics) {
        this.getValue = challenge;
        this.valueOf = solution;
        this.WAFToken = checksum;
        this.SDKError = client;
        this.values = domain;
        this.builder = signals;
        this.getMaxErrorTokenRefreshDelayMSec = existingToken;
        this.getTokenRefreshDelaySec = metrics;
    }
}
