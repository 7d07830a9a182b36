/*
 * Replays a `PoiHeader` call as a `Function2` taking a `Composer` and a flags value. It uses the
 * name, subtitle, address, flags, image URL and tracker captured at construction, with the stored
 * `$$changed` mask rebuilt for the call.
 */
package app.poi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import park.signature.SignatureEvent;

import composables.PoiHeaderKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class PoiHeaderContent implements Function2 {
    public final String $address;
    public final String $imageUrl;
    public final String $name;
    public final String $subtitle;
    public final SignatureEvent $tracker;
    /**
     * Change mask from the original call. Its lowest bit is set before it is passed on.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $expanded;

    public PoiHeaderContent(String name, String subtitle, String address, boolean expanded, boolean enabled, String imageUrl, SignatureEvent tracker, int changed) {
        this.$name = name;
        this.$subtitle = subtitle;
        this.$address = address;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$imageUrl = imageUrl;
        this.$tracker = tracker;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String name = this.$name;
        // `name` and `subtitle` must be non-null, or the check throws before `PoiHeader` runs.
        // Address, image URL and tracker may be null.
        Intrinsics.checkNotNullParameter(name, "$name");
        String subtitle = this.$subtitle;
        Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
        // Example: stored `$$changed` 0 becomes 0 | 1 = 1 before `updateChangedFlags`.
        PoiHeaderKt.PoiHeader(name, subtitle, this.$address, this.$expanded, this.$enabled, this.$imageUrl, this.$tracker, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
