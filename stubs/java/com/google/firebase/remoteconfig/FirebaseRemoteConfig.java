package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config (no registry serves Firebase). It keeps the app's defaults and the activated
 * values; fetchAndActivate reads a JSON object of keys and values from the configuration server named by the app's
 * string resource "firebase_remote_config_url" (the stand-in server of stubs/server on this machine). Without that
 * setting nothing is fetched and the defaults stay in force.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Executor FETCHER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** The value as a number; 0 when the key has none or it is not a number, as Firebase answers. */
    public long getLong(String key) {
        try {
            // An activated value that is not a number gives 0 here without trying the default,
            // whereas Firebase falls back to the default.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored; Firebase applies their minimum fetch interval and timeout,
        // while this stub fetches on every call.
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(FETCHER, () -> {
            String url = serverUrl();
            if (url == null) {
                return false;
            }
            JSONObject values = new JSONObject(fetch(url));
            boolean changed = false;
            // Keys are only added or overwritten, never removed, whereas Firebase's activation
            // replaces the whole set, so a key dropped by the server keeps its last value here.
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = String.valueOf(values.get(key));
                changed |= !value.equals(activated.put(key, value));
            }
            return changed;
        });
    }

    private String serverUrl() {
        int id = context.getResources().getIdentifier("firebase_remote_config_url", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    private static String fetch(String url) throws FirebaseRemoteConfigException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code != 200) {
                    throw new FirebaseRemoteConfigException("configuration server answered " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                connection.disconnect();
            }
        } catch (FirebaseRemoteConfigException e) {
            throw e;
        } catch (Exception e) {
            throw new FirebaseRemoteConfigException("fetch from " + url + " failed", e);
        }
    }
}
