package com.fenravik.api.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (commerce SDK, not served): a GET request with its query parameters; executeBlocking sends it and
 * decodes the JSON answer. An answer other than 2xx throws, as the SDK's client does.
 */
public class ApiGet<T> {
    private final String url;
    private final Function<JSONObject, T> decoder;
    private final StringBuilder query = new StringBuilder();

    ApiGet(String url, Function<JSONObject, T> decoder) {
        this.url = url;
        this.decoder = decoder;
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private ApiGet<T> param(String name, String value) {
        query.append(query.length() == 0 ? '?' : '&').append(name).append('=').append(encode(value));
        return this;
    }

    public ApiGet<T> addFilter(String filter) {
        return param("filter", filter);
    }

    public ApiGet<T> addMarkMatchingVariants(boolean mark) {
        return param("markMatchingVariants", String.valueOf(mark));
    }

    /**
     * Sends the request without an authorization header; the SDK's client adds one to each request
     * it sends.
     */
    public ApiHttpResponse<T> executeBlocking() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(out);
                in.close();
            }
            String text = out.toString(StandardCharsets.UTF_8);
            if (code / 100 != 2) {
                // The status and body arrive here as a plain IllegalStateException, while the SDK
                // throws its own HTTP exception types.
                throw new IllegalStateException("GET " + url + " answered " + code + ": " + text);
            }
            return new ApiHttpResponse<>(code, decoder.apply(new JSONObject(text)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
