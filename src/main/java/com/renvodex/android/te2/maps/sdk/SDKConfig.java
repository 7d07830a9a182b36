/*
 * Holds a server and an app configuration, both set once at construction and returned by getters
 * synchronized on the instance.
 */
package com.renvodex.android.te2.maps.sdk;

public class SDKConfig {
    private ServerConfig serverConfig;
    private AppConfig appConfig;

    public SDKConfig(ServerConfig serverConfig, AppConfig appConfig) {
        this.serverConfig = serverConfig;
        this.appConfig = appConfig;
    }

    public synchronized ServerConfig getServerConfig() {
        return serverConfig;
    }

    public synchronized AppConfig getAppConfig() {
        return appConfig;
    }
}
