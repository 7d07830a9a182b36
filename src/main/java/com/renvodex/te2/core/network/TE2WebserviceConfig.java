/*
 * Contract that supplies the service credentials, base URL, app and user ids, and a default OkHttp
 * interceptor.
 */
package com.renvodex.te2.core.network;

import okhttp3.Interceptor;

public interface TE2WebserviceConfig {
    String getUsername();
    String getPassword();
    String getBaseUrl();
    String getAppId();
    String getAppUserId();
    Interceptor createDefaultInterceptor();
}
