/*
 * Four connectivity states: unknown, none, Wi-Fi and cellular access.
 */
package com.renvodex.te2.core.model;

public enum NetworkStatus {
    UNKNOWN,
    NO_ACCESS,
    WIFI_ACCESS,
    CELLULAR_ACCESS
}
