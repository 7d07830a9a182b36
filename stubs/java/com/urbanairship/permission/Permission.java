package com.urbanairship.permission;

/** Stand-in for Airship's permission kinds (Airship is not served here): the ones the app names. */
public enum Permission {
    LOCATION
}
