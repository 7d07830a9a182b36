/*
 * Fetches a URL's response body asynchronously and hands it to a DataCallback as a String, or
 * reports an error. It also reads a bundled asset as UTF-8 text and parses it with Gson into a
 * caller-supplied Type. The network path goes through the shared OkHttp client and is enqueued
 * through the Firebase Performance wrapper, so callbacks arrive on OkHttp's background thread. The
 * asset path is synchronous.
 */
package com.renvodex.te2.core.util;

import android.app.Application;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.renvodex.te2.core.DataCallback;
import com.renvodex.te2.core.network.SharedOkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class JsonUtil {

    private static final String TAG = "JsonUtil";

    /**
     * Fetches the response body of the given URL asynchronously and hands it to the callback.
     *
     * @param url the URL to request
     */
    public static void fetchJsonResponseFromUrl(String url, final DataCallback<String> callback) {
        Call call = SharedOkHttpClient.INSTANCE.getOkHttpClient().newCall(new Request.Builder().url(url).build());
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // Only the IOException's toString text is carried over, so the original stack
                // trace is not passed to the callback.
                callback.onError(new Throwable(e.toString()));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-2xx response is closed and reported through onError.
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no explicit close.
                    final String myResponse = response.body().string();
                    callback.onData(myResponse);
                } else {
                    response.close();
                    // For example, a 404 reaches the caller as a Throwable with the message "HTTP
                    // 404".
                    callback.onError(new Throwable("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * Returns null when the asset cannot be opened or read. A Gson parse failure is not an
     * IOException, so it is not caught here and propagates to the caller.
     */
    public static <T> T fetchObjectListFromJsonFile(Application application, String fileName, Type type) {
        try {
            InputStream is = application.getAssets().open(fileName);
            String json;
            Writer writer = new StringWriter();
            // Text is copied in chunks of up to 1024 chars; a 2500-char asset takes reads of 1024,
            // 1024 and 452 before read returns -1.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                int readCount;
                while ((readCount = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, readCount);
                }
            } finally {
                // The close runs in finally so the asset stream is released even if a read throws;
                // a failure to close is only logged and does not stop parsing.
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing the input stream.", e);
                }
            }
            json = writer.toString();
            return new Gson().fromJson(json, type);
        } catch (IOException ex) {
            // the asset could not be read; fall through and return null
        }
        return null;
    }
}
