/*
 * Holds one snapshot of token state: the token, its challenge, a key, expiry and refresh
 * timestamps, and an SDKError stored as config. The object is built once from a Builder, whose
 * values the constructor reads through the builder's static accessors. After that, only
 * refreshTime can change, through setRefreshTime. isValid compares the token and expiry against
 * the current wall-clock time.
 */
package com.amazonaws.waf.mobilesdk.state;

import com.amazonaws.waf.mobilesdk.challenge.Challenges;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

import java.sql.Timestamp;

public final class TokenState {
    private Challenges.Challenge challenge;
    private SDKError config;
    private Timestamp expiry;
    private String key;
    private Timestamp refreshTime;
    private WAFToken token;

    public final WAFToken getToken() {
        return this.token;
    }

    public final void setRefreshTime(Timestamp timestamp) {
        this.refreshTime = timestamp;
    }

    public TokenState(Builder builder) {
        this.token = Builder.tokenOf(builder);
        this.challenge = Builder.challengeOf(builder);
        this.key = Builder.keyOf(builder);
        this.expiry = Builder.expiryOf(builder);
        this.refreshTime = Builder.refreshTimeOf(builder);
        this.config = Builder.configOf(builder);
    }

    public final Timestamp getExpiry() {
        return this.expiry;
    }

    public final SDKError getConfig() {
        return this.config;
    }

    public final Challenges.Challenge getChallenge() {
        return this.challenge;
    }

    public final Timestamp getRefreshTime() {
        return this.refreshTime;
    }

    // Valid only while a non-empty token exists and the expiry lies in the future.
    public final boolean isValid() {
        // Also false when expiry or token is null. before is strict, so an expiry equal to the
        // current millisecond already counts as expired.
        return (this.expiry == null || this.token == null || this.token.isTokenNullOrEmpty() || !new Timestamp(System.currentTimeMillis()).before(this.expiry)) ? false : true;
    }

    /**
     * Fluent setters return the same builder for chaining. refreshTime has no setter here, so a
     * new TokenState always starts with a null refresh time, which can only be set later through
     * setRefreshTime.
     */
    public static final class Builder {
        private Challenges.Challenge challenge;
        private SDKError config;
        private Timestamp expiry;
        private String key;
        private Timestamp refreshTime;
        /**
         * Defaults to a fresh WAFToken rather than null, so a state built without calling token()
         * still has a token object; passing null to token() overrides this, and isValid then
         * returns false.
         */
        private WAFToken token = new WAFToken();

        public final Builder key(String key) {
            this.key = key;
            return this;
        }

        public final Builder token(WAFToken token) {
            this.token = token;
            return this;
        }

        public final Builder challenge(Challenges.Challenge challenge) {
            this.challenge = challenge;
            return this;
        }

        public final Builder config(SDKError config) {
            this.config = config;
            return this;
        }

        /**
         * These static accessors let the TokenState constructor read the builder's private fields
         * one by one.
         */
        public static Timestamp refreshTimeOf(Builder builder) {
            return builder.refreshTime;
        }

        public static Challenges.Challenge challengeOf(Builder builder) {
            return builder.challenge;
        }

        public static Timestamp expiryOf(Builder builder) {
            return builder.expiry;
        }

        public final Builder expiry(Timestamp expiry) {
            this.expiry = expiry;
            return this;
        }

        public static String keyOf(Builder builder) {
            return builder.key;
        }

        public static WAFToken tokenOf(Builder builder) {
            return builder.token;
        }

        public static SDKError configOf(Builder builder) {
            return builder.config;
        }
    }
}
