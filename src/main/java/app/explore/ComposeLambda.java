/*
 * Bundles three Compose lambdas in one class and picks one by variant. Variants 0 and 1 are
 * HorizontalPager page content: invoke unboxes the page index and change flags and hands them to
 * content. There, variant 0 emits a box node holding the POI card for that page of a map cluster,
 * and variant 1, the default branch, draws the perk at that index. Any other variant draws a
 * ticket-card heading from a column scope and a heading modifier. The three Object fields mean
 * different things for each variant and are cast where they are used.
 */
package app.explore;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import app.attractions.ui.PoiClickAction;
import app.coroutine.DistanceUnit;
import app.poi2.PoiWithWaitTime;
import app.poidetails.CoroutineUtils2;
import app.tickets2.CategoryFilter;
import app.tickets2.Perks;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;
import app.ui.compose2.AppComposables;
import app.ui2.IndexedClick;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import cards.TicketCardKt;
import collections.CollectionJoiner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.List;
import launchers.CoroutineLauncher;
import layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import layout.ComposeHelpers;
import map.MapElement;
import androidx.compose.ui.layout.MeasurePolicy;
import modifier.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import offers.OfferState;
import pager.PagerScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.CompositionContext;
import ui.text.TextResource;
import venues.VenueStatus;

public final class ComposeLambda implements Function4 {
    /**
     * 0 is a cluster POI page, 1 is a perk page, and any other value is the ticket heading; invoke
     * never routes values other than 0 and 1 into content.
     */
    public final int variant;
    /**
     * For variant 0, a Function1 that receives POI click actions; for variant 1, the perk click
     * handler; otherwise a String that replaces the ticket name when it is not empty.
     */
    public final Object callback;
    /**
     * For variant 0, the MapElement cluster; for variant 1, the List of Perks; otherwise the
     * CategoryFilter.
     */
    public final Object items;
    /**
     * For variant 0, the ExploreUiState; for variant 1, a String passed to perkCard; otherwise the
     * Ticket.
     */
    public final Object title;

    /**
     * The first three arguments go into items, title and callback in that order, so the field
     * names do not follow the parameter order.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.items = obj;
        this.title = obj2;
        this.callback = obj3;
    }

    public final void content(PagerScope pagerScope, int i, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        int i3 = this.variant;
        Object obj = this.callback;
        Object obj2 = this.title;
        Object obj3 = this.items;
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        switch (i3) {
            case 0:
                MapElement mapElement = (MapElement) obj3;
                ExploreUiState exploreUiState = (ExploreUiState) obj2;
                Function1 clickHandler = (Function1) obj;
                MeasurePolicy e = BoxKt.boxMeasurePolicy(Alignments.boxAlignment, false);
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int i4 = composer2.getCompoundKeyHash();
                CompositionContext n = composer2.currentLocalMap();
                Modifier d = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeFactory = ComposeUiNode.nodeConstructor;
                // A UI node can only be emitted under a Applier; any other applier ends at
                // invalidApplier, which throws.
                boolean z = composer2.getApplier() instanceof Applier;
                if (z) {
                    // The reusable node started here must be closed by endNode at the end of this
                    // branch. While inserting, a fresh node is built from the factory; otherwise
                    // the existing node is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeUiNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, e, ComposeUiNode.measurePolicySetter);
                    aa.h_2.I(composer, n, ComposeUiNode.localMapSetter);
                    Function2 composeUiNodeSetter = ComposeUiNode.keyHashSetter;
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, which avoids a redundant setter call on recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), i4)) {
                        ComposeHelpers.updateCompositeKeyHash(i4, composer2, i4, composeUiNodeSetter);
                    }
                    aa.h_2.I(composer, d, ComposeUiNode.modifierSetter);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // When getOrNull yields null, the box stays empty, but the group and the node
                    // below are still closed.
                    PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) CollectionJoiner.getOrNull(i, mapElement.pois);
                    // The replaceable group wraps the optional card, so the composition stays
                    // balanced whether or not this page has a POI.
                    composer2.startReplaceableGroup(191749344);
                    if (poiWithWaitTime != null) {
                        boolean z2 = exploreUiState.isExpanded;
                        PoiWithWaitTime poiWithWaitTime2 = exploreUiState.selectedPoi;
                        // The venue status comes from the currently selected POI, not from this
                        // page's POI, and is null when nothing is selected.
                        VenueStatus renviDex = poiWithWaitTime2 != null ? poiWithWaitTime2.renviDex : null;
                        boolean b = exploreUiState.hasUserLocation();
                        boolean z3 = exploreUiState.isLoggedIn;
                        TextResource textResource = exploreUiState.waitTimeText;
                        DistanceUnit distanceUnit = exploreUiState.distanceUnit;
                        // Offer attached to the POI shown on this page, if any
                        Object matchingOffer = null;
                        // The first offer whose poiId equals this POI's id wins; later matches are
                        // ignored.
                        for (Object candidate : exploreUiState.offers) {
                            if (Intrinsics.areEqual(((OfferState) candidate).offer.poiId, poiWithWaitTime.poi.id)) {
                                matchingOffer = candidate;
                                break;
                            }
                        }
                        OfferState offerState = (OfferState) matchingOffer;
                        // An offer counts as active only when a match exists and isActive() holds;
                        // no match gives false.
                        boolean z4 = offerState != null && offerState.isActive();
                        // All four actions wrap the same handler and POI and differ only in the
                        // tags 5 to 8, which PoiClickAction interprets.
                        PoiClickAction poiClickAction = new PoiClickAction(clickHandler, poiWithWaitTime, 5);
                        PoiClickAction poiClickAction2 = new PoiClickAction(clickHandler, poiWithWaitTime, 6);
                        PoiClickAction poiClickAction3 = new PoiClickAction(clickHandler, poiWithWaitTime, 7);
                        PoiClickAction poiClickAction4 = new PoiClickAction(clickHandler, poiWithWaitTime, 8);
                        TicketCardKt.poiCard(boxScopeInstance, null, z2, b, z3, poiWithWaitTime, renviDex, textResource, distanceUnit, poiClickAction, poiClickAction2, poiClickAction3, true, poiClickAction4, z4, composer, 2359302, 384, 1);
                    }
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    return;
                }
                // Reached only when the applier check fails; throw null ends the case even if
                // invalidApplier were to return.
                AppComposables.invalidApplier();
                throw null;
            default:
                Modifier w = PaddingKt.w(modifierCompanion, 16, 0.0f, 2);
                // List.get throws IndexOutOfBoundsException when the page index is past the end of
                // the perk list. The IndexedClick holds the index, the list and the handler.
                CoroutineUtils2.perkCard(w, (Perks) ((List) obj3).get(i), true, (String) obj2, new IndexedClick(i, 0, (List) obj3, (Function1) obj), composer, 454, 0);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Variants 0 and 1 share the pager signature, and content separates them again by variant.
        switch (this.variant) {
            case 0:
                content((PagerScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 1:
                content((PagerScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Modifier modifier = (Modifier) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$TicketCardDetail");
                Intrinsics.checkNotNullParameter(modifier, "headingModifier");
                // Bits 4 to 6 (mask 112) hold the heading modifier's change state. If the caller
                // left them zero, they become 32 when the composer reports the modifier as changed
                // and 16 when it does not.
                if ((intValue & 112) == 0) {
                    intValue |= ((androidx.compose.runtime.Composer) composer).changed(modifier) ? 32 : 16;
                }
                // Mask 721 tests bit 0, bits 4 and 6, and bits 7 and 9. A result of 144 needs the
                // modifier marked unchanged (16) plus bit 7, so 16|128 = 144; only then is the
                // body skipped, and only if the composer allows skipping.
                if ((intValue & 721) == 144) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CategoryFilter categoryFilter = (CategoryFilter) this.items;
                Ticket ticket = (Ticket) this.title;
                BeldaVexType beldaVexType = ticket.beldaVexType;
                String str = ticket.category;
                String str2 = (String) this.callback;
                // Shifting right by 3 and masking with 14 moves the modifier's change bits into
                // the first parameter slot, so 144 gives 18 & 14 = 2. An empty override string
                // falls back to the ticket's name.
                CoroutineLauncher.ticketHeading(modifier, categoryFilter, beldaVexType, str, str2.length() == 0 ? ticket.name : str2, composer, (intValue >> 3) & 14, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
