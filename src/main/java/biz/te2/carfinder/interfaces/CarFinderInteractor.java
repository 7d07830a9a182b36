package biz.te2.carfinder.interfaces;

import biz.te2.carfinder.ui.listeners.CarFinderLocationListener;

/**
 * Every call reports through the given listener, and cancel suppresses the callbacks.
 */
public interface CarFinderInteractor {
    void saveCurrentLocation(CarFinderLocationListener carFinderLocationListener);

    // Attempts to load the saved location first, if available.
    // Otherwise, tries to obtain the user's current location.
    void loadSavedLocation(CarFinderLocationListener carFinderLocationListener);

    void removeSavedLocation(CarFinderLocationListener carFinderLocationListener);

    void cancel();
    void reset();
}
