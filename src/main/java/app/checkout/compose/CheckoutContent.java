/*
 * Draws one of two checkout pieces from a single Function3, chosen by caseIndex, which only the
 * constructors set. The constructors fill the shared Object fields differently: mode 0 stores a
 * MutableState and a List, and mode 1 stores a Venue and an OfferDetails. Every cast in invoke
 * therefore depends on the mode matching what was stored. Mode 0 lays out a titled field in an
 * exposed dropdown scope, plus a menu built from the items that opens from the shared state. Mode
 * 1 builds a card row with a weighted text column and a quantity column whose footer callback
 * captures remembered price states.
 */
package app.checkout.compose;

import a1.b2_2;

import app.navigation.TextChangeLambda;

import app.continuation.SelectItemLambda;
import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.screens.NodeUpdater;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.internal.Intrinsics;

import ji.ItemsListLambda;

import java.util.Arrays;
import java.util.List;

import app.ui.compose2.h0_2;

import androidx.compose.ui.text.TextStyle;

import or.Venue;

import rk.AppColors;

import rr.OfferState;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import s1.ma_2;
import s1.y3_2;

import t5.LambdaHelpers;

import composables.PoiFooterKt;

import up.OfferDetails;

import v1.h1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import v1.q1_2;
import androidx.compose.runtime.CompositionLocalMap;
import v1.z2_2;

/**
 * Called with the receiver scope, the Composer and the change bits. The scope type differs per
 * mode, so the caller must pass the scope that matches caseIndex or the first cast throws
 * ClassCastException.
 */
public final class CheckoutContent implements kotlin.jvm.functions.Function3 {
    /** 0: dropdown text field, 1: fast lane product card. */
    public final int caseIndex;
    /**
     * Holds the dropdown's MutableState in mode 0 and the Venue in mode 1. invoke reads it through
     * the local named error.
     */
    public final Object state;
    public final String title;
    /**
     * A List of menu entries in mode 0 and an OfferDetails in mode 1.
     */
    public final Object items;
    /**
     * In mode 0 it goes into the menu content. In mode 1 it goes into the quantity footer's
     * remembered order callback.
     */
    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * Mode 1 constructor. The venue seeds the remembered price, and the offer supplies quantity
     * and stock.
     */
    public CheckoutContent(Venue venue, String title, OfferDetails offerDetails, kotlin.jvm.functions.Function1 onSelect) {
        this.caseIndex = 1;
        this.state = venue;
        this.title = title;
        this.items = offerDetails;
        this.onSelect = onSelect;
    }

    /**
     * Mode 0 constructor. The expanded state supplies the menu's open flag and is handed to both
     * the field decoration and the menu items.
     */
    public CheckoutContent(String title, MutableState expandedState, List items, kotlin.jvm.functions.Function1 onSelect) {
        this.caseIndex = 0;
        this.title = title;
        this.state = expandedState;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // rememberedValue returns this sentinel when nothing has been stored in the current slot
        // yet. Each remember step below compares against it to decide whether to build a new
        // value.
        cy.e_2 emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        int index = this.caseIndex;
        kotlin.jvm.functions.Function1 clickHandler = this.onSelect;
        Object itemsObj = this.items;
        Object error = this.state;
        // Any caseIndex other than 0 falls to the card branch; the constructors only ever set 0 or
        // 1.
        switch (index) {
            case 0:
                y3_2 exposedDropdownScope = (y3_2) scopeArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exposedDropdownScope, "$this$ExposedDropdownMenuBox");
                // The modifier built from the scope is passed to the field call below as its
                // modifier.
                androidx.compose.ui.Modifier anchorModifier = exposedDropdownScope.b(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F));
                androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                TextStyle bodyLarge = ((Typography) composerImpl.consume(typographyLocal)).getBodyLarge();
                // AppTheme.LocalAppColors is consumed inside its own replaceable group. If it was
                // never assigned, the check throws an uninitialized-property exception before
                // anything is consumed.
                composerImpl.startReplaceableGroup(1723246840);
                ProvidableCompositionLocal appColorsLocal = AppTheme.LocalAppColors;
                if (appColorsLocal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                AppColors appColors = (AppColors) composerImpl.consume(appColorsLocal);
                composerImpl.endReplaceableGroup();
                // Copies bodyLarge and replaces only the color, with onSurfaceVariant from the app
                // colors.
                TextStyle textStyle = TextStyle.b(0, 16777214, appColors.onSurfaceVariant(), 0L, 0L, bodyLarge, null, null);
                MutableState expandedState;
                // The local expandedState is first assigned inside the decoration lambda's
                // argument list. The read of its value below must therefore stay after this call.
                i1.k_2.a(this.title, new TextChangeLambda(25), anchorModifier, false, true, textStyle, null, null, false, 0, 0,
                        null, null, null, null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-1623215685, new DropdownFieldDecoration(expandedState = (MutableState) error, 0), composer),
                        composer, 27696, 196608, 32704);
                boolean booleanValue = (Boolean) expandedState.getValue();
                composerImpl.startReplaceableGroup(-1370395789);
                Object rememberedValue = composerImpl.rememberedValue();
                // On first composition the slot holds the sentinel, so LambdaHelpers builds a
                // lambda from the expanded state and the composer. Later passes reuse the stored
                // instance, which keeps the dismiss callback's identity stable across
                // recompositions.
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) (rememberedValue == emptyMarker
                        ? LambdaHelpers.rememberStateLambda(expandedState, 2, composerImpl)
                        : rememberedValue);
                composerImpl.endReplaceableGroup();
                // The scope receives the current open flag, the dismiss callback, and a content
                // lambda holding the item list, the selection handler and the expanded state.
                exposedDropdownScope.a(
                        booleanValue,
                        onDismiss,
                        null,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(757112688, new ItemsListLambda((List) itemsObj, clickHandler, expandedState, 1), composerImpl),
                        composerImpl,
                        35888,
                        4);
                return unit;
            default:
                a1.b0_2 card = (a1.b0_2) scopeArg;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "$this$Card");
                // The card body is skipped, keeping its previous output, when the change bits
                // masked with 81 equal 16 and the composer reports it may skip.
                if ((intValue & 81) == 16) {
                    androidx.compose.runtime.ComposerImpl composer22 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composer22.getSkipping()) {
                        composer22.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.ComposerImpl composer23 = (androidx.compose.runtime.ComposerImpl) composer2;
                // Both price states live in this replaceable group and are created only when their
                // slots are empty. Nothing keys them on the venue, so a later venue with a
                // different price does not replace them while this group stays composed.
                composer23.startReplaceableGroup(1828628026);
                Venue venue = (Venue) error;
                Object rememberedValue2 = composer23.rememberedValue();
                if (rememberedValue2 == emptyMarker) {
                    // Example: a venue price of 12.5 seeds the unit price state with 12.5. The
                    // total state in the next slot then also starts at 12.5.
                    double price = venue.price;
                    int stateKey = v1.c_2.b;
                    rememberedValue2 = new q1_2(price);
                    composer23.updateRememberedValue(rememberedValue2);
                }
                h1_2 priceState = (h1_2) rememberedValue2;
                // This value is compared with the sentinel like the others. When the slot is
                // empty, the total starts from the unit price state's current value.
                Object rememberedValue3 = i1.l_2.g(composer23, false, 1828631961);
                if (rememberedValue3 == emptyMarker) {
                    double initialTotal = ((z2_2) priceState).h();
                    int keyHash = v1.c_2.b;
                    rememberedValue3 = new q1_2(initialTotal);
                    composer23.updateRememberedValue(rememberedValue3);
                }
                h1_2 totalPriceState = (h1_2) rememberedValue3;
                composer23.endReplaceableGroup();
                // The row root uses this padding modifier and a measure policy built from start
                // arrangement and top alignment, then goes through the node setup below.
                androidx.compose.ui.Modifier paddingModifier = androidx.compose.foundation.layout.a_2.u(modifierCompanion, 20);
                String titleText = this.title;
                OfferDetails item = (OfferDetails) itemsObj;
                a1.d2_2 rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer23, 0);
                int compositeKeyHash = composer23.P;
                CompositionLocalMap compositionContext = composer23.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer23, paddingModifier);
                f3.l_2.z0.getClass();
                kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // The applier check is computed once and reused for all three nodes. If the
                // applier is not an androidx Applier, the branch ends at the throw.
                boolean added = composer23.getApplier() instanceof androidx.compose.runtime.Applier;
                if (!added) {
                    h0_2.w();
                    throw null;
                }
                // Every node follows the same order: start, create when inserting or reuse
                // otherwise, then set measure policy, composition locals, key hash and modifier.
                // Three nodes are opened in this branch, and each must be closed by endNode in
                // reverse order.
                composer23.startReusableNode();
                if (composer23.getInserting()) {
                    composer23.createNode(factory);
                } else {
                    composer23.useNode();
                }
                kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer23, rowPolicy, setMeasurePolicy);
                kotlin.jvm.functions.Function2 setCompositionContext = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer23, compositionContext, setCompositionContext);
                kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on first insertion or when the stored hash differs,
                // so an unchanged hash is not set again on each recomposition.
                if (composer23.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer23.rememberedValue(), compositeKeyHash)) {
                    a1.a_2.s(compositeKeyHash, composer23, compositeKeyHash, setCompositeKeyHash);
                }
                kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer23, materialized, setModifier);
                // Rejects a non-positive weight with IllegalArgumentException. The constant 1.0
                // always passes.
                if (!(1.0f > 0.0d)) {
                    String message = i1.l_2.i("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                // Weight 1 with fill true makes the text column take whatever row width the
                // quantity column leaves.
                LayoutWeightElement modifierWeight = new LayoutWeightElement(yp.c_2.c(1.0f, Float.MAX_VALUE), true);
                a1.h_2 verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                h2.g_2 horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                a1.a0_2 columnPolicy = a1.z_2.a(verticalArrangement, horizontalAlignment, composer23, 0);
                int compositeKeyHash2 = composer23.P;
                CompositionLocalMap compositionContext2 = composer23.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer23, modifierWeight);
                if (!added) {
                    h0_2.w();
                    throw null;
                }
                composer23.startReusableNode();
                if (composer23.getInserting()) {
                    composer23.createNode(factory);
                } else {
                    composer23.useNode();
                }
                NodeUpdater.set(composer23, columnPolicy, setMeasurePolicy);
                NodeUpdater.set(composer23, compositionContext2, setCompositionContext);
                if (composer23.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer23.rememberedValue(), compositeKeyHash2)) {
                    a1.a_2.s(compositeKeyHash2, composer23, compositeKeyHash2, setCompositeKeyHash);
                }
                NodeUpdater.set(composer23, materialized2, setModifier);
                // The label comes from a string resource and uses headlineSmall recolored with
                // onSurface.
                String fastLaneLabel = AppScreens.getStringRes(R.string.single_use_fast_lane, composer23);
                TextStyle headlineSmall = AppTheme.typography(composer23).headlineSmall;
                s3.d0_2 titleWeight = s3.d0_2.f;
                ma_2.b(
                        fastLaneLabel,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        2,
                        0,
                        null,
                        TextStyle.b(0, 16777208, AppTheme.appColors(composer23).onSurface(), bc.u_2.y(16), 0L, headlineSmall, titleWeight, null),
                        composer23,
                        0,
                        3072,
                        57342);
                TextStyle bodyMedium = AppTheme.typography(composer23).bodyMedium;
                s3.d0_2 subtitleWeight = s3.d0_2.b;
                // The constructor's title, drawn in bodyMedium with onSurfaceVariant.
                ma_2.b(
                        titleText,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.b(0, 16777208, AppTheme.appColors(composer23).onSurfaceVariant(), bc.u_2.y(14), 0L, bodyMedium, subtitleWeight, null),
                        composer23,
                        0,
                        0,
                        65534);
                androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 17), composer23);
                // Formats the total to two decimals with the default locale, then prefixes a
                // dollar sign. A total of 12.5 gives $12.50; under a locale whose decimal
                // separator is a comma it would give $12,50.
                String price = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((z2_2) totalPriceState).h())}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
                String priceText = "$".concat(price);
                // The price uses labelMedium in the theme's error color.
                TextStyle labelMedium = AppTheme.typography(composer23).labelMedium;
                ma_2.b(
                        priceText,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.b(0, 16777214, AppTheme.appColors(composer23).error(), 0L, 0L, labelMedium, null, null),
                        composer23,
                        0,
                        0,
                        65534);
                // Closes the text column; the row stays open for the quantity column.
                composer23.endNode();
                h2.h_2 verticalAlignment = androidx.compose.ui.Alignment.Companion.getBottom();
                // The quantity column is aligned to the row's bottom and reuses the text column's
                // arrangement and alignment.
                androidx.compose.ui.Modifier sectionModifier = androidx.compose.ui.platform.a_2.k(new VerticalAlignElement(verticalAlignment),
                        "sufl_details_product_quantity");
                a1.a0_2 quantityColumnPolicy = a1.z_2.a(verticalArrangement, horizontalAlignment, composer23, 0);
                int compositeKeyHash3 = composer23.P;
                CompositionLocalMap compositionContext3 = composer23.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer23, sectionModifier);
                if (!added) {
                    h0_2.w();
                    throw null;
                }
                composer23.startReusableNode();
                if (composer23.getInserting()) {
                    composer23.createNode(factory);
                } else {
                    composer23.useNode();
                }
                NodeUpdater.set(composer23, quantityColumnPolicy, setMeasurePolicy);
                NodeUpdater.set(composer23, compositionContext3, setCompositionContext);
                if (composer23.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer23.rememberedValue(), compositeKeyHash3)) {
                    a1.a_2.s(compositeKeyHash3, composer23, compositeKeyHash3, setCompositeKeyHash);
                }
                NodeUpdater.set(composer23, materialized3, setModifier);
                TextStyle medium = AppTheme.typography(composer23).headlineSmall;
                s3.d0_2 quantityWeight = s3.d0_2.e;
                // A literal label, not taken from a string resource.
                ma_2.b(
                        "Quantity",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.b(0, 16777208, AppTheme.appColors(composer23).onSurface(), bc.u_2.y(14), 0L, medium, quantityWeight, null),
                        composer23,
                        6,
                        0,
                        65534);
                androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 8), composer23);
                int quantity = item.quantity;
                OfferState offerState = item.offerState;
                // A missing offer state gives the footer a stock of 0.
                int stock = offerState != null ? offerState.stock : 0;
                // The order callback is rebuilt on first composition or when the selection handler
                // changes; otherwise the stored instance is reused. It captures the handler
                // together with both the unit price and total price states.
                composer23.startReplaceableGroup(232664051);
                boolean changed = composer23.changed(clickHandler);
                Object rememberedValue4 = composer23.rememberedValue();
                if (changed || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new SelectItemLambda(clickHandler, priceState, totalPriceState, 10);
                    composer23.updateRememberedValue(rememberedValue4);
                }
                kotlin.jvm.functions.Function1 onOrder = (kotlin.jvm.functions.Function1) rememberedValue4;
                composer23.endReplaceableGroup();
                // The footer receives the offer's quantity, the computed stock and the remembered
                // callback.
                PoiFooterKt.PoiFooter(null, quantity, stock, onOrder, composer23, 0, 1);
                // The first endNode closes the quantity column, and the second closes the row.
                composer23.endNode();
                composer23.endNode();
                return unit;
        }
    }
}
