package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

/** Stand-in of the web-firewall SDK's token callback (no registry serves the SDK). */
public interface WAFTokenResultCallback {
    void onTokenResult(WAFToken token, SDKError error);
}
