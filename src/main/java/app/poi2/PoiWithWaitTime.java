/*
 * Combines a point of interest with its optional wait time, distance, RenviDex value and signature
 * event state, and derives two extra fields from the event at construction. The constructor checks
 * whether poi.events contains the event's code; if so, signaled follows isActive, and
 * resolvedVenue takes the event's type when the event is enabled. The masked constructor and copy
 * both create instances through the main constructor, so the derived fields are recomputed each
 * time. Equality, hashing and text use only the five inputs, not the derived fields.
 */
package app.poi2;

import app.events.SignatureEventState;

import venue.status.RenviDex;

import kotlin.jvm.internal.Intrinsics;

import park.signature.ParkMode;
import park.signature.SignatureEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PoiWithWaitTime {
    public final Poi poi;
    public final PoiWaitTime waitTime;
    /**
     * The only mutable field, and part of equals and hashCode, so changing it while the object
     * sits in a hash-based collection leaves it unfindable there.
     */
    public Double poiDistance;
    public final RenviDex renviDex;
    public final SignatureEventState signatureEvent;
    /**
     * True only when the event's code is in poi.events and the event reports itself active.
     */
    public final boolean signaled;
    /**
     * The event's type when its code is in poi.events and it is enabled; null otherwise.
     */
    public final SignatureEvent resolvedVenue;

    public PoiWithWaitTime(Poi poi, PoiWaitTime waitTime, Double poiDistance, RenviDex renviDex, SignatureEventState signatureEvent) {
        // Only poi is required; every other argument may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
        this.waitTime = waitTime;
        this.poiDistance = poiDistance;
        this.renviDex = renviDex;
        this.signatureEvent = signatureEvent;

        boolean signalOK = false;
        SignatureEvent resolved = null;

        // Scans for the fast lane with id 42; the result is not used
        Iterable iterable = (Iterable) poi.fastLanes;
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
        } else {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                PoiFastLane fastLane = (PoiFastLane) iterator.next();
                if (fastLane.id == 42) {
                    break;
                }
            }
        }

        SignatureEventState signature = this.signatureEvent;
        if (signature != null) {
            List parkModes = poi.parkModes;
            if (parkModes != null) {
                // Looks up the park mode named like the event's type; the result is not used
                Iterator it = ((Iterable) parkModes).iterator();
                ParkMode parkMode = null;
                while (it.hasNext()) {
                    Object candidate = it.next();
                    String modeName = ((ParkMode) candidate).modeName.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeName, "toLowerCase(...)");
                    SignatureEvent eventType = signature.type;
                    String rawName;
                    String eventTypeName;
                    if (eventType != null && (rawName = eventType.name()) != null) {
                        eventTypeName = rawName.toLowerCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventTypeName, "toLowerCase(...)");
                    } else {
                        eventTypeName = null;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(modeName, eventTypeName)) {
                        parkMode = (ParkMode) candidate;
                        break;
                    }
                }
            }
        }

        List events = poi.events;
        boolean usedSignature = false;

        if (events != null) {
            // With no event the search looks for null, so usedSignature is true only if events
            // holds a null entry, and even then signaled stays false and resolvedVenue null.
            usedSignature = kotlin.collections.CollectionsKt.contains((Iterable) events, signature == null ? null : signature.code);
        }

        if (usedSignature) {
            // Example: events holding codes A and B and an active, enabled event with code B give
            // signaled true and resolvedVenue set to the event's type; with code C both stay false
            // and null.
            signalOK = (signature != null) && signature.isActive();
        }
        this.signaled = signalOK;

        // enabled and isActive are checked separately, so an enabled but inactive event still
        // resolves a venue while signaled remains false.
        if (signature != null && signature.enabled && usedSignature) {
            resolved = signature.type;
        }
        this.resolvedVenue = resolved;
    }

    public PoiWithWaitTime(Poi poi, PoiWaitTime waitTime, Double poiDistance, RenviDex renviDex, SignatureEventState signatureEvent, int defaultsMask) {
        // Bit 4 of defaultsMask replaces the given distance with null and bit 8 does the same for
        // renviDex; no other bit is tested.
        this(poi, waitTime, (defaultsMask & 4) != 0 ? null : poiDistance, (defaultsMask & 8) != 0 ? null : renviDex, signatureEvent);
    }

    /**
     * Each set bit keeps the current field and each clear bit gives null, except bit 4, whose
     * clear state takes the poiDistance argument. For mask 27 (1+2+8+16) all fields are kept
     * except distance, which comes from the argument.
     */
    public static PoiWithWaitTime copy(PoiWithWaitTime current, Double poiDistance, int mask) {
        Poi updatedPoi;
        if ((mask & 1) != 0) updatedPoi = current.poi;
        else updatedPoi = null;

        PoiWaitTime waitTime = (mask & 2) != 0 ? current.waitTime : null;
        Double distance = (mask & 4) != 0 ? current.poiDistance : poiDistance;
        RenviDex renviDex = (mask & 8) != 0 ? current.renviDex : null;
        SignatureEventState signatureEvent = (mask & 16) != 0 ? current.signatureEvent : null;

        // Bit 1 must be set, since otherwise the poi is null and this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedPoi, "poi");
        return new PoiWithWaitTime(updatedPoi, waitTime, distance, renviDex, signatureEvent);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PoiWithWaitTime)) return false;
        PoiWithWaitTime that = (PoiWithWaitTime) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.poi, that.poi)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.waitTime, that.waitTime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.poiDistance, that.poiDistance)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.renviDex, that.renviDex)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.signatureEvent, that.signatureEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // poi is never null, so it seeds the hash directly; each nullable field adds 0 when
        // absent.
        int result = this.poi.hashCode();
        int hash = result * 31;
        hash = hash + (this.waitTime == null
                ? 0
                : this.waitTime.hashCode());
        hash = hash * 31;
        hash = hash + (this.poiDistance == null
                ? 0
                : this.poiDistance.hashCode());
        hash = hash * 31;
        hash = hash + (this.renviDex == null
                ? 0
                : this.renviDex.hashCode());
        hash = hash * 31;
        hash = hash + (this.signatureEvent == null
                ? 0
                : this.signatureEvent.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiWithWaitTime(poi=");
        sb.append(this.poi);
        sb.append(", waitTime=");
        sb.append(this.waitTime);
        sb.append(", poiDistance=");
        sb.append(this.poiDistance);
        sb.append(", renviDex=");
        sb.append(this.renviDex);
        sb.append(", signatureEvent=");
        sb.append(this.signatureEvent);
        sb.append(")");
        return sb.toString();
    }
}
