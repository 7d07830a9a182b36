package com.google.firebase.perf.network;

/** Stand-in for Firebase Performance's URLConnection wrapper: hands the connection back unchanged. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
