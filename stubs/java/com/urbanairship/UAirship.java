package com.urbanairship;

import com.urbanairship.permission.PermissionsManager;

/**
 * Stand-in for Airship's SDK entry (Airship is not served by a registry here): the one shared instance and its
 * permissions manager.
 */
public class UAirship {
    private static final UAirship INSTANCE = new UAirship();

    private final PermissionsManager permissionsManager = new PermissionsManager();

    public static UAirship shared() {
        return INSTANCE;
    }

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }
}
