/*
 * Draws one card of a favorites or featured list for a given position and item, acting as a
 * four-argument composable lambda whose d method receives index, item, composer and change flags.
 * The variant field, fixed at construction, picks the card: 0 and 1 draw a removable favorite card
 * through RideCardContent, 2 and any value outside 0 to 3 draw a show event card through
 * DiningCardContent, and 3 draws a PoiCard inline. Each path skips work when the flags and
 * composer report nothing changed. Otherwise it remembers click callbacks keyed on the item and
 * the shared submitAction, and those callbacks later push events into submitAction.
 */
package app.home;

import app.continuation.ActionLambda;
import app.events.ShowEventCardKt;
import app.homefavorite.HomeFavoriteUiModel;
import app.poidetails.AppScreens;
import app.ui.screens.RideScreensKt;
import app.uimodel.FeaturedShowEventUiModel;
import app.uimodel.PopularRideUiModel;

import cy.e_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaveCardsRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Selects the path in d and is read again inside RideCardContent and DiningCardContent to pick
     * a branch, so the same value decides both which method runs and which tag prefix and callback
     * variants it uses.
     */
    public final int variant;
    /**
     * Event sink shared by every card this instance draws; the click callbacks capture it, and it
     * is also passed to composer.changed so the callbacks are rebuilt when a different handler
     * instance is supplied.
     */
    public final Function1 submitAction;

    public FaveCardsRenderer(int variant, Function1 submitAction) {
        this.variant = variant;
        this.submitAction = submitAction;
    }

    /**
     * Draws a RemovableItemCard for a favorite. Variant 0 uses the tag prefix "card_fave_ride_"
     * with FaveClickAction variants 0 and 1; any other variant uses "card_fave_dining_" with
     * variants 2 and 3. Both branches compute dirty flags, may skip, then remember the click and
     * remove callbacks before drawing.
     */
    public final void RideCardContent(int index, HomeFavoriteUiModel model, Composer composer, int changedBits) {
        // Sentinel the composer returns for a slot that has never been written; comparing against
        // it makes the first composition build the callbacks.
        e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0: {
                // Fails at once on a null model, before any composer slot is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                int dirtyBits = changedBits;
                // Bits 1 to 3 (mask 14) describe index; when the caller left them zero the
                // composer decides, adding 4 if index differs from the stored value and 2 if it is
                // the same.
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(index) ? 4 : 2;
                }
                // Bits 4 to 6 (mask 112) do the same for model, with 32 meaning changed and 16
                // unchanged.
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(model) ? 32 : 16;
                }
                // Skips only when the masked flags equal 146, meaning bit 0 is clear, bits 1, 4
                // and 7 are set, and bits 3, 6 and 9 are clear; bits 7 and 9 can come only from
                // changedBits because nothing here sets them. Example: changedBits 128 with index
                // and model unchanged gives 128|2|16 = 146, so the card skips; if model changed
                // the flags are 162, and 162 & 731 = 130, so the card is drawn.
                if ((dirtyBits & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Matching flags are not enough on their own; if getSkipping is false the card
                    // is drawn anyway.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each remembered callback lives in its own replaceable group with a fixed key, so
                // the two cached values stay in separate slots across recompositions.
                composerImpl.startReplaceableGroup(2023212465);
                Function1 clickHandler = this.submitAction;
                // Rebuilds the callback when model was flagged changed (bits equal 32) or the
                // handler differs from last time. The non-short-circuit | makes
                // changed(clickHandler) run on every pass, so the composer's slot reads stay in
                // the same order.
                boolean clickChanged = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object clickRemembered = composerImpl.rememberedValue();
                // An empty slot means this is the first composition, so a callback is created even
                // when nothing is flagged changed.
                if (clickChanged || clickRemembered == empty) {
                    // Variant 0 sends an OnPoiClick for this model when invoked.
                    clickRemembered = new FaveClickAction(clickHandler, model, 0);
                    composerImpl.updateRememberedValue(clickRemembered);
                }
                Function0 onClick = (Function0) clickRemembered;
                composerImpl.endReplaceableGroup();
                composerImpl.startReplaceableGroup(2023215607);
                boolean removeChanged = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object removeRemembered = composerImpl.rememberedValue();
                if (removeChanged || removeRemembered == empty) {
                    // Variant 1 sends an OnFavoriteRemove for this model.
                    removeRemembered = new FaveClickAction(clickHandler, model, 1);
                    composerImpl.updateRememberedValue(removeRemembered);
                }
                Function0 onRemove = (Function0) removeRemembered;
                composerImpl.endReplaceableGroup();
                // Forwards only the index and model flag bits, plus the constant 24576; the bits
                // for the callbacks are left zero.
                AppScreens.RemovableItemCard(index, model, onClick, onRemove, "card_fave_ride_", composerImpl, (dirtyBits & 14) | 24576 | (dirtyBits & 112));
                return;
            }
            // Reached for every variant other than 0, including 1 from d. The steps match case 0
            // but use other group keys, FaveClickAction variants 2 and 3, and the
            // "card_fave_dining_" prefix.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(model) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(2023268977);
                Function1 clickHandler = this.submitAction;
                boolean clickChanged = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object clickRemembered = composerImpl.rememberedValue();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new FaveClickAction(clickHandler, model, 2);
                    composerImpl.updateRememberedValue(clickRemembered);
                }
                Function0 onClick = (Function0) clickRemembered;
                composerImpl.endReplaceableGroup();
                composerImpl.startReplaceableGroup(2023272119);
                boolean removeChanged = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object removeRemembered = composerImpl.rememberedValue();
                if (removeChanged || removeRemembered == empty) {
                    removeRemembered = new FaveClickAction(clickHandler, model, 3);
                    composerImpl.updateRememberedValue(removeRemembered);
                }
                Function0 onRemove = (Function0) removeRemembered;
                composerImpl.endReplaceableGroup();
                AppScreens.RemovableItemCard(index, model, onClick, onRemove, "card_fave_dining_", composerImpl, (dirtyBits & 14) | 24576 | (dirtyBits & 112));
                return;
            }
        }
    }

    /**
     * Draws a ShowEventCard with one remembered click callback and no remove action. Variant 2
     * builds DiningClickAction variant 0 and every other variant builds variant 1, each under its
     * own group key. Flag handling and skipping follow RideCardContent.
     */
    public final void DiningCardContent(int index, FeaturedShowEventUiModel showEvent, Composer composer, int changedBits) {
        e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (this.variant) {
            case 2: {
                // The null-check message names the argument "model" even though the parameter here
                // is showEvent.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showEvent, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(showEvent) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(2023323522);
                Function1 clickHandler = this.submitAction;
                // Rebuilt when showEvent is flagged changed (bits equal 32), when submitAction
                // differs, or when the slot is still empty on first composition.
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberValue || rememberedValue == empty) {
                    rememberedValue = new DiningClickAction(showEvent, clickHandler, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.endReplaceableGroup();
                // Only the index and showEvent flag bits are forwarded; the callback's bits are
                // zero.
                ShowEventCardKt.ShowEventCard(index, showEvent, onClick, composerImpl, (dirtyBits & 112) | (dirtyBits & 14));
                return;
            }
            // Reached from d for every variant outside 0 to 3.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showEvent, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((ComposerImpl) composer).changed(showEvent) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-1416777535);
                Function1 clickHandler = this.submitAction;
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberValue || rememberedValue == empty) {
                    rememberedValue = new DiningClickAction(showEvent, clickHandler, 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.endReplaceableGroup();
                ShowEventCardKt.ShowEventCard(index, showEvent, onClick, composerImpl, (dirtyBits & 112) | (dirtyBits & 14));
                return;
            }
        }
    }

    /**
     * Entry point for the Function4 call: it unboxes index and flags through Number, casts item to
     * the type its variant expects, and always returns Unit. An item of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object d(Object index, Object item, Object composer, Object changedBits) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                RideCardContent(((Number) index).intValue(), (HomeFavoriteUiModel) item, (Composer) composer, ((Number) changedBits).intValue());
                return unit;
            // Variant 1 shares RideCardContent with 0 but takes that method's default branch.
            case 1:
                RideCardContent(((Number) index).intValue(), (HomeFavoriteUiModel) item, (Composer) composer, ((Number) changedBits).intValue());
                return unit;
            case 2:
                DiningCardContent(((Number) index).intValue(), (FeaturedShowEventUiModel) item, (Composer) composer, ((Number) changedBits).intValue());
                return unit;
            // Popular-ride card drawn inline with the same flag, skip and remember steps, but with
            // a single click callback and a PoiCard.
            case 3: {
                int position = ((Number) index).intValue();
                PopularRideUiModel model = (PopularRideUiModel) item;
                Composer comp = (Composer) composer;
                int bits = ((Number) changedBits).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                int dirtyBits = bits;
                if ((bits & 14) == 0) {
                    dirtyBits = (((ComposerImpl) comp).changed(position) ? 4 : 2) | bits;
                }
                if ((bits & 112) == 0) {
                    dirtyBits |= ((ComposerImpl) comp).changed(model) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) comp;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) comp;
                composerImpl.startReplaceableGroup(-1416835336);
                Function1 clickHandler = this.submitAction;
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.changed(clickHandler);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberValue || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Caches an ActionLambda built from the fixed code 23, the handler and this
                    // model, rebuilt under the same conditions as the other callbacks.
                    rememberedValue = new ActionLambda(23, clickHandler, model);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.endReplaceableGroup();
                RideScreensKt.PoiCard(position, model, onClick, composerImpl, (dirtyBits & 14) | (dirtyBits & 112));
                return unit;
            }
            // Every variant outside 0 to 3 renders through DiningCardContent's default branch.
            default:
                DiningCardContent(((Number) index).intValue(), (FeaturedShowEventUiModel) item, (Composer) composer, ((Number) changedBits).intValue());
                return unit;
        }
    }
}
