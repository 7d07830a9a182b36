package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase's set-user-property task (no registry serves Firebase). */
public final class w0_2 implements Runnable {
    private final l1_2 client;
    private final String name;
    private final Object value;

    public w0_2(l1_2 client, String origin, String name, Object value, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value == null ? null : String.valueOf(value));
    }
}
