/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon;

public interface MonitorNotifier {
    int INSIDE = 1;
    int OUTSIDE = 0;

    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
