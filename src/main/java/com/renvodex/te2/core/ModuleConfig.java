/*
 * Holds connection settings: a base URL, a device id, credentials and a timeout in milliseconds.
 * Instances are built through a fluent builder that rejects null or empty strings. BaseBuilder is
 * generic over its own subtype, so subclass builders keep their type through chained setters via
 * getInstance. The protected copy constructor and copy helpers let subclasses carry an existing
 * configuration into a new instance or builder.
 */
package com.renvodex.te2.core;

import java.util.concurrent.TimeUnit;

/**
 * An immutable set of configuration values.
 * Use the Builder class to create a new instance of ModuleConfig.
 */
@Deprecated
public class ModuleConfig {

    /**
     * Shared static default that each new builder reads for its timeout.
     */
    private static long defaultTimeout = TimeUnit.SECONDS.toMillis(60);

    /**
     * @param timeout new value for connection timeout default
     */
    public static void setDefaultTimeout(long timeout, TimeUnit unit) {
        // Converts to milliseconds; for example, (2, MINUTES) stores 120000.
        defaultTimeout = unit.toMillis(timeout);
    }

    private final String baseUrl;
    private final String deviceId;
    private final String username;
    private final String password;
    private final long connectionTimeout;

    private ModuleConfig(String baseUrl, String deviceId, String username, String password, long connectionTimeout) {
        this.baseUrl = baseUrl;
        this.deviceId = deviceId;
        this.username = username;
        this.password = password;
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * Copies every field directly, so an already built instance is not validated again.
     */
    protected ModuleConfig(ModuleConfig moduleConfig) {
        this(moduleConfig.baseUrl, moduleConfig.deviceId, moduleConfig.username, moduleConfig.password, moduleConfig.connectionTimeout);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    @SuppressWarnings("WeakerAccess")
    protected static abstract class BaseBuilder<T extends BaseBuilder> {

        private String baseUrl = null;
        private String deviceId = null;
        private String username = null;
        private String password = null;
        /**
         * Read once when the builder is created, so a later setDefaultTimeout call leaves this
         * builder unchanged.
         */
        private long connectionTimeout = defaultTimeout;

        public T setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return getInstance();
        }

        public T setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return getInstance();
        }

        public T setUsername(String username) {
            this.username = username;
            return getInstance();
        }

        public T setPassword(String password) {
            this.password = password;
            return getInstance();
        }

        public T setConnectionTimeout(long timeout, TimeUnit unit) {
            this.connectionTimeout = unit.toMillis(timeout);
            return getInstance();
        }

        /**
         * Returns the value unchanged or throws IllegalArgumentException. For example, an empty
         * password yields "BaseBuilder cannot build with null or empty password."
         */
        private String validateField(String s, String label) {
            if (s == null || s.isEmpty()) {
                throwFormattedException("null or empty " + label);
            }
            return s;
        }

        private void throwFormattedException(String m) {
            throw new IllegalArgumentException(String.format(BaseBuilder.class.getSimpleName() + " cannot build with %s.", m));
        }

        /**
         * Fields are validated in argument order, so only the first missing one among baseUrl,
         * deviceId, username and password is reported. The timeout is not checked.
         */
        public ModuleConfig build() {
            return new ModuleConfig(validateField(baseUrl, "baseUrl"),
                    validateField(deviceId, "deviceId"),
                    validateField(username, "username"),
                    validateField(password, "password"),
                    connectionTimeout);
        }

        /**
         * Subclasses return this, typed as T, so chained setters keep the concrete builder type.
         */
        protected abstract T getInstance();

    }

    public static class Builder extends BaseBuilder<Builder> {
        @Override
        protected Builder getInstance() {
            return this;
        }
    }

    /**
     * Writes the builder's private fields directly and skips the setters, which is allowed because
     * BaseBuilder is nested in ModuleConfig.
     */
    protected static void copy(ModuleConfig original, BaseBuilder target) {
        target.baseUrl = original.baseUrl;
        target.deviceId = original.deviceId;
        target.username = original.username;
        target.password = original.password;
        target.connectionTimeout = original.connectionTimeout;
    }

    protected final void copyInto(BaseBuilder target) {
        copy(this, target);
    }

}
