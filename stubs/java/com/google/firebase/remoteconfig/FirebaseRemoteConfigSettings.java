package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings; the callers set none, so it holds nothing. */
public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
