package com.amazonaws.waf.mobilesdk.publicmodel;

/** Stand-in of the web-firewall SDK's token (no registry serves the SDK; its own files hide their strings). */
public final class WAFToken {
    private final String value;

    public WAFToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
