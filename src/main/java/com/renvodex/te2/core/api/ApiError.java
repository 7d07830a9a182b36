/*
 * Holds the code, message and error type read from a failed call's error body. Each is a nullable
 * string that stays null until its setter runs, and nothing here checks its value.
 */
package com.renvodex.te2.core.api;

/**
 * The error body of a failed API call.
 */
public class ApiError {
    private String code;
    private String message;
    private String errorType;

    public ApiError() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
