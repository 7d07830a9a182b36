package com.urbanairship.permission;

/** Stand-in for Airship's permission delegate (Airship is not served here): what the app hands the permissions manager. */
public interface PermissionDelegate {
}
