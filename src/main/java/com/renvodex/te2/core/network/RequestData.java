/*
 * Describes the data one base URL needs. create turns null headers into an empty map,
 * Base64-encodes "username:password" only when both are present, and builds an
 * AutoValue_RequestData.
 */
package com.renvodex.te2.core.network;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the base url, encoded credentials and headers used by {@link RequestInterceptor}.
 */
public abstract class RequestData {

    abstract String baseUrl();
    @Nullable
    @Redacted
    abstract String encodedCredentials();
    abstract Map<String, String> headersMap();

    static RequestData create(String baseUrl, @Nullable String username, @Nullable String password, @Nullable Map<String, String> headersMap) {
        // An empty map satisfies the non-null check in AutoValue_RequestData and makes null and
        // empty headers compare equal.
        if (headersMap == null) {
            headersMap = new HashMap<>();
        }
        return new AutoValue_RequestData(baseUrl, encodeCredentials(username, password), headersMap);
    }

    @Nullable
    private static String encodeCredentials(@Nullable String username, @Nullable String password) {
        // If either value is missing, no credentials are stored, for example a username without a
        // password.
        if (username != null && password != null) {
            String credStr = username + ":" + password;
            // getBytes uses the platform default charset. NO_WRAP keeps the output on one line
            // with no trailing newline.
            return Base64.encodeToString(credStr.getBytes(), Base64.NO_WRAP);
        } else {
            return null;
        }
    }
}
