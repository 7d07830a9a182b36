/* Stand-in for the AltBeacon library (org.altbeacon:android-beacon-library, which no registry here serves): only the members that program B calls. There is no Bluetooth radio under Robolectric; BeaconManager hands on what its callers report. */
package org.altbeacon.beacon;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Beacon {
    private final List<Identifier> identifiers;

    public Beacon(Identifier id1, Identifier id2, Identifier id3) {
        identifiers = Arrays.asList(id1, id2, id3);
    }

    public Identifier getId1() {
        return identifiers.get(0);
    }

    public Identifier getId2() {
        return identifiers.get(1);
    }

    public Identifier getId3() {
        return identifiers.get(2);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Beacon && ((Beacon) other).identifiers.equals(identifiers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifiers.toArray());
    }

    @Override
    public String toString() {
        return "id1: " + getId1() + " id2: " + getId2() + " id3: " + getId3();
    }
}
