/*
 * Defines how device information is obtained: synchronous getters for locale, platform,
 * identifiers, flags and times, plus three suspending fetches.
 */
package app.experiment;

import app.coroutines.Continuation;

import java.util.Locale;
import java.util.Set;

public interface DeviceInfoProvider {

    static final int ZERO = 0;

    public abstract Locale getLocale();

    public abstract String getPlatform();

    public abstract String getDeviceId();

    public abstract Set getRegions();

    public abstract boolean isDebugEnabled();

    public abstract boolean isTrackingEnabled();

    public abstract boolean isRooted();

    public abstract long getBootTime();

    public abstract long getSessionTimeout();

    /**
     * Uses continuation-passing form; the Object result is either the value or a suspension
     * marker.
     */
    Object fetchAppVersion(Continuation continuation);

    Object fetchAccountId(Continuation continuation);

    Object fetchLocalRegion(Continuation continuation);
}
