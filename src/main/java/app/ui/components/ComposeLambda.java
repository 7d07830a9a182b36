/*
 * Renders many small Compose content blocks through one Function3 implementation. The constructor
 * stores a captured value and a case index, and invoke either handles an index inline or routes it
 * to renderCard, renderFlowRow, renderButton or renderSessionExpired. Each of those switches on
 * the same caseIndex again, casts capture to the type its branch expects, and emits layout nodes
 * through the Composer it is given. The branches cover cart, event, ride, perk and payment cards,
 * action and seating flow rows, button contents, a swipe background, navigation content, a padded
 * list, a tab indicator modifier and a wallet heading. Apart from the two final fields, the only
 * state written is the delete icon stored in IconCache.
 */
package app.ui.components;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import app.ui.action.ActionItem;

import actionui.ActionItemViews;

import animation.AnimationSpecs;
import animation.DpAnimations;
import animation.EasingCurve;
import animation.Easings;

import branching.BranchErrors;

import buttons.ButtonContent;

import cart.AddItemRequest;
import cart.CartItemDetails;

import kotlin.jvm.internal.Intrinsics;

import colors.AppColors;
import colors.TypeStyles;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;
import com.cedarfair.dorneypark.R;

import dimensions.DpValue;


import fonts.FontWeights;

import formatting.ContentScaleType;

import kotlin.jvm.functions.Function3;

import graphics.BlendFilters;
import graphics.ColorValue;
import graphics.RectangleShapeType;
import graphics.RectangleShapes;
import graphics.SolidFill;
import graphics.TintFilter;

import helpers.OutlinedHelpers;

import icons.PerkIcons;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import layout.Arrangements;
import layout.BoxLayouts;
import layout.CenteredArrangement;
import layout.ContentPadding;
import layout.FlowRowContentScope;
import layout.FlowRowItemScope;
import layout.SpacedArrangement;

import listmodel.ListContent;

import listui.ListContentLambda;

import markup.MarkupText;

import material.ColorSchemes;
import material.ContentColors;
import material.DismissBoxState;
import material.DismissDirection;
import material.Icons;
import material.MaterialColors;
import material.SwipeState;
import material.TabBounds;

import navigation.AppNavController;
import navigation.HostNavController;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;

import options.OptionButton;

import painting.ImagePainter;

import passes.PerkCodes;

import paths.VectorPathBuilder;

import payments.StoredMethodViews;

import poi.PoiDetails;
import poi.SeatingType;

import remoteimages.RemoteImages;

import resources.UiResources;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.NodeApplier;
import runtime.StateValue;


import screens.NavScreens;

import session.SessionExpiredAction;

import shapes.Shapes;


import text.StyledText;
import text.TextStyleSpec;

import textlayout.TextAlignment;

import app.poidetails.AppTheme;
import theme.IconCache;
import theme.StringResources;

import uicore.HorizontalAlignment;
import androidx.compose.ui.Modifier.Companion;
import uicore.VerticalAlignment;

import app.uimodel.FeaturedShowEventUiModel;
import app.uimodel.PopularRideUiModel;

import units.UnitHelpers;

import vector.HorizontalLineNode;
import vector.PathDefaults;
import vector.VectorImage;
import vector.VectorImageBuilder;
import vector.VerticalLineNode;

import app.tickets2.Perks;
import app.tickets2.WalletCategory;

import widgets.InfoDialogs;
import widgets.LazyLists;
import widgets.WidgetHelpers;

// Composable content lambdas; caseIndex selects which content is rendered for the captured value.
public final class ComposeLambda implements Function3 {
    /**
     * Set once by the constructor and never changed. invoke and the render methods both switch on
     * it, so an index must reach matching branches in both places. For example, 13 goes from
     * invoke to renderCard's case 13, 9 goes to renderFlowRow's default, 15 goes to renderButton's
     * default, and any index outside 0 to 15 falls to invoke's default and then to renderCard's
     * default.
     */
    public final int caseIndex;
    /**
     * The single value the selected branch reads, cast without a type check, so its runtime type
     * must fit caseIndex or the cast throws ClassCastException. Index 0 expects a
     * HostNavController, 1 a CartItemDetails, 2 a nullable ColorValue, 3 a String, 4 a List of
     * ActionItem, 5 ListContent, 6 TabBounds, 7 AppNavController, 8 ButtonContent, 9 PoiDetails,
     * 10 OptionButton, 11 FeaturedShowEventUiModel, 12 PopularRideUiModel, 13 Perks, 14 a
     * Map.Entry keyed by WalletCategory, 15 DismissBoxState, and any other index a
     * StoredPaymentMethod.
     */
    public final Object capture;

    /**
     * Stores both arguments as given, with no validation. An index that has no dedicated branch is
     * not rejected here; it is only noticed when invoke routes it to the payment card default and
     * the cast to StoredPaymentMethod runs.
     */
    public ComposeLambda(Object capture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    /**
     * Draws card bodies for indices 1, 11, 12 and 13, and for every index that invoke sends to its
     * default. The ColumnScope receiver is null-checked but never used for layout. All output goes
     * through $composer, which every branch casts to ComposerImpl, so any other Composer
     * implementation would throw ClassCastException here.
     */
    public final void renderCard(androidx.compose.foundation.layout.ColumnScope $this$Card, Composer $composer, int $changed) {
        // crop, start and companion are fetched once before the switch because several branches
        // share them. crop is used by cases 11, 12 and 13, and start by cases 11, 12, 13 and the
        // default.
        ContentScaleType crop = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
        HorizontalAlignment start = androidx.compose.ui.Alignment.Companion.getStart();
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int caseIndex = this.caseIndex;
        Object capture = this.capture;
        switch (caseIndex) {
            case 1:
                {
                    // Fails before anything is emitted if the receiver is null. The other branches
                    // repeat the same check with the name of their own receiver.
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    // Skip recomposition when nothing changed
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        // 0x51 keeps bits 0, 4 and 6, and only a $changed whose kept bits equal
                        // exactly 16 qualifies. So 16 or 18 may skip, while 17 or 80 never do.
                        // Even then, skipToGroupEnd runs only when the composer itself reports
                        // that it is skipping.
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    // The per-item loop sits in its own replaceable group, so a cart whose item
                    // count changes between compositions keeps a stable group layout for the tax
                    // and total rows after it. With an empty items list the group opens and closes
                    // with nothing in it, and the tax and total rows still render.
                    composer.startReplaceableGroup(-1734959016);
                    CartItemDetails details = (CartItemDetails) capture;
                    // Items are visited in the list's own order, and each one yields one priceRow
                    // followed by one divider. Three items therefore produce three rows and three
                    // dividers before the tax row.
                    Iterator iterator = ((Iterable) details.items).iterator();
                    while (iterator.hasNext()) {
                        // A fresh two-element array is built per item, holding title first and
                        // quantity second. That is the order in which the format resource receives
                        // its arguments.
                        Object[] args = new Object[2];
                        AddItemRequest item = (AddItemRequest) iterator.next();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(companion,
                                1.0F), 26);
                        args[0] = item.title;
                        args[1] = item.quantity;
                        // Places the item's title and quantity into
                        // checkout_review_order_item_title; the resource decides how the two are
                        // arranged in the row title.
                        String title = StringResources.format(R.string.checkout_review_order_item_title, args, composer);
                        // Every LocalAppColors read in this class is wrapped in a replaceable
                        // group with the key 1723246840, so these reads keep the same group shape
                        // wherever they occur.
                        composer.startReplaceableGroup(1723246840);
                        androidx.compose.runtime.CompositionLocal colorsLocal = AppTheme.LocalAppColors;
                        // If AppTheme.LocalAppColors has never been assigned,
                        // throwUninitializedPropertyAccessException throws and the throw null
                        // after it is never reached. The theme must therefore be set up before any
                        // of these cards compose.
                        if (colorsLocal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                            throw null;
                        }
                        AppColors colors = (AppColors) composer.consume(colorsLocal);
                        composer.endReplaceableGroup();
                        // Item rows take textPrimary, while the tax and total rows below take
                        // summaryText instead.
                        long color = colors.getTextPrimary();
                        String description = item.description;
                        Locale locale = Locale.US;
                        // The price text is "$" joined to item.price formatted with %.2f under
                        // Locale.US. A price of 12.5 therefore shows as $12.50 and 3 as $3.00, and
                        // the decimal separator does not follow the device locale. Only item rows
                        // pass a description; the tax and total rows pass null.
                        WidgetHelpers.priceRow(rowModifier, title, color, description,
                                "$".concat(OutlinedHelpers.format(new Object[]{item.price}, 1, locale, "%.2f", "format(...)")),
                                composer, 6, 0);
                        // One divider follows each item row, so dividers and items always come in
                        // equal numbers.
                        UiResources.divider(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), 0.0F, 0L, composer, 6, 6);
                    }
                    // Closes the loop group. It must pair with the startReplaceableGroup above
                    // even when the loop body never ran.
                    composer.endReplaceableGroup();
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    // rowPadding is shared by the tax and total rows, so both use the same value
                    // of 26 that each item row passes directly.
                    float rowPadding = 26;
                    androidx.compose.ui.Modifier taxModifier = androidx.compose.foundation.layout.a_2.u(fullWidth, rowPadding);
                    String taxTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.checkout_review_order_items_tax_title, composer, 0);
                    composer.startReplaceableGroup(1723246840);
                    androidx.compose.runtime.CompositionLocal taxColorsLocal = AppTheme.LocalAppColors;
                    if (taxColorsLocal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors taxColors = (AppColors) composer.consume(taxColorsLocal);
                    composer.endReplaceableGroup();
                    // The tax row uses summaryText rather than textPrimary, matching the total row
                    // further down.
                    long taxColor = taxColors.summaryText();
                    Locale locale = Locale.US;
                    // details.tax goes through the same %.2f and Locale.US formatting as item
                    // prices; a tax of 0.875 would print as $0.88.
                    WidgetHelpers.priceRow(taxModifier, taxTitle, taxColor, null,
                            "$".concat(OutlinedHelpers.format(new Object[]{details.tax}, 1, locale, "%.2f", "format(...)")),
                            composer, 6, 8);
                    // A divider separates tax from total. None follows the total, so the card ends
                    // on the total row.
                    UiResources.divider(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), 0.0F, 0L, composer, 6, 6);
                    androidx.compose.ui.Modifier totalModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), rowPadding);
                    String totalTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.checkout_review_order_items_total_title, composer, 0);
                    composer.startReplaceableGroup(1723246840);
                    androidx.compose.runtime.CompositionLocal totalColorsLocal = AppTheme.LocalAppColors;
                    if (totalColorsLocal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors totalColors = (AppColors) composer.consume(totalColorsLocal);
                    composer.endReplaceableGroup();
                    // The total reads details.total as given rather than adding up the items and
                    // tax. If the stored total disagrees with that sum, the card shows the stored
                    // value.
                    WidgetHelpers.priceRow(totalModifier, totalTitle, totalColors.summaryText(), null,
                            "$".concat(OutlinedHelpers.format(new Object[]{details.total}, 1, locale, "%.2f", "format(...)")),
                            composer, 6, 8);
                    return;
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // The column node's modifier is this fillElement. Its materialized form,
                    // computed below, is what gets set on the node.
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
                    FeaturedShowEventUiModel event = (FeaturedShowEventUiModel) capture;
                    // Column measure policy with the top arrangement and start alignment. Children
                    // are placed in call order: image, spacer, title, spacer, subtitle, spacer,
                    // description.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, $composer, 0);
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    // The key hash, the local map and the materialized modifier are read before
                    // startReusableNode, so they describe the position where the node is about to
                    // be created or reused.
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, fillElement);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // If the current applier is not an androidx Applier, invalidApplier throws,
                    // and the throw null after it is unreachable.
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startReusableNode must be matched by the endNode at the end of this case.
                    // createNode runs only while the composer is inserting new content; otherwise
                    // the existing node is reused through useNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Values are applied to the node in this order: measure policy, composition
                    // locals, compound key hash, modifier. Every node block in this class uses the
                    // same order.
                    aa.h_2.I($composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash setter runs only when inserting or when the remembered value
                    // differs from keyHash, which avoids a write when the hash is unchanged. The
                    // policy, locals and modifier, by contrast, are passed on every pass.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        a1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The event image modifier uses 144 where the ride card in case 12 uses 120;
                    // the two branches otherwise build this modifier the same way.
                    androidx.compose.ui.Modifier imageModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 144);
                    // event.imageUrl goes through RemoteImages.painter, and the result is drawn
                    // with imageModifier and the crop scale, with null as its description.
                    androidx.compose.foundation.a_2.c(RemoteImages.painter(event.imageUrl, $composer, 0), null, imageModifier, null, crop, 0.0F,
                            null, $composer, 25008, 104);
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 20), $composer);
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    // horizontalPadding is reused for the title, subtitle and description
                    // modifiers, so all three text blocks line up at the same inset.
                    float horizontalPadding = 12;
                    androidx.compose.ui.Modifier titleModifier = androidx.compose.foundation.layout.a_2.y(fullWidth, horizontalPadding, 0.0F,
                            horizontalPadding, 0.0F, 10);
                    androidx.compose.ui.text.TextStyle bodyLarge = AppTheme.typography($composer).getBodyLarge();
                    // The title style derives from bodyLarge with textPrimary and
                    // FontWeights.strong. It passes 0L for both size values, unlike the subtitle
                    // below, which supplies its own.
                    androidx.compose.ui.text.TextStyle titleStyle = TextStyleSpec.derive(0, 16777210, AppTheme.colors($composer).getTextPrimary(), 0L, 0L,
                            bodyLarge, FontWeights.strong, null);
                    s1.ma_2.b(event.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, $composer, 48, 0, 65532);
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 4), $composer);
                    androidx.compose.ui.Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
                    androidx.compose.ui.text.TextStyle labelSmall = AppTheme.typography($composer).getLabelSmall();
                    // Only the subtitle overrides font size and line height, with 12 sp and 20 sp
                    // built through TextUnitKt.getSp.
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    long lineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                    androidx.compose.ui.text.TextStyle subtitleStyle = TextStyleSpec.derive(0, 16646140, AppTheme.colors($composer).getTextPrimary(), fontSize,
                            lineHeight, labelSmall, null, null);
                    s1.ma_2.b(event.subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, subtitleStyle, $composer, 48, 0, 65532);
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 2), $composer);
                    androidx.compose.ui.Modifier descriptionModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
                    // The description is the only text on this card styled with textSecondary; it
                    // starts from TypeStyles.bodyStyle rather than a named typography slot.
                    androidx.compose.ui.text.TextStyle bodyStyle = TypeStyles.bodyStyle(AppTheme.typography($composer));
                    androidx.compose.ui.text.TextStyle descriptionStyle = TextStyleSpec.derive(0, 16777214, AppTheme.colors($composer).getTextSecondary(), 0L,
                            0L, bodyStyle, null, null);
                    s1.ma_2.b(event.description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, descriptionStyle, $composer, 48, 0, 65532);
                    // Closes the column node opened by startReusableNode above. The image and the
                    // three texts all sit inside it.
                    composer.endNode();
                    return;
                }
            case 12:
                {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // Case 12 follows the same column layout as case 11, but for a
                    // PopularRideUiModel: a shorter image, a spacer of 12 instead of 20, and no
                    // description text.
                    PopularRideUiModel ride = (PopularRideUiModel) capture;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, $composer, 0);
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, fillElement);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        a1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.Modifier imageModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 120);
                    androidx.compose.foundation.a_2.c(RemoteImages.painter(ride.imageUrl, $composer, 0), null, imageModifier, null, crop, 0.0F,
                            null, $composer, 25008, 104);
                    // spacing is used both as the spacer height under the image and as the
                    // horizontal inset of the title and subtitle modifiers.
                    float spacing = 12;
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, spacing), $composer);
                    androidx.compose.ui.Modifier titleModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), spacing, 0.0F, spacing, 0.0F, 10);
                    androidx.compose.ui.text.TextStyle bodyLarge = AppTheme.typography($composer).getBodyLarge();
                    androidx.compose.ui.text.TextStyle titleStyle = TextStyleSpec.derive(0, 16777210, AppTheme.colors($composer).getTextPrimary(), 0L, 0L,
                            bodyLarge, FontWeights.strong, null);
                    // The ride title and subtitle pass 1 in the slot where case 11 passes 0, along
                    // with different trailing integers, so these two texts are set up differently
                    // from the event card's texts.
                    s1.ma_2.b(ride.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            titleStyle, $composer, 48, 3072, 57340);
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 4), $composer);
                    androidx.compose.ui.Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), spacing, 0.0F, spacing, 0.0F, 10);
                    androidx.compose.ui.text.TextStyle labelSmall = AppTheme.typography($composer).getLabelSmall();
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    long lineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                    androidx.compose.ui.text.TextStyle subtitleStyle = TextStyleSpec.derive(0, 16646140, AppTheme.colors($composer).getTextPrimary(), fontSize,
                            lineHeight, labelSmall, null, null);
                    s1.ma_2.b(ride.subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, subtitleStyle, $composer, 48, 3072, 57340);
                    // Closes the ride column. Only image, title and subtitle were emitted, because
                    // PopularRideUiModel supplies no description here.
                    composer.endNode();
                    return;
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // Builds the perk card as nested nodes. A root box holds a column that begins
                    // with a header box; the header contains a background box and a label card.
                    // The column continues with an icon row and optional redemption instructions,
                    // and a code element is aligned to the top end of the root box.
                    Perks perk = (Perks) capture;
                    androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
                    androidx.compose.ui.layout.MeasurePolicy rootPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, $composer, 6);
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    int rootKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rootModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The applier check is done once, and the boolean is reused for every nested
                    // node in this case instead of calling getApplier again.
                    boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The four node setter functions are fetched once and reused for each of the
                    // nested nodes that follow.
                    Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I($composer, rootPolicy, setMeasurePolicy);
                    Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I($composer, rootLocals, setLocalMap);
                    Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKeyHash)) {
                        a1.a_2.s(rootKeyHash, composer, rootKeyHash, setKeyHash);
                    }
                    Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I($composer, rootModifier, setModifier);
                    // boxScope is held until the end of this case, where boxScope.a with the
                    // TopEnd alignment positions the perk code inside the root box.
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    HorizontalAlignment centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    // The content column uses the top arrangement with horizontal centering, which
                    // differs from the start-aligned columns of cases 11 and 12.
                    androidx.compose.ui.layout.MeasurePolicy contentPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
                    int contentKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier contentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, companion);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, contentPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, contentLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                        a1.a_2.s(contentKeyHash, composer, contentKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, contentModifier, setModifier);
                    // The header box modifier is built from 145 and 1.0F. The background and the
                    // label card placed inside it share these bounds.
                    androidx.compose.ui.Modifier headerSize = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.e(companion,
                            145), 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, $composer, 6);
                    int headerKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier headerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, headerSize);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, headerPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, headerLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                        a1.a_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, headerModifier, setModifier);
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The background layer takes perkBackground with the plain rectangle shape and
                    // carries the "icon_perk_background" string through platform.a_2.k.
                    long perkBackground = AppTheme.colors($composer).perkBackground();
                    RectangleShapeType rectangle = RectangleShapes.rectangle;
                    androidx.compose.ui.Modifier backgroundTagged = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.a_2.e(fillElement,
                            perkBackground, rectangle), "icon_perk_background");
                    androidx.compose.ui.layout.MeasurePolicy backgroundPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, $composer, 6);
                    int backgroundKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap backgroundLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier backgroundModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, backgroundTagged);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, backgroundPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, backgroundLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), backgroundKeyHash)) {
                        a1.a_2.s(backgroundKeyHash, composer, backgroundKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, backgroundModifier, setModifier);
                    // The sprinkles drawable is drawn with Fit scaling and Center alignment and an
                    // empty description, inside the background box.
                    ImagePainter sprinkles = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.sprinkles_all, $composer, 0);
                    ContentScaleType fit = androidx.compose.ui.layout.ContentScale.Companion.getFit();
                    androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                    androidx.compose.foundation.a_2.c(sprinkles, "", fillElement, center, fit, 0.0F, null, $composer, 28088, 96);
                    // Closes only the background box. The label card opened next therefore becomes
                    // a sibling of it inside the header box, not a child.
                    composer.endNode();
                    // The label card modifier chains 0.48F with d_2.b and is tagged "label_card".
                    // Its box policy below centers its content.
                    androidx.compose.ui.Modifier labelCardTagged = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(companion, 0.48F)
                            .then(androidx.compose.foundation.layout.d_2.b), "label_card");
                    androidx.compose.ui.layout.MeasurePolicy labelCardPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(center, false, $composer, 6);
                    int labelCardKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap labelCardLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier labelCardModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, labelCardTagged);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, labelCardPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, labelCardLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelCardKeyHash)) {
                        a1.a_2.s(labelCardKeyHash, composer, labelCardKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, labelCardModifier, setModifier);
                    androidx.compose.ui.Modifier labelFullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    // spacing is reused for the label column inset, the spacer under the logo, the
                    // row padding, and the instructions' inset and spacers, so changing it moves
                    // all of them together.
                    float spacing = 16;
                    androidx.compose.ui.Modifier labelPadded = androidx.compose.foundation.layout.a_2.w(labelFullWidth, spacing, 0.0F, 2);
                    CenteredArrangement centerArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                    // The label column centers its children both vertically and horizontally, so
                    // the logo and the perk type stack in the middle of the label card.
                    androidx.compose.ui.layout.MeasurePolicy labelPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally, $composer, 54);
                    int labelKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier labelModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, labelPadded);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, labelPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, labelLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelKeyHash)) {
                        a1.a_2.s(labelKeyHash, composer, labelKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, labelModifier, setModifier);
                    // The logo modifier is built from 139 and tagged "image_card_image". The logo
                    // uses the Inside content scale with null as its description.
                    androidx.compose.ui.Modifier logoModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.q(companion, 139),
                            "image_card_image");
                    androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.logo, $composer, 0), null, logoModifier, null,
                            androidx.compose.ui.layout.ContentScale.Companion.getInside(), 0.0F, null, $composer, 25016, 104);
                    gaps.VerticalGapKt.verticalSpacer(spacing, $composer, 6);
                    androidx.compose.ui.Modifier typeModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(companion, 1.0F),
                            "pass_perk_type");
                    // perk.perkType is parsed as markup and turned into StyledText with
                    // accentText. The same accentText is also passed as the color argument of the
                    // text call.
                    StyledText perkType = MarkupText.toStyledText(MarkupText.parse(perk.perkType), AppTheme.colors($composer).accentText());
                    androidx.compose.ui.text.TextStyle labelLarge = AppTheme.typography($composer).getLabelLarge();
                    s1.ma_2.b(perkType, typeModifier, AppTheme.colors($composer).accentText(), 0L, null, null, null, 0L, null,
                            new TextAlignment(3), 0L, 0, false, 0, 0, null, null, labelLarge, $composer, 48, 0, 130552);
                    // The endNode calls below must stay balanced with the nodes opened above,
                    // including whatever endNodes closes here. Adding or removing a node level in
                    // this case shifts which parent the later content lands in.
                    OutlinedHelpers.endNodes(composer, true, true, true);
                    gaps.VerticalGapKt.verticalSpacer(24, $composer, 6);
                    float iconSpacing = 20;
                    // The icon row's padding is built from iconSpacing (20) and spacing (16), and
                    // its children are centered vertically with start arrangement.
                    androidx.compose.ui.Modifier rowPadded = androidx.compose.foundation.layout.a_2.v(companion, iconSpacing, spacing);
                    VerticalAlignment centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, rowPadded);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, rowPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, rowLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        a1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, rowModifier, setModifier);
                    // The icon modifier chains 70, Shapes.circle, then iconBackground with the
                    // rectangle shape, and the tag "icon_perk". PerkIcons.painter chooses the
                    // painter from perk.icon, and it is drawn centered with crop scaling.
                    androidx.compose.ui.Modifier iconModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(companion,
                            70), Shapes.circle), AppTheme.colors($composer).iconBackground(), rectangle), "icon_perk");
                    androidx.compose.foundation.a_2.c(PerkIcons.painter($composer, perk.icon), null, iconModifier, center, crop, 0.0F, null,
                            $composer, 27704, 96);
                    // A 20 spacer sits between the icon and the text column, matching iconSpacing
                    // in the row padding.
                    gaps.HorizontalGapKt.horizontalSpacer(iconSpacing, $composer, 6);
                    // The text column centers its children vertically and aligns them to the
                    // start, so the title, expiration and description stack beside the icon.
                    androidx.compose.ui.layout.MeasurePolicy textPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(centerArrangement, start, $composer, 6);
                    int textKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier textModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, companion);
                    if (!validApplier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, textPolicy, setMeasurePolicy);
                    aa.h_2.I($composer, textLocals, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                        a1.a_2.s(textKeyHash, composer, textKeyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, textModifier, setModifier);
                    androidx.compose.ui.Modifier titleModifier = androidx.compose.ui.platform.a_2.k(companion, "pass_perk_title");
                    String title = perk.title;
                    androidx.compose.ui.text.TextStyle headlineMedium = AppTheme.typography($composer).getHeadlineMedium();
                    // The perk title uses headlineMedium and headingText, while the texts under it
                    // use bodyStyle with textPrimary.
                    s1.ma_2.b(title, titleModifier, AppTheme.colors($composer).getHeadingText(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, headlineMedium, $composer, 48, 0, 65528);
                    // The optional expiration text sits in its own replaceable group, so the group
                    // structure stays the same whether or not a date is present. A null
                    // expirationDate leaves the group empty and the description follows the title
                    // directly.
                    composer.startReplaceableGroup(-241117581);
                    Date expirationDate = perk.expirationDate;
                    if (expirationDate != null) {
                        androidx.compose.ui.Modifier expirationModifier = androidx.compose.ui.platform.a_2.k(companion, "pass_perk_expiration");
                        // The date is formatted with the M/d/yyyy pattern, so month and day are
                        // not zero-padded, and the result fills the wallet_expires string.
                        String expiration = StringResources.format(R.string.wallet_expires,
                                new Object[]{ContentScaleType.formatDate(expirationDate, "M/d/yyyy")}, $composer);
                        androidx.compose.ui.text.TextStyle expirationStyle = TypeStyles.bodyStyle(AppTheme.typography($composer));
                        s1.ma_2.b(expiration, expirationModifier, AppTheme.colors($composer).getTextPrimary(), 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, expirationStyle, $composer, 48, 0, 65528);
                    }
                    composer.endReplaceableGroup();
                    androidx.compose.ui.Modifier descriptionModifier = androidx.compose.ui.platform.a_2.k(companion, "pass_perk_description");
                    String description = perk.description;
                    androidx.compose.ui.text.TextStyle descriptionStyle = TypeStyles.bodyStyle(AppTheme.typography($composer));
                    s1.ma_2.b(description, descriptionModifier, AppTheme.colors($composer).getTextPrimary(), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, $composer, 48, 0, 65528);
                    // The first endNode closes the text column and the second closes the icon row,
                    // returning to the content column before the instructions section.
                    composer.endNode();
                    composer.endNode();
                    // perk.redemptionInstructions must be non-null. An empty string skips the
                    // divider, heading, text and both spacers, while the replaceable group around
                    // them still opens and closes.
                    composer.startReplaceableGroup(-367327082);
                    if (perk.redemptionInstructions.length() > 0) {
                        UiResources.divider(null, 0.0F, 0L, $composer, 0, 7);
                        gaps.VerticalGapKt.verticalSpacer(spacing, $composer, 6);
                        androidx.compose.ui.Modifier instructionTitleModifier = androidx.compose.ui.platform.a_2.k(companion,
                                "pass_perk_redemption_instruction_title");
                        androidx.compose.ui.text.TextStyle bodyLarge = AppTheme.typography($composer).getBodyLarge();
                        // The heading is a fixed literal, not a string resource, so it stays the
                        // same whatever string resources the app supplies.
                        s1.ma_2.b("Redemption Instructions", instructionTitleModifier, AppTheme.colors($composer).getTextSecondary(), 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer, 54, 0, 65528);
                        String instructions = perk.redemptionInstructions;
                        androidx.compose.ui.text.TextStyle instructionStyle = TypeStyles.bodyStyle(AppTheme.typography($composer));
                        long instructionColor = AppTheme.colors($composer).getTextPrimary();
                        // The instructions text gets the same spacing inset as the label column,
                        // and TextAlignment(3), as with the perk type and the wallet heading.
                        s1.ma_2.b(instructions,
                                androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.w(companion, spacing,
                                0.0F, 2), "pass_perk_redemption_instruction"), instructionColor, 0L, null, null, null, 0L, null,
                                new TextAlignment(3), 0L, 0, false, 0, 0, null, instructionStyle, $composer, 48, 0, 65016);
                        gaps.VerticalGapKt.verticalSpacer(spacing, $composer, 6);
                    }
                    composer.endReplaceableGroup();
                    // Together with the endNode after perkCode, this must bring the composer back
                    // to the depth it had before the root box started.
                    composer.endNode();
                    // perkCode is added after the column ends, with boxScope.a and TopEnd, and
                    // receives perk.code and perk.codeType. It is laid out in the root box rather
                    // than in the column's flow.
                    PerkCodes.perkCode(androidx.compose.foundation.layout.a_2.y(boxScope.a(androidx.compose.foundation.layout.d_2.e(companion,
                            160), androidx.compose.ui.Alignment.Companion.getTopEnd()), 0.0F, 25, 32, 0.0F, 9), perk.code, perk.codeType, $composer, 512, 0);
                    composer.endNode();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // padding (16) serves both as the column's padding and as the spacer height
                    // between the header and the details.
                    float padding = 16;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.u(companion, padding);
                    // The default branch expects a StoredPaymentMethod; it is reached for any
                    // caseIndex that invoke does not handle itself.
                    StoredPaymentMethod method = (StoredPaymentMethod) capture;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, $composer, 0);
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        a1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // methodHeader and methodDetails receive the same method object, separated by
                    // a spacer of padding, and both sit inside the padded column node.
                    StoredMethodViews.methodHeader(method, $composer, 8);
                    gaps.VerticalGapKt.verticalSpacer(padding, $composer, 6);
                    StoredMethodViews.methodDetails(method, $composer, 8);
                    composer.endNode();
                    return;
                }
        }
    }

    /**
     * Renders flow row content for index 4 (action items) and index 9 (seating). invoke sends only
     * those two indices here, so the default branch serves index 9 alone.
     */
    public final void renderFlowRow(FlowRowContentScope $this$FlowRow, Composer $composer, int $changed) {
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int caseIndex = this.caseIndex;
        Object capture = this.capture;
        switch (caseIndex) {
            case 4:
                {
                    Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
                    // When the low bits 0xe of $changed are zero, the receiver's state is unknown,
                    // so composer.changed is asked and 4 (changed) or 2 (unchanged) is merged in
                    // before masking with 0x5b. For example, $changed 16 with an unchanged
                    // receiver gives 18, which may skip; a changed receiver gives 20, and 20 &
                    // 0x5b is 16, so the row recomposes.
                    if (((($changed & 0xe) == 0 ? $changed | (((androidx.compose.runtime.ComposerImpl) $composer).changed($this$FlowRow) ? 4 : 2) : $changed) & 0x5b) == 18) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    // Every item except the last is emitted inside this replaceable group, so the
                    // group's contents grow and shrink with the list while the final item stays
                    // outside it.
                    composer.startReplaceableGroup(-76006898);
                    List items = (List) capture;
                    // secondToLast is the last index the loop draws. With 3 items it is 1, so
                    // indices 0 and 1 come from the loop; with a single item it is -1 and the loop
                    // is skipped entirely.
                    int secondToLast = items.size() - 2;
                    if (secondToLast >= 0) {
                        int index = 0;
                        while (true) {
                            // The receiver is cast to FlowRowItemScope to call weight with 1.0F
                            // and true on each item. A receiver that does not implement
                            // FlowRowItemScope would throw ClassCastException here.
                            ActionItemViews.actionItem((ActionItem) items.get(index), ((FlowRowItemScope) $this$FlowRow).weight(companion, 1.0F, true), false, composer, 0, 2);
                            if (index == secondToLast) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The last item is drawn outside the group, so the list must hold at least one
                    // element; an empty list makes items.get(-1) throw. With 4 items the loop
                    // draws 0 to 2 and item 3 gets false, while with 1 item that item gets true
                    // because 1 % 2 is 1.
                    composer.endReplaceableGroup();
                    // The last item is flagged when the item count is odd
                    ActionItemViews.actionItem((ActionItem) items.get(items.size() - 1), ((FlowRowItemScope) $this$FlowRow).weight(companion, 1.0F, true), items.size() % 2 != 0,
                            composer, 0, 0);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // A null seating list renders nothing. Otherwise each entry yields one row
                    // node in list order, and a repeated SeatingType yields a repeated row.
                    List seating = ((PoiDetails) capture).seating;
                    if (seating != null) {
                        for (SeatingType seatingType : (List<SeatingType>) seating) {
                            VerticalAlignment centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                            // Each seating entry gets its own row node, vertically centered with
                            // start arrangement; the node is closed by the endNode at the bottom
                            // of the loop body.
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
                            androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                            int keyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, companion);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            aa.h_2.I($composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                            aa.h_2.I($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                a1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                            }
                            aa.h_2.I($composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                            int iconRes;
                            // Maps each seating constant to its drawable. Because this switch runs
                            // before the label switch, a constant outside these three throws
                            // NoWhenBranchMatchedException here first.
                            switch (seatingType) {
                                case INDOOR:
                                    iconRes = R.drawable.ic_seating_indoor;
                                    break;
                                case OUTDOOR:
                                    iconRes = R.drawable.ic_seating_outdoor;
                                    break;
                                case VERANDA:
                                    iconRes = R.drawable.ic_seating_veranda;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // The seating icon is drawn with an empty description, and is followed
                            // by a horizontal spacer of 8 before the label.
                            androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, $composer, 0), "", null, null, null, 0.0F, null, $composer,
                                    56, 124);
                            gaps.HorizontalGapKt.horizontalSpacer(8, $composer, 6);
                            String label;
                            // Each label branch reads its string inside a replaceable group with
                            // its own key, so the composer can tell which branch ran in a previous
                            // composition.
                            switch (seatingType) {
                                case INDOOR:
                                    composer.startReplaceableGroup(1428131091);
                                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.poi_details_indoor_seating, $composer, 0);
                                    composer.endReplaceableGroup();
                                    break;
                                case OUTDOOR:
                                    composer.startReplaceableGroup(1428134740);
                                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.poi_details_outdoor_seating, $composer, 0);
                                    composer.endReplaceableGroup();
                                    break;
                                case VERANDA:
                                    composer.startReplaceableGroup(1428138420);
                                    label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.poi_details_veranda_seating, $composer, 0);
                                    composer.endReplaceableGroup();
                                    break;
                                default:
                                    // Reachable only for a constant the icon switch did not
                                    // reject, which cannot happen with the three constants both
                                    // switches cover. BranchErrors.endGroupAndFail receives the
                                    // composer and a group key and returns the exception thrown
                                    // here.
                                    throw BranchErrors.endGroupAndFail(composer, 1428129030, false);
                            }
                            // textComposer is the same $composer cast again. The typography and
                            // color reads below use it, each wrapped in its own replaceable group.
                            androidx.compose.runtime.ComposerImpl textComposer = (androidx.compose.runtime.ComposerImpl) $composer;
                            textComposer.startReplaceableGroup(-1338191457);
                            // Typography comes from AppTheme.localTypography under the group key
                            // -1338191457, the same key case 8 of renderButton uses. An unassigned
                            // local throws before the label text is emitted.
                            androidx.compose.runtime.CompositionLocal typographyLocal = AppTheme.localTypography;
                            if (typographyLocal == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                                throw null;
                            }
                            androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) textComposer.consume(typographyLocal);
                            textComposer.endReplaceableGroup();
                            androidx.compose.ui.text.TextStyle labelMedium = typography.labelMedium;
                            textComposer.startReplaceableGroup(1723246840);
                            androidx.compose.runtime.CompositionLocal colorsLocal = AppTheme.LocalAppColors;
                            if (colorsLocal == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors colors = (AppColors) textComposer.consume(colorsLocal);
                            textComposer.endReplaceableGroup();
                            // The label text has no modifier and uses labelMedium with
                            // textSecondary.
                            s1.ma_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyleSpec.derive(0, 16777214, colors.getTextSecondary(), 0L, 0L, labelMedium, null, null), $composer, 0, 0, 65534);
                            // Closes this entry's row node before the next SeatingType starts a
                            // new one, so every row holds exactly one icon, one spacer and one
                            // label.
                            composer.endNode();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Draws button and slot content for indices 2, 3, 8, 10 and 15. The default branch serves
     * index 15, the swipe-to-dismiss background, and reads its receiver only for the null check.
     */
    public final void renderButton(androidx.compose.foundation.layout.RowScope $this$ElevatedButton, Composer $composer, int $changed) {
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int caseIndex = this.caseIndex;
        Object capture = this.capture;
        switch (caseIndex) {
            case 2:
                {
                    // tintFilter stays null when capture is null, so the icon call then receives
                    // null as its filter.
                    TintFilter tintFilter = null;
                    Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    ImagePainter backIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.carat_left, $composer, 0);
                    float iconSize = 16;
                    androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.q(companion,
                            iconSize), iconSize);
                    ContentScaleType fit = androidx.compose.ui.layout.ContentScale.Companion.getFit();
                    ColorValue tint = (ColorValue) capture;
                    if (tint != null) {
                        // On API 29 and above the filter comes from BlendFilters.instance.create.
                        // Below that, a platform PorterDuffColorFilter is built from converted
                        // forms of the color and of mode 5.
                        int sdkVersion = Build.VERSION.SDK_INT;
                        long color = tint.value;
                        ColorFilter filter;
                        if (sdkVersion >= 29) {
                            filter = BlendFilters.instance.create(color, 5);
                        } else {
                            int argb = androidx.compose.ui.graphics.a_2.x(color);
                            PorterDuff.Mode mode = androidx.compose.ui.graphics.a_2.A(5);
                            filter = new PorterDuffColorFilter(argb, mode);
                        }
                        // TintFilter keeps the color and the mode code 5 alongside whichever
                        // platform filter was chosen, so both API paths produce the same kind of
                        // value.
                        tintFilter = new TintFilter(color, 5, filter);
                    }
                    // The back icon uses carat_left, a modifier built from iconSize twice, Fit
                    // scaling, and "back button icon" as its description.
                    androidx.compose.foundation.a_2.c(backIcon, "back button icon", iconModifier, null, fit, 0.0F, tintFilter, $composer, 25016, 40);
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // Case 3 reads bodyLarge from material3's LocalTypography and its color from
                    // ColorSchemes.localColorScheme. It does not use the AppTheme locals that case
                    // 8 reads.
                    String label = (String) capture;
                    androidx.compose.runtime.CompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    androidx.compose.ui.text.TextStyle bodyLarge = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getBodyLarge();
                    s1.ma_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyleSpec.derive(0, 16777214, ((MaterialColors) composer.consume(ColorSchemes.localColorScheme)).getTextPrimary(), 0L, 0L, bodyLarge, null, null), $composer, 0, 0, 65534);
                    return;
                }
            case 8:
                {
                    // The receiver name passed here differs from the parameter name, which only
                    // affects the message of the null-check failure.
                    Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$Button");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // The ButtonContent label is drawn in headlineSmall with AppColors.buttonText,
                    // both taken from AppTheme locals that throw if they are unassigned.
                    String label = ((ButtonContent) capture).label;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    composer.startReplaceableGroup(-1338191457);
                    androidx.compose.runtime.CompositionLocal typographyLocal = AppTheme.localTypography;
                    if (typographyLocal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                        throw null;
                    }
                    androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composer.consume(typographyLocal);
                    composer.endReplaceableGroup();
                    androidx.compose.ui.text.TextStyle headlineSmall = typography.headlineSmall;
                    composer.startReplaceableGroup(1723246840);
                    androidx.compose.runtime.CompositionLocal colorsLocal = AppTheme.LocalAppColors;
                    if (colorsLocal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors = (AppColors) composer.consume(colorsLocal);
                    composer.endReplaceableGroup();
                    s1.ma_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyleSpec.derive(0, 16777214, colors.buttonText(), 0L, 0L, headlineSmall, null, null), $composer, 0, 0, 65534);
                    return;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$Button");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // The option text modifier is built from 12 and 5. The color comes from
                    // ContentColors.localContentColor rather than a theme color, with the size set
                    // to 14 sp.
                    androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.a_2.v(companion, 12, 5);
                    String text = ((OptionButton) capture).text;
                    androidx.compose.runtime.CompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    androidx.compose.ui.text.TextStyle labelLarge = ((androidx.compose.material3.Typography) composer.consume(typographyLocal)).getLabelLarge();
                    s1.ma_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyleSpec.derive(0, 16777212, ((ColorValue) composer.consume(ContentColors.localContentColor)).value, androidx.compose.ui.unit.TextUnitKt.getSp(14), 0L, labelLarge, null, null), composer, 0, 0,
                            65532);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$SwipeToDismiss");
                    if (($changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                    }
                    // Direction comes from the swipe offset. A null or 0.0 offset gives null, a
                    // positive offset such as 12.0 gives StartToEnd, and a negative one such as
                    // -35.0 gives EndToStart.
                    SwipeState swipeState = ((DismissBoxState) capture).swipeState;
                    DismissDirection direction;
                    // Intrinsics.areEqual compares the boxed offset with 0.0F and is false for
                    // null, so the following null test is what routes a null offset to the else
                    // branch. offset() is called again for each read.
                    if (!Intrinsics.areEqual(swipeState.offset(), 0.0F) && swipeState.offset() != null) {
                        Float offset = swipeState.offset();
                        Intrinsics.checkNotNull(offset);
                        if (offset > 0.0F) {
                            direction = DismissDirection.StartToEnd;
                        } else {
                            direction = DismissDirection.EndToStart;
                        }
                    } else {
                        direction = null;
                    }
                    // Background color: no direction and StartToEnd both give green, and only
                    // EndToStart gives white. A resting item therefore shows the same color as a
                    // rightward swipe.
                    long backgroundColor;
                    if (direction == null) {
                        backgroundColor = ColorValue.green;
                    } else {
                        switch (direction) {
                            case StartToEnd:
                                backgroundColor = ColorValue.green;
                                break;
                            case EndToStart:
                                backgroundColor = ColorValue.white;
                                break;
                            default:
                                // direction is only ever assigned one of the two constants above,
                                // so this default is not reached with the current assignments.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The background modifier chains 12, d_2.c, the chosen backgroundColor with
                    // Shapes.rounded(10), and then 24 and 16. The color is the only part that
                    // depends on the swipe.
                    androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.w(companion,
                            12, 0.0F, 2).then(androidx.compose.foundation.layout.d_2.c), backgroundColor, Shapes.rounded(10)), 24, 16);
                    // This branch takes its box policy from BoxLayouts.boxPolicy directly, where
                    // case 13 of renderCard uses rememberBoxMeasurePolicy.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, backgroundModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    aa.h_2.I($composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I($composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        a1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    aa.h_2.I($composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // The icon is read from IconCache.delete. The first composition that finds it
                    // null builds it; every later one reuses the stored instance.
                    VectorImage deleteIcon = IconCache.delete;
                    // Builds the delete icon once and caches it
                    if (deleteIcon == null) {
                        // The builder is named "Filled.Delete" with 24 for all four size values,
                        // so the path coordinates below are in a 24 by 24 space.
                        VectorImageBuilder builder = new VectorImageBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        int fillType = PathDefaults.fillType;
                        long black = ColorValue.black;
                        SolidFill fill = new SolidFill(black);
                        // The path has two closed subpaths, each started with moveTo and ended
                        // with close. Some segments are appended straight to path.nodes through an
                        // ArrayList cast, so nodes must be an ArrayList at runtime.
                        VectorPathBuilder path = new VectorPathBuilder(10);
                        path.moveTo(6.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        ((ArrayList) path.nodes).add(new VerticalLineNode(7.0F));
                        ((ArrayList) path.nodes).add(new HorizontalLineNode(6.0F));
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(19.0F, 4.0F);
                        path.horizontalLineToRelative(-3.5F);
                        path.lineToRelative(-1.0F, -1.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.lineToRelative(-1.0F, 1.0F);
                        ((ArrayList) path.nodes).add(new HorizontalLineNode(5.0F));
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        ((ArrayList) path.nodes).add(new VerticalLineNode(4.0F));
                        path.close();
                        // Both subpaths are added as one path filled with solid black, then built
                        // into a VectorImage and stored for reuse.
                        VectorImageBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        deleteIcon = builder.build();
                        IconCache.delete = deleteIcon;
                    }
                    // The icon is passed lightGray as its tint with a null description, and placed
                    // through boxScope.a with CenterEnd alignment.
                    long tint = ColorValue.lightGray;
                    Icons.icon(deleteIcon, null, boxScope.a(companion, androidx.compose.ui.Alignment.Companion.getCenterEnd()), tint, $composer, 3120, 0);
                    composer.endNode();
                    return;
                }
        }
    }

    /**
     * Handles the two NavBackStackEntry destinations. It takes no change flags, so neither branch
     * can skip, and the entry is only null-checked, never read.
     */
    public final void renderSessionExpired(NavBackStackEntry it, Composer composer) {
        int caseIndex = this.caseIndex;
        Object capture = this.capture;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // Index 0 hands the captured HostNavController to NavScreens.hostContent.
                NavScreens.hostContent((HostNavController) capture, composer, 8);
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Title and action are boxed Integer resource ids, while the icon and
                    // description ids are passed as plain ints.
                    Integer title = R.string.session_expired_title;
                    Integer action = R.string.sign_in;
                    AppNavController navController = (AppNavController) capture;
                    // Two SessionExpiredAction instances share the same navController and are told
                    // apart only by 0 and 1. They fill two separate callback slots of the dialog.
                    InfoDialogs.infoDialog(R.drawable.ic_info, R.string.session_expired_description, title, action, null,
                            new SessionExpiredAction(navController, 0), new SessionExpiredAction(navController, 1), null, composer, 0, 144);
                    return;
                }
        }
    }

    /**
     * Returns Unit for every index except 6, which returns the Modifier it builds. arg3 is always
     * unboxed as a Number, so a non-Number third argument throws even in branches that ignore the
     * value.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int caseIndex = this.caseIndex;
        Object capture = this.capture;
        // unchangedFlag is 2, the value merged into the flags in case 5 when composer.changed
        // reports the padding as unchanged.
        int unchangedFlag = 2;
        switch (caseIndex) {
            case 0:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) arg1;
                    Composer composer = (Composer) arg2;
                    ((Number) arg3).intValue();
                    renderSessionExpired(entry, composer);
                    return unit;
                }
            case 1:
                // Indices 1, 11, 12, 13 and the default all delegate to renderCard with the
                // receiver cast to ColumnScope.
                renderCard((androidx.compose.foundation.layout.ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 2:
                renderButton((androidx.compose.foundation.layout.RowScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 3:
                renderButton((androidx.compose.foundation.layout.RowScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 4:
                renderFlowRow((FlowRowContentScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 5:
                {
                    ContentPadding padding = (ContentPadding) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    // The same merge as renderFlowRow case 4. With changed 16 and unchanged
                    // padding the value becomes 18 and may skip; with changed 0 it becomes 2,
                    // which masks to 2 and never skips.
                    if ((((changed & 0xe) == 0 ? changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(padding) ? 4 : unchangedFlag) : changed) & 0x5b) == 18) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The lazy column's modifier comes from the ContentPadding received as the
                    // first argument, its items are spaced by 16, and ListContentLambda with index
                    // 0 supplies the content from the captured ListContent.
                    androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.a_2.t(companion, padding);
                    SpacedArrangement arrangement = Arrangements.spacedBy(16);
                    ListContent content = (ListContent) capture;
                    LazyLists.lazyColumn(listModifier, null, null, false, arrangement, null, null, false, new ListContentLambda(content, 0), composer, 24576, 238);
                    return unit;
                }
            case 6:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg1;
                    Composer composer = (Composer) arg2;
                    ((Number) arg3).intValue();
                    // Case 6 works on a Modifier receiver and returns a new Modifier built from
                    // it. The replaceable group keyed -1459891336 wraps both animations so their
                    // state keeps a fixed position.
                    Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1459891336);
                    // Animates the tab indicator towards the selected tab's bounds
                    TabBounds bounds = (TabBounds) capture;
                    float width = bounds.width;
                    EasingCurve easing = Easings.fastOutSlowIn;
                    // Width and left use identical tween settings built from 250, 0 and
                    // fastOutSlowIn, so both values move together whenever new bounds arrive.
                    StateValue widthState = DpAnimations.animateDp(width, AnimationSpecs.tween(250, 0, easing, 2), null, composerImpl, 0, 12);
                    StateValue leftState = DpAnimations.animateDp(bounds.left, AnimationSpecs.tween(250, 0, easing, 2), null, composerImpl, 0, 12);
                    // The chain starts from the receiver and adds 1.0F, BottomStart, the animated
                    // left value and the animated width, each unwrapped from DpValue at this
                    // composition. The result therefore changes every frame of the animation.
                    androidx.compose.ui.Modifier indicatorModifier = androidx.compose.foundation.layout.d_2.q(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.c(modifier,
                            1.0F), androidx.compose.ui.Alignment.Companion.getBottomStart(), 2), ((DpValue) leftState.getValue()).value, 0.0F, 2), ((DpValue) widthState.getValue()).value);
                    composerImpl.endReplaceableGroup();
                    // Unlike every other branch, this one returns the modifier object instead of
                    // Unit, so callers of this index must use the return value.
                    return indicatorModifier;
                }
            case 7:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) arg1;
                    Composer composer = (Composer) arg2;
                    ((Number) arg3).intValue();
                    // Index 7 reaches renderSessionExpired's default, the session expired dialog
                    // built from the captured AppNavController.
                    renderSessionExpired(entry, composer);
                    return unit;
                }
            case 8:
                renderButton((androidx.compose.foundation.layout.RowScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 9:
                renderFlowRow((FlowRowContentScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 10:
                renderButton((androidx.compose.foundation.layout.RowScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 11:
                renderCard((androidx.compose.foundation.layout.ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 12:
                renderCard((androidx.compose.foundation.layout.ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 13:
                renderCard((androidx.compose.foundation.layout.ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 14:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = ((Number) arg3).intValue();
                    // Index 14 draws a heading for one wallet group, taking the category from the
                    // key of the captured Map.Entry; the entry's value is not read.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x51) == 16) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Modifier headingModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 24, 0.0F, 2), 0.0F, 8, 0.0F, 0.0F, 13), "label_extra_type_heading");
                    // A null key, or a category whose label is null, falls back to an empty label,
                    // so a heading node is still emitted.
                    WalletCategory category = (WalletCategory) ((Map.Entry) capture).getKey();
                    String label;
                    if (category == null || (label = category.label) == null) {
                        label = "";
                    }
                    androidx.compose.runtime.CompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    androidx.compose.ui.text.TextStyle headlineSmall = ((androidx.compose.material3.Typography) composerImpl.consume(typographyLocal)).getHeadlineSmall();
                    composerImpl.startReplaceableGroup(1723246840);
                    androidx.compose.runtime.CompositionLocal colorsLocal = AppTheme.LocalAppColors;
                    if (colorsLocal == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors = (AppColors) composerImpl.consume(colorsLocal);
                    composerImpl.endReplaceableGroup();
                    // The heading uses headlineSmall from material3's LocalTypography, with
                    // textSecondary from the AppTheme colors, which throw if they are unassigned.
                    androidx.compose.ui.text.TextStyle headingStyle = TextStyleSpec.derive(0, 16777214, colors.getTextSecondary(), 0L, 0L, headlineSmall, null, null);
                    s1.ma_2.b(label, headingModifier, 0L, 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, headingStyle, composer,
                            48, 0, 65020);
                    return unit;
                }
            case 15:
                renderButton((androidx.compose.foundation.layout.RowScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            // Any index outside 0 to 15 renders the stored payment method card, so capture must
            // then be a StoredPaymentMethod.
            default:
                renderCard((androidx.compose.foundation.layout.ColumnScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
        }
    }
}
