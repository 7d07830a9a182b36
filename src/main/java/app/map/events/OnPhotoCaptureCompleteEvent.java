/*
 * FindMyParkingSpotEvent carrying a File, with equality, hash and text all taken from that file.
 */
package app.map.events;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class OnPhotoCaptureCompleteEvent extends FindMyParkingSpotEvent {

    public final File file;

    public OnPhotoCaptureCompleteEvent(File file) {
        // The file is stored without a null check. equals uses areEqual, which also treats two
        // null files as equal.
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPhotoCaptureCompleteEvent)) {
            return false;
        }
        OnPhotoCaptureCompleteEvent onPhotoCaptureCompleteEvent = (OnPhotoCaptureCompleteEvent) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.file, onPhotoCaptureCompleteEvent.file)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls the file's hashCode directly, so this needs a non-null file.
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return "OnPhotoCaptureComplete(file=" + this.file + ")";
    }
}
