/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconManager {
    private static BeaconManager instance;

    /**
     * Starts empty, unlike the library's list, which already holds an AltBeacon layout parser.
     */
    private final List<BeaconParser> beaconParsers = new CopyOnWriteArrayList<>();
    private final Set<MonitorNotifier> monitorNotifiers = new LinkedHashSet<>();
    private final Set<RangeNotifier> rangeNotifiers = new LinkedHashSet<>();
    private final Set<BeaconConsumer> consumers = new LinkedHashSet<>();
    private final Set<Region> monitoredRegions = new LinkedHashSet<>();
    private final Set<Region> rangedRegions = new LinkedHashSet<>();
    private final Set<Region> insideRegions = new LinkedHashSet<>();
    private long foregroundScanPeriod = 1100;
    private long foregroundBetweenScanPeriod;
    private long backgroundScanPeriod = 10000;
    private long backgroundBetweenScanPeriod = 300000;
    private boolean backgroundMode;

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    /**
     * Calls onBeaconServiceConnect at once, and only on a consumer's first bind. The library binds
     * its scanning service and calls back once it is connected.
     */
    public void bind(BeaconConsumer consumer) {
        if (consumers.add(consumer)) {
            consumer.onBeaconServiceConnect();
        }
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
    }

    public boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public void addMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifiers.add(notifier);
    }

    public void removeMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifiers.remove(notifier);
    }

    public void removeAllMonitorNotifiers() {
        monitorNotifiers.clear();
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        rangeNotifiers.add(notifier);
    }

    public void removeRangeNotifier(RangeNotifier notifier) {
        rangeNotifiers.remove(notifier);
    }

    public void removeAllRangeNotifiers() {
        rangeNotifiers.clear();
    }

    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.add(region);
    }

    public void stopMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.remove(region);
        insideRegions.remove(region);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.add(region);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }

    public Collection<Region> getMonitoredRegions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(monitoredRegions));
    }

    public Collection<Region> getRangedRegions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(rangedRegions));
    }

    /**
     * The periods and background mode are only stored, and nothing here reads them; the library
     * times its scans by them.
     */
    public void setForegroundScanPeriod(long period) {
        foregroundScanPeriod = period;
    }

    public void setForegroundBetweenScanPeriod(long period) {
        foregroundBetweenScanPeriod = period;
    }

    public void setBackgroundScanPeriod(long period) {
        backgroundScanPeriod = period;
    }

    public void setBackgroundBetweenScanPeriod(long period) {
        backgroundBetweenScanPeriod = period;
    }

    public void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    /**
     * Stands in for one scan cycle of the radio: the beacons heard are matched against the
     * monitored and ranged regions, and the notifiers are told of entries, exits and ranging.
     */
    public void onScanCycle(Collection<Beacon> heard) {
        for (Region region : new ArrayList<>(monitoredRegions)) {
            boolean inside = false;
            for (Beacon beacon : heard) {
                inside |= region.matchesBeacon(beacon);
            }
            if (inside && insideRegions.add(region)) {
                for (MonitorNotifier notifier : new ArrayList<>(monitorNotifiers)) {
                    notifier.didDetermineStateForRegion(MonitorNotifier.INSIDE, region);
                    notifier.didEnterRegion(region);
                }
            } else if (!inside && insideRegions.remove(region)) {
                for (MonitorNotifier notifier : new ArrayList<>(monitorNotifiers)) {
                    notifier.didDetermineStateForRegion(MonitorNotifier.OUTSIDE, region);
                    notifier.didExitRegion(region);
                }
            }
        }
        for (Region region : new ArrayList<>(rangedRegions)) {
            List<Beacon> inRegion = new ArrayList<>();
            for (Beacon beacon : heard) {
                if (region.matchesBeacon(beacon)) {
                    inRegion.add(beacon);
                }
            }
            for (RangeNotifier notifier : new ArrayList<>(rangeNotifiers)) {
                notifier.didRangeBeaconsInRegion(inRegion, region);
            }
        }
    }
}
