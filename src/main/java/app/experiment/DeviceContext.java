/*
 * Answers DeviceInfoProvider queries from holders created in the constructor. Each synchronous
 * getter reads a LazyValue built from a DeviceProperty with a selector number, then casts the
 * result to the declared type. The three fetch methods delegate to SuspendLazy holders that wrap
 * loader objects. Each property and loader receives this instance.
 */
package app.experiment;

import app.coroutines.Continuation;
import app.lazy.LazyValue;

import java.util.Locale;
import java.util.Set;

public final class DeviceContext implements DeviceInfoProvider {
    public final LazyValue debugEnabled;
    public final LazyValue regions;
    public final LazyValue deviceId;
    public final LazyValue bootTime;
    public final LazyValue platform;
    public final LazyValue rooted;
    public final LazyValue trackingEnabled;
    public final LazyValue sessionTimeout;
    public final LazyValue locale;
    public final SuspendLazy accountIdFetcher;
    public final Checks checks;
    public final SuspendLazy appVersionFetcher;
    public final SuspendLazy localRegionFetcher;

    /**
     * Each getter below reads one field, so a selector number must stay with the field it was
     * built for; swapping two numbers would return the wrong property.
     */
    public DeviceContext(Checks checks) {
        this.checks = checks;
        this.accountIdFetcher = new SuspendLazy(new AccountIdLoader(this, null));
        this.appVersionFetcher = new SuspendLazy(new AppVersionLoader(this, null));
        this.localRegionFetcher = new SuspendLazy(new LocalRegionLoader(this, null));
        this.debugEnabled = new LazyValue(new DeviceProperty(this, 6));
        this.regions = new LazyValue(new DeviceProperty(this, 4));
        this.deviceId = new LazyValue(new DeviceProperty(this, 2));
        this.bootTime = new LazyValue(new DeviceProperty(this, 1));
        this.platform = new LazyValue(new DeviceProperty(this, 8));
        this.rooted = new LazyValue(new DeviceProperty(this, 3));
        this.trackingEnabled = new LazyValue(new DeviceProperty(this, 0));
        this.sessionTimeout = new LazyValue(new DeviceProperty(this, 5));
        this.locale = new LazyValue(new DeviceProperty(this, 7));
    }

    @Override
    public long getBootTime() {
        // The value is cast to Number; a null or differently typed value throws here instead of
        // returning.
        return ((Number) bootTime.getValue()).longValue();
    }

    @Override
    public long getSessionTimeout() {
        return ((Number) sessionTimeout.getValue()).longValue();
    }

    @Override
    public boolean isDebugEnabled() {
        // Unboxing throws NullPointerException if the holder yields null, and ClassCastException
        // if it yields a non-Boolean.
        return (Boolean) debugEnabled.getValue();
    }

    @Override
    public boolean isTrackingEnabled() {
        return (Boolean) trackingEnabled.getValue();
    }

    @Override
    public boolean isRooted() {
        return (Boolean) rooted.getValue();
    }

    @Override
    public String getPlatform() {
        return (String) platform.getValue();
    }

    @Override
    public String getDeviceId() {
        return (String) deviceId.getValue();
    }

    @Override
    public Set getRegions() {
        return (Set) regions.getValue();
    }

    @Override
    public Locale getLocale() {
        return (Locale) locale.getValue();
    }

    @Override
    public Object fetchAppVersion(Continuation continuation) {
        // Returns whatever SuspendLazy.get returns for this continuation: the value, or a
        // suspension marker by Kotlin convention.
        return appVersionFetcher.get(continuation);
    }

    @Override
    public Object fetchAccountId(Continuation continuation) {
        return accountIdFetcher.get(continuation);
    }

    @Override
    public Object fetchLocalRegion(Continuation continuation) {
        return localRegionFetcher.get(continuation);
    }
}
