package com.urbanairship;

import com.urbanairship.permission.PermissionsManager;

/**
 * Stand-in for Airship's SDK entry (Airship is not served by a registry here): the one shared instance (also under
 * its compiled name {@code h()}), its permissions manager, its analytics ({@code e}) and its channel's attribute
 * store ({@code i}).
 */
public class UAirship {
    private static final UAirship INSTANCE = new UAirship();

    private final PermissionsManager permissionsManager = new PermissionsManager();

    public final com.urbanairship.analytics.Analytics e = new com.urbanairship.analytics.Analytics();

    public final requests.CustomEventManager i = new requests.CustomEventManager();

    public static UAirship shared() {
        return INSTANCE;
    }

    public static UAirship h() {
        return INSTANCE;
    }

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }
}
