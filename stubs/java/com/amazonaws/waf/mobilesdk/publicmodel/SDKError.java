package com.amazonaws.waf.mobilesdk.publicmodel;

/** Stand-in of the web-firewall SDK's error kinds (no registry serves the SDK). */
public enum SDKError {
    INTERNAL_ERROR
}
