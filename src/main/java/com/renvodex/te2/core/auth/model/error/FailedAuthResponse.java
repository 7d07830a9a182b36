/*
 * Gson-mapped body of a failed authentication response, with a getter and a setter for each error
 * field. Gson matches fields by their SerializedName keys, which mix camelCase and snake_case.
 * Renaming a Java field is therefore harmless, but changing a key string stops that field from
 * being parsed.
 */
package com.renvodex.te2.core.auth.model.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FailedAuthResponse {

    @SerializedName("traceId")
    private String traceId;

    @SerializedName("errorName")
    private String errorName;

    /**
     * This is the only snake_case key; it must match the server's spelling exactly, or the
     * description stays null.
     */
    @SerializedName("error_description")
    private String errorDescription;

    /**
     * httpStatus and status are separate keys, and either one stays 0 when its key is absent,
     * because int fields default to zero.
     */
    @SerializedName("httpStatus")
    private int httpStatus;

    @SerializedName("errorDetail")
    private String errorDetail;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * error and errorName are distinct keys, and each stays null when missing from the body.
     */
    @SerializedName("error")
    private String error;

    /**
     * This stays null when the body has no errors array, so callers must check for null before
     * iterating.
     */
    @SerializedName("errors")
    private List<ErrorsItem> errors;

    @SerializedName("status")
    private int status;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public void setErrors(List<ErrorsItem> errors) {
        this.errors = errors;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * response.
     */
    public List<ErrorsItem> getErrors() {
        return errors;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
