/*
 * Process-wide singleton that gathers OkHttp settings and builds them into one shared OkHttpClient
 * on the first build or newClientBuilder call. The settings are timeouts or a supplied builder,
 * global headers, per-base-URL RequestData and an AuthManager. Configuration has to happen before
 * that first call: the client is built once, with a RequestInterceptor and an optional
 * Te2Authenticator, and later setters do not reach it. Each build call returns a fresh
 * Retrofit.Builder with a Gson converter that shares the client. resetClient drops the client and
 * builder so the next build starts over.
 */
package com.renvodex.te2.core.network;

import androidx.annotation.Nullable;

import com.renvodex.te2.core.auth.AuthManager;
import com.renvodex.te2.core.auth.Te2Authenticator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A central class for building and maintaining a shared Retrofit client.
 */
public class RetrofitApiBuilder {

    private static final int DEFAULT_TIMEOUT_SECONDS = 60;
    private static RetrofitApiBuilder instance;

    /**
     * Keyed by the exact base URL string. Passed to RequestInterceptor when the client is built.
     */
    private final Map<String, RequestData> urlToRequestData = new HashMap<>();
    private OkHttpClient.Builder okHttpClientBuilder; //Default builder fed in by user or created by SharedOkHttpClient
    private OkHttpClient okHttpClient; //One final determined OkHttpClient
    private Map<String, String> headerData;
    private AuthManager authManager;

    private RetrofitApiBuilder() {
    }

    public static RetrofitApiBuilder getInstance() {
        if (instance == null) {
            instance = new RetrofitApiBuilder();
        }
        return instance;
    }

    public RetrofitApiBuilder okHttpClientBuilder(OkHttpClient.Builder okHttpClientBuilder) {
        // Only one builder is allowed, including the one timeout creates on its own. Calling
        // timeout first makes a later call here throw.
        if (this.okHttpClientBuilder != null) {
            throw new IllegalStateException("An " + OkHttpClient.Builder.class.getName() + " has already been provided.");
        }
        this.okHttpClientBuilder = okHttpClientBuilder;
        return this;
    }

    public RetrofitApiBuilder timeout(int timeout, TimeUnit unit) {
        // With no builder supplied, a fresh one is taken from SharedOkHttpClient.
        if (okHttpClientBuilder == null) {
            okHttpClientBuilder(SharedOkHttpClient.INSTANCE.getNewOkHttpClientBuilder());
        }

        // The same value applies to connect, read and write.
        okHttpClientBuilder
                .connectTimeout(timeout, unit)
                .readTimeout(timeout, unit)
                .writeTimeout(timeout, unit);
        return this;
    }

    public RetrofitApiBuilder headerData(Map<String, String> headerData) {
        // Replaces any earlier global header map rather than merging with it.
        this.headerData = headerData;
        return this;
    }

    /**
     * Adds header data for a specific url. Can be used in conjunction with {@link RetrofitApiBuilder#headerData(Map)}.
     * Will throw {@link IllegalStateException} if different credentials or headers are already set for the given base url.
     * @param baseUrl baseUrl to add headers for
     * @param headers Map of headers
     * @return this builder
     */
    public RetrofitApiBuilder headerData(String baseUrl, Map<String, String> headers) {
        return addCredential(baseUrl, null, null, headers);
    }

    public RetrofitApiBuilder addCredential(String baseUrl, @Nullable String username, @Nullable String password) {
        return addCredential(baseUrl, username, password, null);
    }

    public RetrofitApiBuilder addCredential(String baseUrl, @Nullable String username, @Nullable String password, @Nullable Map<String, String> headers) {
        // Registering a URL again is allowed only with equal values, compared by
        // RequestData.equals. For example, ("u","a","b") followed by ("u","a","c") throws.
        if (urlToRequestData.containsKey(baseUrl)) {
            RequestData newData = RequestData.create(baseUrl, username, password, headers);
            RequestData existingData = urlToRequestData.get(baseUrl);
            if (!existingData.equals(newData)) {
                throw new IllegalStateException(String.format("Base url '%s' already mapped to credentials and/or headers.", baseUrl));
            }
        }

        // When the URL already exists, an equal object replaces the old one with no visible
        // change.
        urlToRequestData.put(baseUrl, RequestData.create(baseUrl, username, password, headers));
        return this;
    }

    public RetrofitApiBuilder authManager(AuthManager authManager) {
        this.authManager = authManager;
        return this;
    }

    public Retrofit.Builder build(String url) {
        // The first call fixes the configuration into the shared client.
        initializeClientIfNull();

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient);
    }

    protected void initializeClientIfNull() {
        if (okHttpClientBuilder == null) {
            // Uses the default of 60 seconds.
            timeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        if (okHttpClient == null) {
            // Runs only while no client exists. A header map or AuthManager set after this point
            // does not reach the built client.
            okHttpClientBuilder.addInterceptor(new RequestInterceptor(headerData, urlToRequestData, authManager));
            if (authManager != null) {
                okHttpClientBuilder.authenticator(new Te2Authenticator(authManager));
            }
            okHttpClient = okHttpClientBuilder.
                    build();
        }
    }

    /**
     * OkHttp's newBuilder starts from the shared client's interceptors, authenticator and
     * timeouts. Changes to the returned builder leave the shared client untouched.
     */
    public OkHttpClient.Builder newClientBuilder() {
        initializeClientIfNull();
        return okHttpClient.newBuilder();
    }

    @Deprecated
    public <T> T build(String url, Class<T> klass) {
        return build(url).build().create(klass);
    }

    /**
     * Clears only the builder and the client. Headers, per-URL data and the AuthManager stay for
     * the next build.
     */
    void resetClient() {
        getInstance().okHttpClientBuilder = null;
        getInstance().okHttpClient = null;
    }

}
