/*
 * Composable lambda that renders `PoiHeader` from seven captured values: name, subtitle, address,
 * expanded and enabled flags, image URL and tracker. It skips composition when the change bits and
 * composer allow it.
 */
package app.poi;

import kotlin.Unit;

import park.signature.SignatureEvent;

import composables.PoiHeaderKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class PoiDetailsContent implements Function2 {
    public final String $address;
    public final boolean $enabled;
    public final boolean $expanded;
    public final String $imageUrl;
    public final String $name;
    public final String $subtitle;
    public final SignatureEvent $tracker;

    public PoiDetailsContent(String name, String subtitle, String address, boolean expanded, boolean enabled, String imageUrl, SignatureEvent tracker) {
        this.$name = name;
        this.$subtitle = subtitle;
        this.$address = address;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$imageUrl = imageUrl;
        this.$tracker = tracker;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Passes 0 as the flags to `PoiHeader`, so the bits received by `invoke` are not
        // forwarded.
        PoiHeaderKt.PoiHeader(this.$name, this.$subtitle, this.$address, this.$expanded, this.$enabled, this.$imageUrl, this.$tracker, composer, 0);
        return Unit.INSTANCE;
    }
}
