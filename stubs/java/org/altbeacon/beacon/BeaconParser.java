/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon;

public class BeaconParser {
    private String layout;

    public BeaconParser setBeaconLayout(String beaconLayout) {
        layout = beaconLayout;
        return this;
    }

    public String getLayout() {
        return layout;
    }
}
