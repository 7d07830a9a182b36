package com.facebook;

/**
 * Stand-in for the Facebook SDK's profile tracker: it tracks from construction until stopTracking.
 * Nobody signs in here, so the profile never changes.
 */
public abstract class ProfileTracker {
    private boolean tracking = true;

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
