package com.urbanairship.messagecenter;

import android.util.Log;

/**
 * Stand-in for Airship's Message Center (Airship is not served by a registry here), the push-message inbox.
 * There is no Airship inbox on this machine: showing it only logs which message was asked for (null: the inbox).
 */
public class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();

    public static MessageCenter shared() {
        return INSTANCE;
    }

    public void showMessageCenter(String messageId) {
        Log.i("MessageCenter", "show message center: " + (messageId == null ? "inbox" : messageId));
    }
}
