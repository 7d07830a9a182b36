package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in of the web-firewall SDK's token provider (no registry serves the SDK, and its own files hide their
 * strings): it fetches a token for the configured domain from {applicationIntegrationURL}/token when one is first
 * asked for, keeps it, and fetches a new one every tokenRefreshDelaySec when background refresh is on; a failed fetch is tried again after
 * maxErrorTokenRefreshDelayMSec, up to maxRetryCount times.
 */
public class WAFTokenProvider {
    private final WAFConfiguration configuration;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile WAFToken token;

    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
        this.configuration = configuration;
        if (configuration.isBackgroundRefreshEnabled()) {
            long delay = configuration.getTokenRefreshDelaySec();
            executor.scheduleWithFixedDelay(this::refresh, delay, delay, TimeUnit.SECONDS);
        }
    }

    public void onTokenReady(WAFTokenResultCallback callback) {
        executor.execute(() -> {
            WAFToken current = getToken();
            callback.onTokenResult(current, current == null ? SDKError.INTERNAL_ERROR : null);
        });
    }

    /** The kept token, fetched first when there is none yet. */
    public synchronized WAFToken getToken() {
        if (token == null) {
            refresh();
        }
        return token;
    }

    public void shutdown() {
        executor.shutdownNow();
    }

    private synchronized void refresh() {
        int tries = configuration.getMaxRetryCount();
        for (int attempt = 0; attempt <= tries; attempt++) {
            try {
                token = new WAFToken(fetch());
                return;
            } catch (IOException e) {
                try {
                    Thread.sleep(configuration.getMaxErrorTokenRefreshDelayMSec());
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private String fetch() throws IOException {
        URL url = new URL(configuration.getApplicationIntegrationURL() + "/token?domain="
                + URLEncoder.encode(configuration.getDomainName(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("token fetch failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name()).trim();
            }
        } finally {
            connection.disconnect();
        }
    }
}
