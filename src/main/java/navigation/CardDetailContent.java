/*
 * Composable function object with two behaviours chosen by kind. Kind 0 is a bottom sheet
 * destination that calls the captured Function2. Any other kind draws a card heading from the
 * captured String: a Box node carrying the caller's heading modifier holds a Row that centres a
 * logo image followed by formatted text. Each node is opened with startReusableNode and closed by
 * one of the two endNode calls at the end, so emission must stay nested in that order.
 */
package navigation;

import android.graphics.PorterDuffColorFilter;

import android.os.Build;

import colors.AppColors;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import coroutines.ApplierChecks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

import graphics.BlendModeColorFilter;

import graphics.BlendModeFilterHelper;

import kotlin.jvm.internal.Intrinsics;

import layout.Arrangement;

import layout.BoxLayout;

import androidx.compose.foundation.layout.ColumnScope;

import layout.HorizontalArrangement;

import layout.LayoutHelpers;

import layout.RowLayout;

import layout.RowMeasurePolicy;

import androidx.compose.foundation.layout.RowScope;

import material.TextComposables;

import measure.ContentScales;

import androidx.compose.ui.layout.MeasurePolicy;

import modifier.Alignment;

import modifier.ComposedModifiers;

import androidx.compose.ui.Modifier;

import modifier.VerticalAlignment;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;


import androidx.compose.ui.node.ComposeUiNode.Companion;

import androidx.compose.ui.graphics.painter.Painter;

import app.park.Park;

import resources.PainterResources;

import richtext.TextFormatting;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.ProvidableCompositionLocal;

import scale.ContentScale;

import style.TextAlign;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextStyle;

import app.poidetails.AppTheme;

import ui.ParkLocals;

public final class CardDetailContent implements Function4 {
    /**
     * Selects the branch in invoke: 0 for the bottom sheet, any other value for the heading.
     */
    public final int kind;
    /**
     * A Function2 when kind is 0, otherwise the heading text as a String; a mismatch fails the
     * cast in invoke.
     */
    public final Object captured;

    public CardDetailContent(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    // The receiver and entry are only null-checked, the incoming flags are
                    // discarded, and the captured content is always called with 0.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$bottomSheet");
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                    ((Function2) captured).invoke(composer, 0);
                    return unit;
                }
            default:
                {
                    RowScope rowScope = (RowScope) obj;
                    Modifier headingModifier = (Modifier) obj2;
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TicketCardDetail");
                    Intrinsics.checkNotNullParameter(headingModifier, "headingModifier");
                    // If the 0x70 bits of changed are clear, 32 is merged in when the composer
                    // reports headingModifier changed, and 16 otherwise. The heading is skipped
                    // only when the result masked with 0x2d1 equals 144 and the composer is
                    // skipping. Example: changed 0 with an unchanged modifier gives 16, which
                    // masks to 16, so the heading is drawn.
                    if ((((changed & 0x70) == 0 ? changed | (((ComposerImpl) composer).changed(headingModifier) ? 32 : 16) : changed) & 0x2d1)
                            == 144) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
                    String text = (String) captured;
                    // Box node holding the heading
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The compound key hash, the current locals and the materialized modifier are
                    // captured now and written into the node once it is open.
                    int boxKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifiers.materializeModifier(composer, headingModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The applier check is computed once and reused for the Row; if it fails,
                    // invalidApplier is called and the branch ends by throwing.
                    boolean validApplier = composerImpl.getApplier() instanceof Applier;
                    if (!validApplier) {
                        ApplierChecks.invalidApplier();
                        throw null;
                    }
                    // While the composer is inserting, a new node is created with the UI node
                    // constructor; on recomposition the existing node is reused instead.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I(composer, boxPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I(composer, boxLocalMap, setLocals);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when inserting or when the remembered value differs
                    // from the current hash, so an unchanged node skips the write.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                        LayoutHelpers.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I(composer, boxModifier, setModifier);
                    // Row node with the logo and the text
                    VerticalAlignment centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    HorizontalArrangement center = Arrangement.Center;
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The Row centres its children on both axes, using the Center arrangement
                    // horizontally and vertical centring.
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(center, centerVertically, composer, 54);
                    int rowKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    // The Row is given the empty Modifier companion rather than the heading
                    // modifier, which belongs to the Box.
                    Modifier rowModifier = ComposedModifiers.materializeModifier(composer, modifierCompanion);
                    if (!validApplier) {
                        ApplierChecks.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    aa.h_2.I(composer, rowPolicy, setMeasurePolicy);
                    aa.h_2.I(composer, rowLocalMap, setLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        LayoutHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    aa.h_2.I(composer, rowModifier, setModifier);
                    Modifier imageModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.r(modifierCompanion, 0.0F,
                            220, 1), "image_card_image");
                    // The logo drawable is loaded through PainterResources and drawn with
                    // ContentScale.Fit.
                    Painter painter = PainterResources.painterResource(R.drawable.season_pass_logo_haunt, composer, 0);
                    ContentScale contentScale = ContentScales.Fit;
                    // The replaceable group wraps the tint decision, so taking either branch does
                    // not disturb the surrounding group structure on recomposition.
                    composerImpl.startReplaceableGroup(-949687241);
                    // The logo is tinted only in the Valleyfair app
                    BlendModeColorFilter colorFilter;
                    if (composerImpl.consume(ParkLocals.LocalPark) == Park.VALLEY_FAIR) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceableGroup(1723246840);
                        ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
                        // An unset LocalAppColors raises an uninitialized-property exception
                        // rather than drawing an untinted logo.
                        if (localAppColors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                            throw null;
                        }
                        AppColors appColors = (AppColors) composerImpl2.consume(localAppColors);
                        composerImpl2.endReplaceableGroup();
                        long tint = appColors.getLogoTint();
                        // On API 29 and above the platform filter comes from
                        // BlendModeFilterHelper; older versions get a PorterDuffColorFilter built
                        // from the same tint and mode value 5.
                        colorFilter = new BlendModeColorFilter(tint, 5,
                                Build.VERSION.SDK_INT >= 29 ? BlendModeFilterHelper.INSTANCE.create(tint, 5)
                                : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint),
                                androidx.compose.ui.graphics.a_2.A(5)));
                    } else {
                        // For every other park the image is drawn with no colour filter.
                        colorFilter = null;
                    }
                    composerImpl.endReplaceableGroup();
                    androidx.compose.foundation.a_2.c(painter, null, imageModifier, null, contentScale, 0.0F, colorFilter, composer, 25016, 40);
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 16), composer);
                    // The text is parsed by TextFormatting and then coloured with the theme's
                    // primary contrast colour, the same colour set on the text style below.
                    AnnotatedString annotatedString = TextFormatting.colorize(TextFormatting.parse(text), AppTheme.colors(composer).getPrimaryColorContrast());
                    TextStyle bodySemiBold = AppTheme.typography(composer).bodySemiBold;
                    TextStyle style = TextStyle.copyWith(0, 16777214, AppTheme.colors(composer).getPrimaryColorContrast(), 0L, 0L, bodySemiBold, null, null);
                    // The text uses TextAlign(3) and bodySemiBold in the primary contrast colour;
                    // all other text options are left as passed.
                    TextComposables.text(annotatedString, null, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null,
                            style, composer, 0, 0, 130558);
                    // The first endNode closes the Row and the second closes the Box; removing
                    // either leaves a node open.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    return unit;
                }
        }
    }
}
