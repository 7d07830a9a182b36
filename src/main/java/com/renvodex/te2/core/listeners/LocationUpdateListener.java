package com.renvodex.te2.core.listeners;

/**
 * Callbacks for the device location services being switched on or off by the user.
 */
public interface LocationUpdateListener {
    /**
     * Called when the user turns on the location services.
     */
    void onLocationTurnedOn();

    /**
     * Called when the user turns off the location services.
     */
    void onLocationTurnedOff();
}
