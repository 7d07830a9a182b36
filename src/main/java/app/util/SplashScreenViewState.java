/*
 * Immutable splash-screen state pairing an optional park-configuration event with an optional
 * signature event. Three constructors funnel into the two-field one. Equality, hash and text cover
 * both fields.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import events.AppEvent;
import events.AppLoadingEvent;

import park.signature.SignatureEvent;

public final class SplashScreenViewState {

    public final AppEvent parkConfigState;
    public final SignatureEvent signatureEvent;

    /** No event yet (the park selector's first state). */
    public SplashScreenViewState() {
        this(null, null);
    }

    /**
     * Bit 1 of mask discards the given event, so mask 1 yields two nulls and mask 0 keeps it. The
     * signature event is always null in this form.
     */
    public SplashScreenViewState(AppLoadingEvent parkConfigEvent, int mask) {
        this((mask & 1) != 0 ? null : parkConfigEvent, null);
    }

    public SplashScreenViewState(AppEvent appEvent, SignatureEvent signatureEvent) {
        this.parkConfigState = appEvent;
        this.signatureEvent = signatureEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashScreenViewState)) {
            return false;
        }
        SplashScreenViewState splashScreenViewState = (SplashScreenViewState) other;
        // The signature event is compared by reference with ==, while the park event goes through
        // Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.parkConfigState, splashScreenViewState.parkConfigState) && this.signatureEvent == splashScreenViewState.signatureEvent;
    }

    @Override
    public final int hashCode() {
        AppEvent appEvent = this.parkConfigState;
        // Hashes as parkHash * 31 + signatureHash, with nulls adding 0. For example, a park hash
        // of 2 and no signature give 62.
        int hash = (appEvent == null ? 0 : appEvent.hashCode()) * 31;
        SignatureEvent signatureEvent = this.signatureEvent;
        return hash + (signatureEvent != null ? signatureEvent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SplashScreenViewState(parkConfigState=" + this.parkConfigState + ", signatureEvent=" + this.signatureEvent + ")";
    }
}
