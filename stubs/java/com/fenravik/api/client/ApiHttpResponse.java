package com.fenravik.api.client;

/** Stand-in (commerce SDK, not served): an answer with its decoded body. */
public class ApiHttpResponse<T> {
    private final int statusCode;
    private final T body;

    public ApiHttpResponse(int statusCode, T body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getBody() {
        return body;
    }
}
