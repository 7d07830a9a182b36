package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's failure: the fetch from the configuration server failed. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
