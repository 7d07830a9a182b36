/*
 * Composes a card body from the Card's ColumnScope, the Composer and the changed flags. When the
 * composer allows it, the call skips to the group end. Otherwise it shows the captured image,
 * title and subtitle through CardComposables.imageTitle when enabled, and through
 * imageTitleCompact when not. The captured fields are fixed at construction.
 */
package venue.ui.actions;

import cards.CardComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CardContentComposable implements Function3 {

    public final boolean enabled;
    public final Function2 image;
    public final String title;
    public final String subtitle;

    public CardContentComposable(boolean enabled, Function2 image, String title, String subtitle) {
        this.enabled = enabled;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The mask 0x51 keeps bits 1, 16 and 64, and the test passes only when bit 16 alone of
        // them is set: changed values of 16 or 18 qualify, while 17 or 80 do not. composer3 is
        // cast and assigned only once that holds.
        ComposerImpl composer3;
        // Skips recomposition when nothing changed.
        if ((intValue & 0x51) == 16 && (composer3 = (ComposerImpl) composer).getSkipping()) {
            composer3.skipToGroupEnd();
        } else if (this.enabled) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            // Distinct group keys keep the two branches apart in the composition when enabled
            // changes; both calls pass a null modifier with 0 and 8.
            composer2.startReplaceableGroup(470612028);
            CardComposables.imageTitle(this.image, this.title, this.subtitle, null, composer2, 0, 8);
            composer2.endReplaceableGroup();
        } else {
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceableGroup(470769694);
            CardComposables.imageTitleCompact(this.image, this.title, this.subtitle, null, composer2, 0, 8);
            composer2.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
