package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult: the id and the push token of this installation. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
