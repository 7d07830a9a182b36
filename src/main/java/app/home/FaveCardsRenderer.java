package app.home;

import app.continuation.ActionLambda;
import app.events.ShowEventCardKt;
import app.homefavorite.HomeFavoriteUiModel;
import app.poidetails.AppScreens;
import app.ui.screens.RideScreensKt;
import app.uimodel.FeaturedShowEventUiModel;
import app.uimodel.PopularRideUiModel;

import cy.e_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v1.m_2;
import v1.n_2;
import v1.r_2;

import v60.a_2;
import v60.k_2;

/**
 * Variant picks the card: 0 favourite ride, 1 favourite dining, 2 and any unlisted value show
 * events via variant 1 of DiningCardContent, 3 popular ride.
 */
public final class FaveCardsRenderer implements v60.p_2 {
    public final int variant;
    public final k_2 submitAction;

    public FaveCardsRenderer(int variant, k_2 submitAction) {
        this.variant = variant;
        this.submitAction = submitAction;
    }

    /**
     * Variant 0 tags cards "card_fave_ride_", any other variant "card_fave_dining_"; both build a
     * click and a remove action for RemovableItemCard.
     */
    public final void RideCardContent(int index, HomeFavoriteUiModel model, n_2 composer, int changedBits) {
        e_2 empty = m_2.a;
        switch (this.variant) {
            case 0: {
                d0_2.m(model, "model");
                int dirtyBits = changedBits;
                // Bits 1 to 3 (mask 14) describe index and bits 4 to 6 (mask 112) describe model;
                // when a group is zero the caller gave no stability info, so the composer compares
                // against the last value and marks it changed (4 or 32) or same (2 or 16).
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((r_2) composer).e(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((r_2) composer).g(model) ? 32 : 16;
                }
                // 731 masks the index, model and next group; 146 is 2 | 16 | 128, meaning both
                // params unchanged, so if the composer allows skipping the whole card is skipped.
                if ((dirtyBits & 731) == 146) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                // The group key must differ from every other remembered block; the click and
                // remove blocks each use their own key so their cached lambdas are never swapped.
                composerImpl.b0(2023212465);
                k_2 clickHandler = this.submitAction;
                // The lambda is rebuilt when the model is flagged changed (32) or the handler
                // differs from the last one, or on first composition when the slot is still empty.
                boolean clickChanged = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object clickRemembered = composerImpl.Q();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new FaveClickAction(clickHandler, model, 0);
                    composerImpl.l0(clickRemembered);
                }
                a_2 onClick = (a_2) clickRemembered;
                // Closes the group opened by b0; every b0 needs a matching s(false) or the slot
                // table goes out of step.
                composerImpl.s(false);
                composerImpl.b0(2023215607);
                boolean removeChanged = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object removeRemembered = composerImpl.Q();
                if (removeChanged || removeRemembered == empty) {
                    removeRemembered = new FaveClickAction(clickHandler, model, 1);
                    composerImpl.l0(removeRemembered);
                }
                a_2 onRemove = (a_2) removeRemembered;
                composerImpl.s(false);
                // 24576 is the flags slot for the tag string argument, marked static since it is a
                // literal; index and model bits pass through unchanged.
                AppScreens.RemovableItemCard(index, model, onClick, onRemove, "card_fave_ride_", composerImpl, (dirtyBits & 14) | 24576 | (dirtyBits & 112));
                return;
            }
            default: {
                d0_2.m(model, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((r_2) composer).e(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((r_2) composer).g(model) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                composerImpl.b0(2023268977);
                k_2 clickHandler = this.submitAction;
                boolean clickChanged = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object clickRemembered = composerImpl.Q();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new FaveClickAction(clickHandler, model, 2);
                    composerImpl.l0(clickRemembered);
                }
                a_2 onClick = (a_2) clickRemembered;
                composerImpl.s(false);
                composerImpl.b0(2023272119);
                boolean removeChanged = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object removeRemembered = composerImpl.Q();
                if (removeChanged || removeRemembered == empty) {
                    removeRemembered = new FaveClickAction(clickHandler, model, 3);
                    composerImpl.l0(removeRemembered);
                }
                a_2 onRemove = (a_2) removeRemembered;
                composerImpl.s(false);
                AppScreens.RemovableItemCard(index, model, onClick, onRemove, "card_fave_dining_", composerImpl, (dirtyBits & 14) | 24576 | (dirtyBits & 112));
                return;
            }
        }
    }

    /**
     * Variant 2 uses DiningClickAction flavour 0 and any other variant flavour 1; the model check
     * still uses the name "model".
     */
    public final void DiningCardContent(int index, FeaturedShowEventUiModel showEvent, n_2 composer, int changedBits) {
        e_2 empty = m_2.a;
        switch (this.variant) {
            case 2: {
                d0_2.m(showEvent, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((r_2) composer).e(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((r_2) composer).g(showEvent) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                composerImpl.b0(2023323522);
                k_2 clickHandler = this.submitAction;
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object rememberedValue = composerImpl.Q();
                if (rememberValue || rememberedValue == empty) {
                    rememberedValue = new DiningClickAction(showEvent, clickHandler, 0);
                    composerImpl.l0(rememberedValue);
                }
                a_2 onClick = (a_2) rememberedValue;
                composerImpl.s(false);
                ShowEventCardKt.ShowEventCard(index, showEvent, onClick, composerImpl, (dirtyBits & 112) | (dirtyBits & 14));
                return;
            }
            default: {
                d0_2.m(showEvent, "model");
                int dirtyBits = changedBits;
                if ((changedBits & 14) == 0) {
                    dirtyBits |= ((r_2) composer).e(index) ? 4 : 2;
                }
                if ((changedBits & 112) == 0) {
                    dirtyBits |= ((r_2) composer).g(showEvent) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                composerImpl.b0(-1416777535);
                k_2 clickHandler = this.submitAction;
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object rememberedValue = composerImpl.Q();
                if (rememberValue || rememberedValue == empty) {
                    rememberedValue = new DiningClickAction(showEvent, clickHandler, 1);
                    composerImpl.l0(rememberedValue);
                }
                a_2 onClick = (a_2) rememberedValue;
                composerImpl.s(false);
                ShowEventCardKt.ShowEventCard(index, showEvent, onClick, composerImpl, (dirtyBits & 112) | (dirtyBits & 14));
                return;
            }
        }
    }

    @Override
    public final Object d(Object index, Object item, Object composer, Object changedBits) {
        b0_2 unit = b0_2.a;
        switch (this.variant) {
            case 0:
                RideCardContent(((Number) index).intValue(), (HomeFavoriteUiModel) item, (n_2) composer, ((Number) changedBits).intValue());
                return unit;
            case 1:
                RideCardContent(((Number) index).intValue(), (HomeFavoriteUiModel) item, (n_2) composer, ((Number) changedBits).intValue());
                return unit;
            case 2:
                DiningCardContent(((Number) index).intValue(), (FeaturedShowEventUiModel) item, (n_2) composer, ((Number) changedBits).intValue());
                return unit;
            case 3: {
                int position = ((Number) index).intValue();
                PopularRideUiModel model = (PopularRideUiModel) item;
                n_2 comp = (n_2) composer;
                int bits = ((Number) changedBits).intValue();
                d0_2.m(model, "model");
                int dirtyBits = bits;
                if ((bits & 14) == 0) {
                    dirtyBits = (((r_2) comp).e(position) ? 4 : 2) | bits;
                }
                if ((bits & 112) == 0) {
                    dirtyBits |= ((r_2) comp).g(model) ? 32 : 16;
                }
                if ((dirtyBits & 731) == 146) {
                    r_2 composerImpl = (r_2) comp;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return unit;
                    }
                }
                r_2 composerImpl = (r_2) comp;
                // Variant 3 inlines the same skip and remember logic as the other cards, building
                // ActionLambda 23 around the handler and model.
                composerImpl.b0(-1416835336);
                k_2 clickHandler = this.submitAction;
                boolean rememberValue = ((dirtyBits & 112) == 32) | composerImpl.g(clickHandler);
                Object rememberedValue = composerImpl.Q();
                if (rememberValue || rememberedValue == m_2.a) {
                    rememberedValue = new ActionLambda(23, clickHandler, model);
                    composerImpl.l0(rememberedValue);
                }
                a_2 onClick = (a_2) rememberedValue;
                composerImpl.s(false);
                RideScreensKt.PoiCard(position, model, onClick, composerImpl, (dirtyBits & 14) | (dirtyBits & 112));
                return unit;
            }
            default:
                DiningCardContent(((Number) index).intValue(), (FeaturedShowEventUiModel) item, (n_2) composer, ((Number) changedBits).intValue());
                return unit;
        }
    }
}
