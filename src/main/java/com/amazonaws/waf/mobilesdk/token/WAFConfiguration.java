/*
 * Validates a token client's settings and freezes them into an object with getters only. A staged
 * builder makes callers give an integration URL, then a domain name, before they can set optional
 * values and call build(). build() passes the builder to the private constructor, which reads each
 * value through the builder's static getters. It checks ranges and formats and throws
 * IllegalArgumentException at the first check that fails. It trims one trailing slash from the
 * integration URL and makes the cookie domain by putting a dot before the domain name.
 */
package com.amazonaws.waf.mobilesdk.token;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class WAFConfiguration {
    private String applicationIntegrationURL;

    private URL applicationIntegrationURLObject;

    private String domainName;

    private String cookieDomain;

    private boolean setTokenCookie;

    private String tokenCookiePath;

    private long tokenRefreshDelaySec;

    private int maxRetryCount;

    private long maxErrorTokenRefreshDelayMSec;

    private boolean backgroundRefreshEnabled;

    private WAFConfiguration(final WAFConfigurationBuilder configBuilder) {
        // The refresh delay must be between 88 and 300 seconds, both included; the builder default
        // of 88 passes, 60 throws and 300 passes.
        if ( WAFConfigurationBuilder.getTokenRefreshDelaySec(configBuilder) > 300L || 
            WAFConfigurationBuilder.getTokenRefreshDelaySec(configBuilder) < 88L)  {
            throw new IllegalArgumentException(String.format("Token Refresh delay must be >= %d and <= %d seconds but found %d", 88L, 300L, WAFConfigurationBuilder.getTokenRefreshDelaySec(configBuilder)));
        }

        // The error refresh delay must be from 1 to 30000 milliseconds; the default is 5000, and 0
        // or a negative value throws.
        if (WAFConfigurationBuilder.getMaxErrorTokenRefreshDelayMSec(configBuilder) <= 0
                || WAFConfigurationBuilder.getMaxErrorTokenRefreshDelayMSec(configBuilder) > 30000L) {
            throw new IllegalArgumentException(String.format("Max retry delay must be > 0 and <= %d milli seconds", 30000L));
        }

        try {
            // The String form is checked first, so it wins if a builder holds both forms.
            if (WAFConfigurationBuilder.getApplicationIntegrationURL(configBuilder) != null) {
                String integrationURL = WAFConfigurationBuilder.getApplicationIntegrationURL(configBuilder);
                applicationIntegrationURL = integrationURL.endsWith("/") ?
                        integrationURL.substring(0, integrationURL.length() - 1) : integrationURL;
                applicationIntegrationURLObject = new URL(applicationIntegrationURL);
            } else if (WAFConfigurationBuilder.getApplicationIntegrationURLObject(configBuilder) != null) {
                // The URL object is turned into a string and parsed again, so the stored object is
                // rebuilt from the trimmed string.
                String integrationURL = WAFConfigurationBuilder.getApplicationIntegrationURLObject(configBuilder).toString();
                applicationIntegrationURL = integrationURL.endsWith("/") ?
                        integrationURL.substring(0, integrationURL.length() - 1) : integrationURL;
                applicationIntegrationURLObject = new URL(applicationIntegrationURL);
            } else {
                // This exception is not a MalformedURLException, so it passes the catch below
                // unchanged.
                throw new IllegalArgumentException("Mandatory field Application Integration URL is missing");
            }
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Found malformed application integration url", e);
        }
        // A null domain name makes new URI throw NullPointerException, which is not caught here.
        String domainName = WAFConfigurationBuilder.getDomainName(configBuilder);
        try {
            URI uri = new URI(domainName);
            if (uri.getScheme() != null) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains scheme");
            } else if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains query");
            }
            URI uri2 = new URI("http://" + domainName);
            if (uri2.getPath() != null && !uri2.getPath().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains path");
            } else if (uri2.getPort() != -1) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains port");
            }
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Domain Name provided isn't a valid URI string", e);
        }

        // A null cookie path throws NullPointerException here; the default "/" passes and "api" is
        // rejected.
        if (!WAFConfigurationBuilder.getTokenCookiePath(configBuilder).startsWith("/")) {
            throw new IllegalArgumentException("tokenCookiePath should start with /");
        }

        this.domainName = WAFConfigurationBuilder.getDomainName(configBuilder);
        // For example, "example.com" gives the cookie domain ".example.com".
        this.cookieDomain = "." + WAFConfigurationBuilder.getDomainName(configBuilder);
        this.setTokenCookie = WAFConfigurationBuilder.isSetTokenCookie(configBuilder);
        this.tokenCookiePath = WAFConfigurationBuilder.getTokenCookiePath(configBuilder);
        this.tokenRefreshDelaySec = WAFConfigurationBuilder.getTokenRefreshDelaySec(configBuilder);

        // An explicit retry count is accepted from 0 to 10, both included; when none is given, the
        // default depends on background refresh.
        if (WAFConfigurationBuilder.getMaxRetryCount(configBuilder) != null) {
            if (WAFConfigurationBuilder.getMaxRetryCount(configBuilder) < 0 ||
                    WAFConfigurationBuilder.getMaxRetryCount(configBuilder) > 10) {
                throw new IllegalArgumentException(String.format("Max retry before return callback must be < %d and >=  0", 10));
            }
            this.maxRetryCount = WAFConfigurationBuilder.getMaxRetryCount(configBuilder);
        } else {
            if (WAFConfigurationBuilder.isBackgroundRefreshEnabled(configBuilder)) {
                // The default is kept only in this configuration and is not written back into the
                // builder, so a later build chooses its own default.
                this.maxRetryCount = 5;
            } else {
                // Without background refresh the default is 3 retries, and with it the default is
                // 5.
                this.maxRetryCount = 3;
            }
        }
        this.maxErrorTokenRefreshDelayMSec = WAFConfigurationBuilder.getMaxErrorTokenRefreshDelayMSec(configBuilder);
        this.backgroundRefreshEnabled = WAFConfigurationBuilder.isBackgroundRefreshEnabled(configBuilder);
    }

    public String getApplicationIntegrationURL() {
        return applicationIntegrationURL;
    }

    public URL getApplicationIntegrationURLObject() {
        return applicationIntegrationURLObject;
    }

    public String getCookieDomain() {
        return cookieDomain;
    }

    public String getDomainName() {
        return domainName;
    }

    public long getMaxErrorTokenRefreshDelayMSec() {
        return maxErrorTokenRefreshDelayMSec;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public String getTokenCookiePath() {
        return tokenCookiePath;
    }

    public long getTokenRefreshDelaySec() {
        return tokenRefreshDelaySec;
    }

    public boolean isBackgroundRefreshEnabled() {
        return backgroundRefreshEnabled;
    }

    public boolean isSetTokenCookie() {
        return setTokenCookie;
    }

    /**
     * The builder is returned typed as the first stage, so applicationIntegrationURL is the only
     * call the compiler allows first.
     */
    public static ApplicationIntegrationURL builder() {
        return new WAFConfigurationBuilder();
    }

    /**
     * The three stage interfaces make the order ApplicationIntegrationURL, then DomainName, then
     * Build; each call returns the next stage type.
     */
    public interface ApplicationIntegrationURL {
        DomainName applicationIntegrationURL(final String url);

        DomainName applicationIntegrationURL(final URL url);
    }

    public interface DomainName {
        Build domainName(final String domainName);
    }

    /**
     * Optional settings can come in any order, and calling one again overwrites its earlier value.
     */
    public interface Build {
        Build tokenRefreshDelaySec(final long tokenRefreshDelaySec);

        Build maxRetryCount(final Integer maxRetryCount);

        Build backgroundRefreshEnabled(final boolean backgroundRefreshEnabled);

        Build maxErrorTokenRefreshDelayMSec(final long maxErrorTokenRefreshDelayMSec);

        Build setTokenCookie(final boolean setTokenCookie);

        Build tokenCookiePath(final String tokenCookiePath);

        WAFConfiguration build();
    }

    /**
     * One mutable object implements every stage and returns itself from each setter; build() does
     * not reset it, so each later build() validates and copies the values it holds at that time.
     */
    public static class WAFConfigurationBuilder implements DomainName, Build, ApplicationIntegrationURL {
        private String applicationIntegrationURL;

        private URL applicationIntegrationURLObject;

        private String domainName;

        /**
         * The defaults are chosen to pass the constructor's range checks.
         */
        private long tokenRefreshDelaySec = 88L;

        private long maxErrorTokenRefreshDelayMSec = 5000L;

        private boolean backgroundRefreshEnabled = true;

        private boolean setTokenCookie = true;

        private String tokenCookiePath = "/";

        /**
         * This is an Integer so that null can mean unset, which lets the constructor pick a
         * default from background refresh.
         */
        private Integer maxRetryCount;

        private WAFConfigurationBuilder() {
        }

        /**
         * The constructor reads the builder only through these static getters.
         */
        public static String getApplicationIntegrationURL(final WAFConfigurationBuilder builder) {
            return builder.applicationIntegrationURL;
        }

        public static URL getApplicationIntegrationURLObject(final WAFConfigurationBuilder builder) {
            return builder.applicationIntegrationURLObject;
        }

        public static Integer getMaxRetryCount(final WAFConfigurationBuilder builder) {
            return builder.maxRetryCount;
        }

        public static long getMaxErrorTokenRefreshDelayMSec(final WAFConfigurationBuilder builder) {
            return builder.maxErrorTokenRefreshDelayMSec;
        }

        public static long getTokenRefreshDelaySec(final WAFConfigurationBuilder builder) {
            return builder.tokenRefreshDelaySec;
        }

        public static boolean isBackgroundRefreshEnabled(final WAFConfigurationBuilder builder) {
            return builder.backgroundRefreshEnabled;
        }

        public static boolean isSetTokenCookie(final WAFConfigurationBuilder builder) {
            return builder.setTokenCookie;
        }

        public static String getTokenCookiePath(final WAFConfigurationBuilder builder) {
            return builder.tokenCookiePath;
        }

        /**
         * Stores the given retry count in the builder. It returns the value it
         * stored.
         */
        public static Integer setMaxRetryCount(final WAFConfigurationBuilder builder, Integer maxRetryCount) {
            builder.maxRetryCount = maxRetryCount;
            return maxRetryCount;
        }

        @Override
        public WAFConfigurationBuilder tokenRefreshDelaySec(final long tokenRefreshDelaySec) {
            this.tokenRefreshDelaySec = tokenRefreshDelaySec;
            return this;
        }

        @Override
        public WAFConfigurationBuilder maxRetryCount(final Integer maxRetryCount) {
            // Passing null clears an earlier value, so the default is chosen again at build time.
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        @Override
        public WAFConfigurationBuilder backgroundRefreshEnabled(final boolean backgroundRefreshEnabled) {
            this.backgroundRefreshEnabled = backgroundRefreshEnabled;
            return this;
        }

        @Override
        public WAFConfigurationBuilder maxErrorTokenRefreshDelayMSec(final long maxErrorTokenRefreshDelayMSec) {
            this.maxErrorTokenRefreshDelayMSec = maxErrorTokenRefreshDelayMSec;
            return this;
        }

        @Override
        public WAFConfigurationBuilder setTokenCookie(final boolean setTokenCookie) {
            this.setTokenCookie = setTokenCookie;
            return this;
        }

        @Override
        public WAFConfigurationBuilder tokenCookiePath(final String tokenCookiePath) {
            this.tokenCookiePath = tokenCookiePath;
            return this;
        }

        @Override
        public DomainName applicationIntegrationURL(final String url) {
            this.applicationIntegrationURL = url;
            return this;
        }

        @Override
        public DomainName applicationIntegrationURL(final URL url) {
            this.applicationIntegrationURLObject = url;
            return this;
        }

        @Override
        public WAFConfigurationBuilder domainName(final String domainName) {
            this.domainName = domainName;
            return this;
        }

        @Override
        public WAFConfiguration build() {
            // All validation runs in the constructor, so build() is where an
            // IllegalArgumentException or NullPointerException for bad settings appears.
            return new WAFConfiguration(this);
        }

        public static String getDomainName(final WAFConfigurationBuilder builder) {
            return builder.domainName;
        }
    }
}
