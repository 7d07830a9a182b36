/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon.powersave;

import android.content.Context;

/** Switches scanning to background mode when the app leaves the foreground; with no radio here it only keeps the context. */
public class BackgroundPowerSaver {
    private final Context context;

    public BackgroundPowerSaver(Context context) {
        this.context = context.getApplicationContext();
    }
}
