package com.urbanairship.permission;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for Airship's permissions manager (Airship is not served here): it keeps the app's delegate per permission. */
public class PermissionsManager {
    private final Map<Permission, PermissionDelegate> delegates = new EnumMap<>(Permission.class);

    public void setPermissionDelegate(Permission permission, PermissionDelegate delegate) {
        delegates.put(permission, delegate);
    }
}
