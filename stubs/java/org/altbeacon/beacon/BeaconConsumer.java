/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public interface BeaconConsumer {
    void onBeaconServiceConnect();

    Context getApplicationContext();

    void unbindService(ServiceConnection connection);

    boolean bindService(Intent intent, ServiceConnection connection, int mode);
}
