/*
 * Draws one of many small Compose UI pieces, chosen by the integer kind, from two untyped payload
 * fields, value and handler, which each kind casts to the types it needs. invoke is the Function3
 * entry point: it unboxes the change flags and either forwards to render, which expects a
 * ColumnScope receiver and covers the card bodies, or draws the piece itself for the button,
 * animated-menu, tooltip, extra-row and daily-ticket kinds. render in turn hands each kind to a
 * private helper or an inline block. Most bodies first check whether composition may be skipped,
 * then emit layout nodes whose startNode and endNode calls must stay paired, with replaceable
 * groups around conditional or looked-up content.
 */
package app.ui.card;

import layout.ButtonScope;
import androidx.compose.foundation.layout.IntrinsicSize;
import layout.LayoutKind;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import layout.SpacedBy;

import app.continuation.ActionLambda;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;



import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel;


import androidx.compose.ui.node.ComposeUiNode.Companion;
import kotlin.jvm.functions.Function0;

import app.wallet.ui.Checks;

import strings.StringUtils;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.List;

import app.ui.compose2.AppComposables;
import app.ui.compose2.CoroutineScope;

import text.AnnotatedText;
import androidx.compose.ui.text.TextStyle;

import material.TextCompose;

import graphics.BlendModeFilter;
import graphics.ColorCompanion;
import graphics.ColorFilterWrapper;

import components.AppScreens;
import app.poidetails.AppTheme;
import components.CardHeading;
import components.CollectionsHelper;
import components.ExtraItem;
import app.poidetails.PoiDetailsKt;
import components.TicketItem;

import material3.DatePickerComposable;
import material3.DatePickerState;
import material3.SurfaceComposable;
import material3.TextComposable;
import material3.TooltipAnchor;
import material3.TooltipAnimation;
import material3.TooltipBoxScope;
import material3.TooltipLayout;
import material3.TooltipState;
import androidx.compose.material3.Typography;

import animation.AnimatedVisibilityScope;

import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import composables.MainScreensKt;
import buttons.TextLink;

import tooltipactions.IdLambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import runtime.StateHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.screens.Updater;
import headings.Headings;
import textformat.FontFamilyWrapper;
import textformat.TextLayoutLambda;
import images.MaterialText;
import dates.DateFormatter;
import colors.AppColors;
import theme.TextStyles;
import app.calendar.CfCalendarState;
import remember.CallbackFactory;
import app.talvilio.TalviLioState;
import icons.IconComposables;
import menu.ImageItem;
import menu.ItemLine;
import velvovo.PoiCategoryFilterValueUiModel;
import ui.filters.PlaceholderHolder;
import filtersui.StateLambda;
import app.homefavorite.HomeFavoriteUiModel;
import support.StringBuilderAppender;
import androidx.compose.ui.text.font.FontWeight;
import shapes.RoundedShape;
import shapes.ShapeHelpers;
import kotlin.Unit;
import poi.PoiDetailsItem;
import favourites.FavoriteClickCallback;
import profile.ProfileData;
import integrations.IntegrationsLambdas;
import app.auth.model.UserProfile;
import app.events.Event;
import time.DateValue;
import poiimages.ImagePlaceholders;
import wantto.WantMenuLambda;
import lambdas.ComposableLambdas;
import semantics.InteractionModifiers;
import input.TooltipUtils;
import iconbuttons.TooltipComposables;
import app.upcomingevents.ViewActionLambda;
import app.addpass.ComposableSingletons;
import app.ticket.DailyTicket;
import app.ticket.Extra;
import collections.CollectionJoiner;
import androidx.compose.ui.graphics.painter.Painter;

public final class CardContent implements Function3 {
    /**
     * Selects the branch in both invoke and render. Kinds 0, 2–8 and 10–13 go through render; 1,
     * 9, 14 and 15 are drawn in invoke; any other value, negatives included, lands in invoke's
     * default daily-ticket branch. Kind 13 has no case of its own in render, so it reaches
     * render's default two-String row.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind and is only cast inside the matching branch, so a
     * mismatched payload fails with ClassCastException when that piece is composed, not when it is
     * constructed. Kind 1 accepts null here and then draws no icon.
     */
    public final Object value;
    /**
     * Second payload, usually the callback that a card's controls run, but not always: kind 6
     * stores a MutableState, kind 9 a view model, kind 12 a zone id String, kind 14 a
     * TooltipState, and kind 1 and the render default read it as text.
     */
    public final Object handler;

    /**
     * General constructor. It stores the three arguments as given and checks nothing, so the
     * caller must pair kind with the value and handler types that its branch casts to.
     */
    public CardContent(int kind, Object value, Object handler) {
        this.kind = kind;
        this.value = value;
        this.handler = handler;
    }

    /**
     * Shortcut for kind 8, the location error card. The first argument becomes handler and backs
     * the open-settings button; the second becomes value and backs the cancel button. Swapping
     * them swaps the two buttons' actions.
     */
    public CardContent(Function0 handler, Function0 value) {
        kind = 8;
        this.handler = handler;
        this.value = value;
    }

    /**
     * Kind 0 body. An upgrade ticket gets a centred column with a heading, the ticket name, a
     * fixed description and an upgrade button. Any other ticket gets a placeholder heading and a
     * row whose first child comes from ticket.text, followed by a column with the name and an
     * optional subtitle. Each branch sits in its own replaceable group with a distinct key, so
     * flipping isUpgrade between compositions replaces that branch's slots instead of matching
     * them against the other layout.
     */
    private final void renderUpgradeCard(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // Skip check shared by every helper here. Masking flags with 0x51 keeps bits 0, 4 and 6,
        // and only the result 16 (bit 4 alone) allows skipping. With flags 16 the composer is
        // asked whether it is skipping, and if it is, the group is left as last composed. With
        // flags 17, 17 & 0x51 = 17, so the body always runs.
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        // Kind 0 expects a Ticket as value and a Function0 as handler, the action run by the
        // upgrade button.
        Ticket ticket = (Ticket) value;
        boolean isUpgrade = ticket.isUpgrade;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        if (isUpgrade) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            composer2.startReplaceableGroup(-69284038);
            BeldaVexType passType = ticket.beldaVexType;
            // A ticket without a beldaVexType is drawn as REGULAR, so CardHeading.heading never
            // receives null for the type.
            BeldaVexType resolvedType = passType == null ? BeldaVexType.REGULAR : passType;
            // The heading text is resolved from ticket.heading during composition. Its modifier is
            // paired with the string label_card_heading, the same string the placeholder in the
            // other branch uses, so either branch carries it.
            CardHeading.heading(PoiDetailsKt.resolveTextInComposition(ticket.heading, composer2), resolvedType,
                    androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.IntrinsicKt.height(androidx.compose.foundation.layout.d_2.c(companion,
                    1.0F), IntrinsicSize.Min), "label_card_heading"), composer2, 384, 0);
            Modifier modifier = androidx.compose.foundation.layout.a_2.u(companion, 24);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            Function0 upgradeAction = (Function0) this.handler;
            MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer2, 48);
            // Every layout node in this file is emitted with the same sequence. First the compound
            // key hash and current local map are read and the modifier is materialized against the
            // composer. Then a node is started: it is created through ComposeUiNode's constructor
            // when inserting, and the existing one is reused otherwise. Next the measure policy,
            // resolved locals, key hash and modifier are passed with their ComposeUiNode setters.
            // Everything composed until the matching endNode becomes a child of the node.
            int compoundKey = composer2.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The composer's applier must be an Applier instance. If throwInvalidApplier returns
            // instead of throwing, the throw null still ends the method, so no node is ever
            // started without one.
            if (!(composer2.getApplier() instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            aa.h_2.I(composer2, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            aa.h_2.I(composer2, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or when the hash remembered for it
            // differs from compoundKey, so an unchanged reused node is left alone.
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                a1.a_2.s(compoundKey, composer2, compoundKey, setter);
            }
            aa.h_2.I(composer2, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Inside the column, the ticket name is shown as a title in the primary text colour.
            // Next comes the fixed upgrade description in labelMedium merged with the secondary
            // text colour, then the button.
            Headings.title(null, ticket.name, AppTheme.colors(composer2).getTextPrimary(), 0L, new y3.i_2(5), composer2, 0, 9);
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, 5), composer2);
            String summary = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.season_pass_upgrade_order_summary_ticket_upgrade_description, composer2, 0);
            TextStyle style = AppTheme.typography(composer2).getLabelMedium();
            s1.ma_2.b(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.merge(0, 16777214, AppTheme.colors(composer2).getTextSecondary(), 0L, 0L, style, null, null), composer2, 0, 0, 65534);
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, 14), composer2);
            Modifier buttonModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
            // The button runs the handler cast above directly, without a remembered wrapper. Its
            // label comes from the upgrade-button string resource.
            MainScreensKt.primaryTextButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.season_pass_upgrade_order_summary_ticket_upgrade_button, composer2, 0), buttonModifier, 0L, 0L, upgradeAction, null,
                    false, composer2, 48, 108);
            // The column node is closed before its enclosing replaceable group, keeping the two
            // nested in the order they were opened.
            composer2.endNode();
            composer2.endReplaceableGroup();
        } else {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            composer2.startReplaceableGroup(-67904755);
            // Tickets that are not upgrades show Checks.cardHeadingPlaceholder in place of a real
            // heading, with the same label_card_heading string on its modifier.
            Checks.cardHeadingPlaceholder(androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.IntrinsicKt.height(androidx.compose.foundation.layout.d_2.c(companion,
                    1.0F), IntrinsicSize.Min), "label_card_heading"), composer2, 6, 0);
            Modifier fill = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 48);
            int compoundKey = composer2.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fill);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The applier test runs once and is reused for the nested column below, because both
            // nodes belong to the same composer.
            boolean hasApplier = composer2.getApplier() instanceof Applier;
            if (!hasApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            // The setters are kept in locals so the inner column node can reuse them.
            Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            aa.h_2.I(composer2, rowPolicy, setMeasure);
            Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            aa.h_2.I(composer2, compositionContext, setDensity);
            Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                a1.a_2.s(compoundKey, composer2, compoundKey, setter);
            }
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            aa.h_2.I(composer2, materialized, setModifier);
            Modifier textModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.u(companion, 20), 70);
            String text = ticket.text;
            Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
            // MaterialText.text receives ticket.text as its first argument, along with
            // ImageContentHolder's subcompose and placeholder lambdas, centre alignment and crop
            // scaling. It is the row's first child, placed ahead of the text column.
            MaterialText.text(text, null, textModifier, ImageContentHolder.subcomposeImageLambda, null, ImageContentHolder.placeholderLambda, null, null, null, alignment, contentScale, 0.0F, null, 0, composer2, 805506480, 6, 14800);
            // A top-arranged, start-aligned column holds the name and subtitle, and sits after
            // that first child in the row.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
            int compoundKey2 = composer2.getCompoundKeyHash();
            CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, companion);
            if (!hasApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            aa.h_2.I(composer2, columnPolicy, setMeasure);
            aa.h_2.I(composer2, compositionContext2, setDensity);
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
                a1.a_2.s(compoundKey2, composer2, compoundKey2, setter);
            }
            aa.h_2.I(composer2, materialized2, setModifier);
            String name = ticket.name;
            composer2.startReplaceableGroup(1723246840);
            CompositionLocal appColorsLocal = AppTheme.LocalAppColors;
            // AppTheme.LocalAppColors must be initialised before any card composes. While it is
            // still null, the lookup stops with Kotlin's uninitialized-property exception naming
            // LocalAppColors. The consume sits in its own replaceable group.
            if (appColorsLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors colors = (AppColors) composer2.consume(appColorsLocal);
            composer2.endReplaceableGroup();
            Headings.title(null, name, colors.getTextPrimary(), 0L, null, composer2, 0, 25);
            // The optional subtitle has its own group, so whether it is present or absent does not
            // shift the slots used by later content.
            composer2.startReplaceableGroup(103446756);
            String subtitle = ticket.subtitle;
            // A null subtitle leaves only the name in the column. When present, the subtitle is
            // drawn in labelMedium read from AppTheme.LocalTypography, which has the same
            // initialisation rule as LocalAppColors.
            if (subtitle != null) {
                composer2.startReplaceableGroup(-1338191457);
                androidx.compose.runtime.CompositionLocal typographyLocal = AppTheme.LocalTypography;
                if (typographyLocal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                    throw null;
                }
                Typography typography = (Typography) composer2.consume(typographyLocal);
                composer2.endReplaceableGroup();
                s1.ma_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.getLabelMedium(), composer2, 0, 0,
                        65534);
            }
            com.fenravik.api.models.approval_flow.a_2.w(composer2, false, true, true, false);
        }
    }

    /**
     * Kind 2 body. After the skip check it passes the state and handler, with the same composer,
     * to DatePickerComposable.datePicker and emits no node of its own. The receiver is checked
     * under the name $this$DatePickerDialog while the other helpers use $this$Card; the name only
     * changes the message of a null-receiver error.
     */
    private final void renderDatePicker(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DatePickerDialog");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        // Kind 2 expects a DatePickerState as value and a Function1 as handler.
        DatePickerComposable.datePicker((DatePickerState) value, null, null, (Function1) handler, null, null, false, null, composer, 0, 246);
    }

    /**
     * Kind 3 body. The days of the shown week, the month and two navigation flags are computed
     * first and passed with two callbacks to the first drawing call. A childless row node follows,
     * then the same days with today and a click callback go to the second drawing call. The
     * handler is wrapped three times, each wrapper remembered separately and rebuilt only when the
     * handler instance changes.
     */
    private final void renderCalendar(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        // Kind 3 expects a CfCalendarState as value and a Function1 as handler, which every
        // callback below wraps.
        CfCalendarState state = (CfCalendarState) value;
        Month month0 = state.currentMonth;
        ArrayList list = new ArrayList<>();
        // Collects every date from weekStart to weekEnd inclusive, one day at a time. For a week
        // running from day 3 to day 9 of the month that gives 7 dates. If weekStart is after
        // weekEnd, the list stays empty.
        for (LocalDate day = state.weekStart; !day.isAfter(state.weekEnd); day = day.plusDays(1L)) {
            list.add(day);
        }
        // hasPrev is true when the week one before the shown week starts or ends in currentMonth.
        // Example: the shown week is days 3–9 of currentMonth, so one week earlier ends on day 2
        // of the same month and hasPrev is true. When the shown week is the first one touching the
        // month, both shifted ends fall in the month before and hasPrev is false.
        Month prevMonth = state.weekStart.minusWeeks(1L).getMonth();
        Month currentMonth = state.currentMonth;
        boolean hasPrev = prevMonth == currentMonth || state.weekEnd.minusWeeks(1L).getMonth() == currentMonth;
        // hasNext compares years, not months: it is true when the week one after the shown week
        // starts or ends in currentYear. Example: if the next week begins on the 30th of December
        // of currentYear, its start year matches and hasNext is true. Once the next week lies
        // wholly in January of the following year, both years differ and hasNext is false.
        int year = state.weekStart.plusWeeks(1L).getYear();
        int currentYear = state.currentYear;
        boolean hasNext = year == currentYear || state.weekEnd.plusWeeks(1L).getYear() == currentYear;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        composer2.startReplaceableGroup(-1787116631);
        Function1 handlerLocal = (Function1) this.handler;
        // Each callback is remembered in its own group. composer.changed records the handler and
        // reports whether it differs from last time. A change, or an empty slot on first
        // composition, builds a new wrapper through the helper with id 26 for previous or 27 for
        // next; otherwise the stored wrapper is reused.
        boolean changed1 = composer2.changed(handlerLocal);
        Object slot1 = composer2.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Function0 prevAction = (Function0) (changed1 || slot1 == empty ? com.fenravik.api.models.approval_flow.a_2.i(26, handlerLocal, composer2) : slot1);
        composer2.endReplaceableGroup();
        composer2.startReplaceableGroup(-1787114299);
        boolean changed2 = composer2.changed(handlerLocal);
        Object slot2 = composer2.rememberedValue();
        Function0 nextAction = (Function0) (changed2 || slot2 == empty ? com.fenravik.api.models.approval_flow.a_2.i(27, handlerLocal, composer2) : slot2);
        composer2.endReplaceableGroup();
        com.bumptech.glide.d_2.a(month0, list, hasPrev, hasNext, prevAction, nextAction, composer2, 64);
        // The childless row's modifier is built from the divider colour read from LocalAppColors
        // and a rectangle shape. endNode follows right after the setters because nothing is placed
        // inside the row.
        Modifier modifier1 = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                1);
        composer2.startReplaceableGroup(1723246840);
        CompositionLocal appColorsLocal = AppTheme.LocalAppColors;
        if (appColorsLocal == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors colors = (AppColors) composer2.consume(appColorsLocal);
        composer2.endReplaceableGroup();
        Modifier modifier3 = androidx.compose.foundation.a_2.e(modifier1, colors.getDivider(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer2, 0);
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier3);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer2, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer2, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setter);
        }
        aa.h_2.I(composer2, modifier4, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        composer2.endNode();
        // The day list is built again with the same bounds for the second drawing call, so it
        // holds the same dates as the first list.
        ArrayList list1 = new ArrayList<>();
        for (LocalDate day2 = state.weekStart; !day2.isAfter(state.weekEnd); day2 = day2.plusDays(1L)) {
            list1.add(day2);
        }
        Month month3 = state.currentMonth;
        // state.today is passed as the selected day together with currentMonth. The day-click
        // wrapper is remembered like the arrow callbacks, using id 22 with
        // CallbackFactory.rememberCallback.
        LocalDate selected = state.today;
        composer2.startReplaceableGroup(-1787100729);
        boolean changed3 = composer2.changed(handlerLocal);
        Object slot3 = composer2.rememberedValue();
        Function1 clickHandler = (Function1) (changed3 || slot3 == empty ? CallbackFactory.rememberCallback(22, handlerLocal, composer2) : slot3);
        composer2.endReplaceableGroup();
        com.bumptech.glide.d_2.b(list1, month3, selected, clickHandler, composer2, 520);
    }

    /**
     * Kind 4 body. A horizontally centred column holds the park logo, a vertical spacer of 12, and
     * the park name as a link in bodySmall with the default font.
     */
    private final void renderParkLogo(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                30);
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        // Kind 4 expects a TalviLioState as value and a Function1 as handler, run
        // when the park name link is tapped.
        TalviLioState state = (TalviLioState) value;
        Function1 handlerLocal = (Function1) this.handler;
        MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setter);
        }
        aa.h_2.I(composer, modifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        // The logo painter from R.drawable.park_logo goes out with ContentScale.Fit and a null
        // content description.
        androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.park_logo, composer, 0), null, null, null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0F, null,
                composer, 24632, 108);
        gaps.VerticalGapKt.verticalSpacer(12, composer, 6);
        String parkName = state.parkName;
        FontFamilyWrapper decoration = FontFamilyWrapper.DefaultFont;
        androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
        composer4.startReplaceableGroup(-1338191457);
        androidx.compose.runtime.CompositionLocal typographyLocal = AppTheme.LocalTypography;
        if (typographyLocal == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
            throw null;
        }
        Typography typography = (Typography) composer4.consume(typographyLocal);
        composer4.endReplaceableGroup();
        TextStyle style = typography.getBodySmall();
        composer2.startReplaceableGroup(1875111603);
        // The link's Function0 wraps the handler through the helper with id 29 and is rebuilt only
        // when the handler changes. TextLink.link then shows state.parkName with the bodySmall
        // style and FontFamilyWrapper.DefaultFont.
        boolean changed = composer2.changed(handlerLocal);
        Object slot = composer2.rememberedValue();
        Function0 action = (Function0) (changed || slot == androidx.compose.runtime.Composer.Companion.getEmpty() ? com.fenravik.api.models.approval_flow.a_2.i(29, handlerLocal, composer2) : slot);
        composer2.endReplaceableGroup();
        TextLink.link(null, parkName, action, 0L, null, null, style, decoration, null, composer, 12582912, 313);
        composer2.endNode();
    }

    /**
     * Kind 5 body. One column lists every ImageItem as a heading, then its lines as menu rows,
     * with a divider block between consecutive sections.
     */
    private final void renderItemList(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // 20 is used in two places: as the argument of the column's modifier, and as the height of
        // each vertical spacer around the dividers.
        float spacing = 20;
        Modifier modifier = androidx.compose.foundation.layout.a_2.u(companion, spacing);
        // Kind 5 expects a List of ImageItem as value and a Function1 as handler; each line's
        // action passes that line to the handler.
        List items = (List) value;
        Function1 handlerLocal = (Function1) this.handler;
        MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setCompositeKey);
        }
        aa.h_2.I(composer, modifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        // The whole loop sits in one replaceable group, so a change in the number of sections is
        // matched as a single unit.
        composer2.startReplaceableGroup(-1625116078);
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // index is counted by hand alongside the for-each so each section can tell whether it
            // is the last. It only goes negative after counting past Integer.MAX_VALUE, and then
            // CollectionsHelper.throwIndexOverflow ends the loop.
            if (index < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            ImageItem entry = (ImageItem) item;
            // Each section heading shows entry.title, with entry.tag applied to its modifier.
            com.bumptech.glide.c_2.b(androidx.compose.ui.platform.a_2.k(companion, entry.tag), entry.title, 0L, 0L, null, composer, 0, 28);
            float gap = 10;
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, gap), composer);
            composer2.startReplaceableGroup(-1625107890);
            // Each line becomes a menu row labelled from its string resource, with line.tag on its
            // modifier. Its ActionLambda binds the handler to that line, and because it is not
            // remembered, a new one is made on every composition.
            for (ItemLine line : (List<ItemLine>) entry.lines) {
                Updater.menuRow(androidx.compose.foundation.layout.a_2.w(androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(companion,
                        1.0F), line.tag), 0.0F, gap, 1), androidx.compose.ui.res.StringResources_androidKt.stringResource(line.labelRes, composer, 0), new ActionLambda(18, handlerLocal, line), composer, 0);
            }
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(-1625094454);
            // Dividers only between sections, not after the last one
            if (index != CollectionsHelper.lastIndex(items)) {
                // With three sections, lastIndex is 2, so indexes 0 and 1 each get a 20 spacer, a
                // light-grey divider and another 20 spacer, and section 2 gets none. A single
                // section never gets a divider, and an empty list leaves the column with no
                // children.
                gaps.VerticalGapKt.verticalSpacer(spacing, composer, 6);
                IconComposables.divider(null, 0.0F, ColorCompanion.lightGray, composer, 384, 3);
                gaps.VerticalGapKt.verticalSpacer(spacing, composer, 6);
            }
            composer2.endReplaceableGroup();
            index = nextIndex;
        }
        composer2.endReplaceableGroup();
        composer2.endNode();
    }

    /**
     * Kind 6 body. A centred column shows a filter image and the filter name, and the name's
     * layout depends on a selected flag held in handler as a MutableState of Boolean.
     */
    private final void renderTitleText(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        Modifier fill = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
        PoiCategoryFilterValueUiModel filter = (PoiCategoryFilterValueUiModel) value;
        MutableState selectedState = (MutableState) this.handler;
        MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 54);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fill);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setter);
        }
        aa.h_2.I(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        float padding = 10;
        Modifier imageModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.v(companion, 35, padding));
        // filter.imageUrl goes to MaterialText.text with PlaceholderHolder.placeholder and
        // centre-start alignment.
        String imageUrl = filter.imageUrl;
        Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenterStart();
        MaterialText.text(imageUrl, null, imageModifier, PlaceholderHolder.placeholder, null, null, null, null, null, alignment, null, 0.0F, null, 0, composer, 805309872, 0,
                15856);
        Modifier textModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.a_2.y(companion, 0.0F, padding,
                0.0F, padding, 5), padding, 0.0F, 2);
        String[] separators = {" "};
        String label = filter.name;
        // The name is split on single spaces into words, which the selected case below rearranges.
        List words = StringUtils.split(label, separators, 0, 6);
        // When selected, put the first word on its own line
        if ((Boolean) selectedState.getValue() && words.size() >= 2) {
            // Example: when selected, the name "Family Rides Area" gives three words. The first is
            // taken, takeLast(2) keeps "Rides" and "Area", and the label becomes "Family", a line
            // break, then "Rides Area". A one-word name, or the unselected state, keeps the name
            // unchanged.
            Object firstWord = CollectionJoiner.first(words);
            String rest = CollectionJoiner.joinToString((Iterable) CollectionJoiner.takeLast(words.size() - 1, words), " ", null, null, null, 62);
            label = firstWord + "\n" + rest;
        }
        // The label is drawn at 14 sp.
        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        TextLayoutLambda textAlign = new y3.i_2(3);
        composer2.startReplaceableGroup(26860974);
        // The text callback is remembered with no key. It is built from selectedState the first
        // time the slot is empty and reused on every later composition.
        Object slot = composer2.rememberedValue();
        if (slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            slot = new StateLambda(selectedState, 5);
            composer2.updateRememberedValue(slot);
        }
        Function1 textCallback = (Function1) slot;
        composer2.endReplaceableGroup();
        com.bumptech.glide.c_2.a(textModifier, label, 0L, fontSize, textAlign, textCallback, composer, 199686, 4);
        composer2.endNode();
    }

    /**
     * Kind 7 body. A column holds a box with the favourite's image and a heart button in the box's
     * top-start corner, followed by title, subtitle and description text.
     */
    private final void renderLocationDetails(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        Modifier fill = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
        // Kind 7 expects a HomeFavoriteUiModel as value and a Function0 as handler, run by the
        // heart icon.
        HomeFavoriteUiModel favorite = (HomeFavoriteUiModel) value;
        Function0 favoriteAction = (Function0) this.handler;
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fill);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // hasApplier is computed once and reused for the nested box node.
        boolean hasApplier = composer2.getApplier() instanceof Applier;
        if (!hasApplier) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        aa.h_2.I(composer, columnPolicy, setMeasure);
        Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        aa.h_2.I(composer, compositionContext, setDensity);
        Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setKey);
        }
        Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        aa.h_2.I(composer, modifier, setModifier);
        Modifier boxModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
        Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
        // The box measure policy places children at the top start unless they set their own
        // alignment. It is obtained through rememberBoxMeasurePolicy rather than built on each
        // pass.
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 6);
        int compoundKey2 = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
        if (!hasApplier) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer, boxPolicy, setMeasure);
        aa.h_2.I(composer, compositionContext2, setDensity);
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
            a1.a_2.s(compoundKey2, composer2, compoundKey2, setKey);
        }
        aa.h_2.I(composer, boxMaterialized, setModifier);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // The image is aligned to the centre of the box. Its painter comes from favorite.imageUrl
        // through MaterialText.painter and is drawn with crop scaling.
        Modifier imageModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(boxScope.align(companion,
                androidx.compose.ui.Alignment.Companion.getCenter()), 1.0F), 120);
        androidx.compose.foundation.a_2.c(MaterialText.painter(favorite.imageUrl, composer, 0), null, imageModifier, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, composer, 24624, 104);
        // The heart is composed after the image, so it is drawn over it, and it is aligned to the
        // box's top start.
        Modifier heartAligned = boxScope.align(companion, topStart);
        float padding = 12;
        Modifier heartModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.y(heartAligned, padding, padding,
                0.0F, 0.0F, 12), 20);
        composer2.startReplaceableGroup(1401177121);
        boolean changed = composer2.changed(favoriteAction);
        Object slot = composer2.rememberedValue();
        // The heart's action wraps the handler through StringBuilderAppender.rememberAction with
        // id 18 and is rebuilt only when the handler changes. The resulting modifier is paired
        // with the string icon_heart, and the painter comes from R.drawable.ic_favourites_added.
        Function0 heartAction = (Function0) (changed || slot == androidx.compose.runtime.Composer.Companion.getEmpty() ? StringBuilderAppender.rememberAction(18, favoriteAction, composer2) : slot);
        composer2.endReplaceableGroup();
        Modifier heartButton = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.a_2.j(heartModifier, false, null, heartAction, 7),
                "icon_heart");
        androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_favourites_added, composer, 0), null, heartButton, null, null, 0.0F,
                null, composer, 56, 120);
        composer2.endNode();
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, padding), composer);
        Modifier titleModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), padding,
                0.0F, padding, 0.0F, 10);
        // The title is bodyLarge in the primary colour and bold. The subtitle is labelLarge in the
        // primary colour at normal weight, drawn as annotated text. The description is labelMedium
        // in the secondary colour.
        TextStyle titleBase = AppTheme.typography(composer).getBodyLarge();
        TextStyle titleStyle = TextStyle.merge(0, 16777210, AppTheme.colors(composer).getTextPrimary(), 0L, 0L, titleBase, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null);
        s1.ma_2.b(favorite.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 48, 3072, 57340);
        float smallGap = 4;
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, smallGap), composer);
        Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), padding,
                0.0F, padding, 0.0F, 10);
        TextStyle subtitleBase = AppTheme.typography(composer).getLabelLarge();
        TextStyle subtitleStyle = TextStyle.merge(0, 16777210, AppTheme.colors(composer).getTextPrimary(), 0L, 0L, subtitleBase, androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null);
        TextComposable.annotatedText(favorite.subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, subtitleStyle, composer, 48, 3072,
                122876);
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, smallGap), composer);
        Modifier descriptionModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), padding,
                0.0F, padding, 0.0F, 10);
        TextStyle descriptionBase = AppTheme.typography(composer).getLabelMedium();
        TextStyle descriptionStyle = TextStyle.merge(0, 16777214, AppTheme.colors(composer).getTextSecondary(), 0L, 0L, descriptionBase, null, null);
        TextComposable.annotatedText(favorite.description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, descriptionStyle, composer, 48, 3072,
                122876);
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 16), composer);
        composer2.endNode();
    }

    /**
     * Kind 8 body. A centred column spaces its children 8 apart: a tinted error icon, the location
     * explanation text, an open-settings primary button and a cancel secondary button.
     */
    private final void renderLocationError(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
        if ((flags & 0x51) == 16) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        float size = 32;
        Modifier modifier = androidx.compose.foundation.layout.a_2.v(companion, size, size);
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        SpacedBy arrangement = LayoutKind.spacedBy(8);
        Function0 settingsAction = (Function0) this.handler;
        Function0 cancelAction = (Function0) value;
        MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 54);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int compoundKey = composer2.getCompoundKeyHash();
        CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
        Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        composer2.startNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        aa.h_2.I(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
            a1.a_2.s(compoundKey, composer2, compoundKey, setter);
        }
        aa.h_2.I(composer, modifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        Painter errorIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.error, composer, 0);
        long tint = AppTheme.colors(composer).getError();
        // The error icon is tinted with the theme's error colour. The check on
        // Build.VERSION.SDK_INT picks the filter object: on 29 and above it comes from
        // BlendModeFilter, and below that a PorterDuffColorFilter is built from the same colour
        // and mode value. Either way it is wrapped in ColorFilterWrapper with that colour and
        // mode.
        androidx.compose.foundation.a_2.c(errorIcon, "", null, null, null, 0.0F,
                new ColorFilterWrapper(tint, 5,
                Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.companion.tint(tint, 5)
                : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint),
                androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
        // The explanation uses headlineSmall in the primary text colour.
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.findmyparkingspot_location_copy, composer, 0);
        TextStyle style = AppTheme.typography(composer).getHeadlineSmall();
        s1.ma_2.b(text, null, AppTheme.colors(composer).getTextPrimary(), 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 0, 0, null, style, composer,
                0, 0, 65018);
        Modifier fill = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
        composer2.startReplaceableGroup(2141965595);
        boolean changed = composer2.changed(settingsAction);
        Object slot = composer2.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Each button action is remembered separately, keyed on its own Function0, through
        // StringBuilderAppender.rememberAction with id 22 for settings and 23 for cancel. The
        // empty marker is fetched once and shared by both checks.
        Function0 openSettings = (Function0) (changed || slot == empty ? StringBuilderAppender.rememberAction(22, settingsAction, composer2) : slot);
        composer2.endReplaceableGroup();
        MainScreensKt.primaryButton(R.string.findmyparkingspot_open_settings, fill, 0L, 0L, openSettings, null, false, composer, 48, 108);
        Modifier fill2 = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
        composer2.startReplaceableGroup(2141972892);
        boolean changed2 = composer2.changed(cancelAction);
        Object slot2 = composer2.rememberedValue();
        Function0 cancel = (Function0) (changed2 || slot2 == empty ? StringBuilderAppender.rememberAction(23, cancelAction, composer2) : slot2);
        composer2.endReplaceableGroup();
        // The cancel label comes from the wallet remove-dialog cancel string, so a change to that
        // string also changes this card.
        MainScreensKt.secondaryButton(R.string.walletDetail_removeDialog_actionCancel, 48, 12, 0L, composer, fill2, cancel, false);
        composer2.endNode();
    }

    /**
     * Draws the card kinds that take a ColumnScope receiver. Kinds 0 and 2–8 go to private
     * helpers, while 10, 11 and 12 are drawn inline. Every other kind, including 13, takes the
     * default branch, which reads value and handler as two Strings. invoke never passes 1, 9, 14,
     * 15 or higher kinds here.
     */
    public final void render(androidx.compose.foundation.layout.ColumnScope scope, Composer composer, int flags) {
        // Values read once for the inline branches: the empty-slot marker, RowScopeInstance for
        // weights, and common alignments. kind, handler and value are copied into locals the same
        // way.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.foundation.layout.RowScopeInstance weightScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int kindValue = kind;
        Object c = this.handler;
        Object b2 = value;
        switch (kindValue) {
            case 0:
                renderUpgradeCard(scope, composer, flags);
                return;
            case 2:
                renderDatePicker(scope, composer, flags);
                return;
            case 3:
                renderCalendar(scope, composer, flags);
                return;
            case 4:
                renderParkLogo(scope, composer, flags);
                return;
            case 5:
                renderItemList(scope, composer, flags);
                return;
            case 6:
                renderTitleText(scope, composer, flags);
                return;
            case 7:
                renderLocationDetails(scope, composer, flags);
                return;
            case 8:
                renderLocationError(scope, composer, flags);
                return;
            case 10:
                {
                    // Kind 10 body. A top-aligned row holds a weighted column and then the item
                    // image. The column contains a heart button and the item name on one line,
                    // followed by details and optional extra details.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((flags & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    Modifier fill = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
                    float pad = 20;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.u(fill, pad);
                    androidx.compose.foundation.layout.Arrangement.Horizontal startArr = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
                    // Kind 10 expects a PoiDetailsItem as value and a Function1 as handler.
                    PoiDetailsItem item = (PoiDetailsItem) b2;
                    Function1 clickHandler = (Function1) c;
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(startArr, top, composer, 54);
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    boolean isComposer2 = composer2.getApplier() instanceof Applier;
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I(composer, rowPolicy, setMeasure);
                    Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I(composer, compositionContext, setDensity);
                    Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        a1.a_2.s(compoundKey, composer2, compoundKey, setKey);
                    }
                    Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I(composer, modifier2, setModifier);
                    // Weight 1 with fill lets the column take all the row width left over after
                    // the image. The image has no weight, so it is measured first.
                    Modifier modifier4 = weightScope.weight(fill, 1.0F, true);
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), start, composer, 54);
                    int compoundKey2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier4);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, columnPolicy, setMeasure);
                    aa.h_2.I(composer, compositionContext2, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
                        a1.a_2.s(compoundKey2, composer2, compoundKey2, setKey);
                    }
                    aa.h_2.I(composer, modifier5, setModifier);
                    Modifier modifier6 = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    MeasurePolicy innerRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(startArr, centerVertically, composer, 54);
                    int compoundKey3 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier7 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier6);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, innerRowPolicy, setMeasure);
                    aa.h_2.I(composer, compositionContext3, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey3)) {
                        a1.a_2.s(compoundKey3, composer2, compoundKey3, setKey);
                    }
                    aa.h_2.I(composer, modifier7, setModifier);
                    Modifier modifier8 = androidx.compose.foundation.layout.d_2.m(companion, pad);
                    composer2.startReplaceableGroup(992087321);
                    // The two changed calls are joined with a non-short-circuit |, so both run on
                    // every pass. Each one reads and updates its own slot, and dropping the second
                    // call on some passes would shift the slots that follow. The
                    // FavoriteClickCallback is rebuilt when either the handler or the item
                    // changes.
                    boolean changedAny = composer2.changed(clickHandler) | composer2.changed(item);
                    Object slot = composer2.rememberedValue();
                    if (changedAny || slot == empty) {
                        slot = new FavoriteClickCallback(clickHandler, item, 1);
                        composer2.updateRememberedValue(slot);
                    }
                    Function0 action = (Function0) slot;
                    composer2.endReplaceableGroup();
                    // The callback and the string button_favorite are applied to the heart's
                    // modifier, and its painter comes from R.drawable.ic_favourites_added.
                    Modifier modifier9 = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.a_2.j(modifier8, false, null,
                            action, 7), "button_favorite");
                    androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_favourites_added, composer, 0), null, modifier9, null,
                            null, 0.0F, null, composer, 56, 120);
                    float f5 = 6;
                    // A horizontal spacer of 6 separates the heart from the name. f5 is reused
                    // later for the image's modifier.
                    gaps.HorizontalGapKt.horizontalSpacer(f5, composer, 6);
                    Modifier modifier10 = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(companion, 1.0F),
                            "label_poi_name");
                    String itemName = item.name;
                    TextStyle nameStyle = AppTheme.typography(composer).getBodyLarge();
                    long sp = androidx.compose.ui.unit.TextUnitKt.getSp(20);
                    FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    // The name style is bodyLarge overridden with the primary colour, 20 sp and
                    // bold.
                    TextStyle nameStyle2 = TextStyle.merge(0, 16646138, AppTheme.colors(composer).getTextPrimary(), 0L, sp, nameStyle, bold, null);
                    s1.ma_2.b(itemName, modifier10, 0L, 0L, null, null, null, 0L, null, new y3.i_2(5), 0L, 0, false, 0, 0, null, nameStyle2,
                            composer, 48, 0, 65020);
                    composer2.endNode();
                    float f6 = 4;
                    gaps.VerticalGapKt.verticalSpacer(f6, composer, 6);
                    Modifier modifier11 = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    float f7;
                    // Details and extra details build their modifiers with the same value, 26,
                    // which keeps the two lines aligned with each other.
                    float f8 = f7 = 26;
                    Modifier modifier12 = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.y(modifier11, f7,
                            0.0F, 0.0F, 0.0F, 14), item.detailsTag);
                    AnnotatedText details = item.details;
                    TextStyle detailsStyle = AppTheme.typography(composer).getBodySmall();
                    TextStyle detailsStyle2 = TextStyle.merge(0, 16777214, AppTheme.colors(composer).getTextPrimary(), 0L, 0L, detailsStyle, null, null);
                    TextCompose.annotatedText(details, modifier12, 0L, 0L, null, null, null, 0L, null, new y3.i_2(5), 0L, 0, false, 0, 0, null, null,
                            detailsStyle2, composer, 0, 0, 130556);
                    composer2.startReplaceableGroup(601203559);
                    // Extra details, with a spacer of 4 before them, appear only when their text
                    // is non-empty. The group keeps slots stable either way. item.extraDetails
                    // itself is dereferenced, so it must not be null.
                    if (item.extraDetails.text.length() > 0) {
                        gaps.VerticalGapKt.verticalSpacer(f6, composer, 6);
                        Modifier modifier13 = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion,
                                1.0F), f8, 0.0F, 0.0F, 0.0F, 14), item.extraDetailsTag);
                        AnnotatedText extraDetails = item.extraDetails;
                        TextStyle subStyle = AppTheme.typography(composer).getLabelMedium();
                        TextStyle subStyle2 = TextStyle.merge(0, 16777214, AppTheme.colors(composer).getTextSecondary(), 0L, 0L, subStyle, null, null);
                        TextCompose.annotatedText(extraDetails, modifier13, 0L, 0L, null, null, null, 0L, null, new y3.i_2(5), 0L, 0, false, 0, 0, null,
                                null, subStyle2, composer, 0, 0, 130556);
                    }
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    // After the inner column closes, the item image follows inside the outer row.
                    // Its modifier combines f5, 90, a rounded shape of 10 and the string
                    // image_poi_event, and it is drawn with crop scaling.
                    Modifier modifier14 = androidx.compose.ui.platform.a_2.k(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.y(companion,
                            f5, 0.0F, 0.0F, 0.0F, 14), 90), ShapeHelpers.roundedCornerShape(10)), "image_poi_event");
                    MaterialText.text(item.imageUrl, null, modifier14, null, null, null, null, null, null, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0F, null, 0, composer, 48,
                            6, 15352);
                    // This endNode closes the outer row; the inner row and the column were closed
                    // earlier.
                    composer2.endNode();
                    return;
                }
            case 11:
                {
                    // Kind 11 body. A profile column holds a heading row with an edit link, then
                    // the user's name, email and optional phone, then a password row with its own
                    // link and a password line.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((flags & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    Modifier modifier = androidx.compose.foundation.layout.a_2.u(companion, 20);
                    // Kind 11 expects a ProfileData as value and a Function1 as handler, shared
                    // by the edit and password actions.
                    ProfileData profileData = (ProfileData) b2;
                    Function1 clickHandler = (Function1) c;
                    MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    boolean isComposer2 = composer2.getApplier() instanceof Applier;
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I(composer, policy, setMeasure);
                    Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I(composer, compositionContext, setDensity);
                    Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        a1.a_2.s(compoundKey, composer2, compoundKey, setKey);
                    }
                    Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I(composer, modifier2, setModifier);
                    Modifier modifier3 = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    // Both link rows use SpaceBetween, so the heading text and its link sit at
                    // opposite ends of the row.
                    androidx.compose.foundation.layout.Arrangement.Horizontal spaceBetween = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                    int compoundKey2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier3);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, rowPolicy, setMeasure);
                    aa.h_2.I(composer, compositionContext2, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
                        a1.a_2.s(compoundKey2, composer2, compoundKey2, setKey);
                    }
                    aa.h_2.I(composer, modifier4, setModifier);
                    com.bumptech.glide.c_2.a(null, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_my_information, composer, 0), 0L, 0L, null, null, composer,
                            0, 61);
                    composer2.startReplaceableGroup(-1445303583);
                    boolean changed = composer2.changed(clickHandler);
                    Object slot = composer2.rememberedValue();
                    // The edit link's Function0 is built from the shared handler through
                    // IntegrationsLambdas.rememberAction with id 23 and reused until the handler
                    // changes. The password link below uses id 24 with the same handler, and that
                    // id is the only difference between the two wrappers.
                    Function0 editAction = (Function0) (changed || slot == empty ? IntegrationsLambdas.rememberAction(23, clickHandler, composer2) : slot);
                    composer2.endReplaceableGroup();
                    Modifier modifier5 = androidx.compose.foundation.a_2.j(companion, false, null, editAction, 7);
                    String editText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_edit, composer, 0);
                    FontFamilyWrapper decoration = FontFamilyWrapper.DefaultFont;
                    // The link text uses the theme link colour, FontFamilyWrapper.DefaultFont, and
                    // TextStyles.link applied to the theme typography.
                    s1.ma_2.b(editText, modifier5, AppTheme.colors(composer).getLink(), 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null,
                            TextStyles.link(AppTheme.typography(composer)), composer, 100663296, 0, 65272);
                    composer2.endNode();
                    float f4 = 16;
                    gaps.VerticalGapKt.verticalSpacer(f4, composer, 6);
                    UserProfile user = profileData.profile;
                    composer2.startReplaceableGroup(-876315153);
                    // With no profile, the name, email and phone lines are all left out, and the
                    // group keeps later slots aligned either way. The name line comes from
                    // profile_name_pattern, with first and last name as its two arguments.
                    if (user != null) {
                        String nameText = AppScreens.getFormattedString(R.string.profile_name_pattern, new Object[]{user.firstName, user.lastName}, composer);
                        TextStyle nameStyle = AppTheme.typography(composer).getBodyMedium();
                        s1.ma_2.b(nameText, null, AppTheme.colors(composer).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                nameStyle, composer, 0, 0, 65530);
                        String emailText = user.email;
                        TextStyle emailStyle = AppTheme.typography(composer).getBodyMedium();
                        s1.ma_2.b(emailText, null, AppTheme.colors(composer).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                emailStyle, composer, 0, 0, 65530);
                        composer2.startReplaceableGroup(-876293382);
                        // The phone line appears only for a non-empty phone. phone must be
                        // non-null because its length is read.
                        if (user.phone.length() > 0) {
                            String phoneText = user.phone;
                            TextStyle phoneStyle = AppTheme.typography(composer).getBodyMedium();
                            s1.ma_2.b(phoneText, null, AppTheme.colors(composer).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, phoneStyle, composer, 0, 0, 65530);
                        }
                        composer2.endReplaceableGroup();
                    }
                    composer2.endReplaceableGroup();
                    float f5 = 32;
                    gaps.VerticalGapKt.verticalSpacer(f5, composer, 6);
                    Modifier modifier6 = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    MeasurePolicy rowPolicy2 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                    int compoundKey3 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier7 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier6);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, rowPolicy2, setMeasure);
                    aa.h_2.I(composer, compositionContext3, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey3)) {
                        a1.a_2.s(compoundKey3, composer2, compoundKey3, setKey);
                    }
                    aa.h_2.I(composer, modifier7, setModifier);
                    com.bumptech.glide.c_2.a(null, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.password_hint, composer, 0), 0L, 0L, null, null, composer, 0, 61);
                    composer2.startReplaceableGroup(-1445238498);
                    boolean changed2 = composer2.changed(clickHandler);
                    Object slot2 = composer2.rememberedValue();
                    Function0 passwordAction = (Function0) (changed2 || slot2 == empty ? IntegrationsLambdas.rememberAction(24, clickHandler, composer2) : slot2);
                    composer2.endReplaceableGroup();
                    Modifier modifier8 = androidx.compose.foundation.a_2.j(companion, false, null, passwordAction, 7);
                    // The password row's link shows the same profile_edit text as the edit row and
                    // differs only in its action.
                    s1.ma_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_edit, composer, 0), modifier8, AppTheme.colors(composer).getLink(), 0L, null, null, null,
                            0L, decoration, null, 0L, 0, false, 0, 0, null, TextStyles.link(AppTheme.typography(composer)), composer, 100663296, 0, 65272);
                    composer2.endNode();
                    gaps.VerticalGapKt.verticalSpacer(f4, composer, 6);
                    // profile_password_pattern is a string resource read with no arguments, so no
                    // password value is read here.
                    String passwordText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_password_pattern, composer, 0);
                    TextStyle passwordStyle = AppTheme.typography(composer).getBodyMedium();
                    s1.ma_2.b(passwordText, null, AppTheme.colors(composer).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, passwordStyle,
                            composer, 0, 0, 65530);
                    // A spacer of 32 ends the card before the outer column closes.
                    gaps.VerticalGapKt.verticalSpacer(f5, composer, 6);
                    composer2.endNode();
                    return;
                }
            case 12:
                {
                    // Kind 12 body. A centred row holds an event text column with weight 1 and,
                    // when an image URL exists, an image column with weight 0.5.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((flags & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 20);
                    androidx.compose.foundation.layout.Arrangement.Horizontal centerArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                    // Kind 12 expects an Event as value and a zone id String as handler, used to
                    // format dates in that zone.
                    Event event = (Event) b2;
                    String zone = (String) c;
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(centerArrangement, centerVertically, composer, 54);
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    boolean isComposer2 = composer2.getApplier() instanceof Applier;
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I(composer, rowPolicy, setMeasure);
                    Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I(composer, compositionContext, setDensity);
                    Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        a1.a_2.s(compoundKey, composer2, compoundKey, setKey);
                    }
                    Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I(composer, modifier2, setModifier);
                    Modifier modifier3 = androidx.compose.foundation.layout.d_2.c(weightScope.weight(companion, 1.0F, true), 1.0F);
                    androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
                    int compoundKey2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier3);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, columnPolicy, setMeasure);
                    aa.h_2.I(composer, compositionContext2, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
                        a1.a_2.s(compoundKey2, composer2, compoundKey2, setKey);
                    }
                    aa.h_2.I(composer, modifier4, setModifier);
                    String title = event.name;
                    TextStyle titleBase = AppTheme.typography(composer).getHeadlineSmall();
                    long titleColor = AppTheme.colors(composer).getTextPrimary();
                    FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    // The event name uses headlineSmall in the primary colour and semi-bold. The
                    // venue reuses the same semi-bold weight in the link colour.
                    s1.ma_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.merge(0, 16777210, titleColor, 0L, 0L, titleBase, titleWeight, null), composer, 0, 0, 65534);
                    composer2.startReplaceableGroup(535275037);
                    String venue = event.venueName;
                    // A null venue drops the venue line. When present, its modifier is paired with
                    // the string label_venue_name.
                    if (venue != null) {
                        Modifier venueModifier = androidx.compose.ui.platform.a_2.k(companion, "label_venue_name");
                        TextStyle venueBase = AppTheme.typography(composer).getBodySmall();
                        s1.ma_2.b(venue, venueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                                TextStyle.merge(0, 16777210, AppTheme.colors(composer).getLink(), 0L, 0L, venueBase, titleWeight, null), composer, 48, 3072, 57340);
                    }
                    composer2.endReplaceableGroup();
                    // A null zone fails here with an exception naming zoneId, before any date is
                    // formatted.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zone, "zoneId");
                    DateValue startDate = event.startDate;
                    Event visibleEvent;
                    // Dates are shown only when both start and end can be formatted
                    if ((startDate != null ? DateFormatter.formatDate(startDate, "MMMM d, yyyy", zone) : null) != null) {
                        // Both dates are formatted in zone using a pattern of full month name, day
                        // and four-digit year. visibleEvent stays the event only when both results
                        // are non-null. A missing date, or one that DateFormatter returns null
                        // for, hides the whole date line.
                        DateValue endDate = event.endDate;
                        if ((endDate != null ? DateFormatter.formatDate(endDate, "MMMM d, yyyy", zone) : null) != null) {
                            visibleEvent = event;
                        } else {
                            visibleEvent = null;
                        }
                    } else {
                        visibleEvent = null;
                    }
                    composer2.startReplaceableGroup(535292784);
                    if (visibleEvent != null) {
                        Modifier datesModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(companion,
                                1.0F), "label_event_dates");
                        DateValue startDate2 = visibleEvent.startDate;
                        // The dates are formatted a second time for display. Both are known to be
                        // non-null from the check above, so the text is the start date, a spaced
                        // hyphen, then the end date.
                        String startText = startDate2 != null ? DateFormatter.formatDate(startDate2, "MMMM d, yyyy", zone) : null;
                        DateValue endDate2 = visibleEvent.endDate;
                        String datesText = strings.HashUtils.concat(startText, " - ", endDate2 != null ? DateFormatter.formatDate(endDate2, "MMMM d, yyyy", zone) : null);
                        TextStyle datesBase = AppTheme.typography(composer).getLabelMedium();
                        s1.ma_2.b(datesText, datesModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                                TextStyle.merge(0, 16777214, AppTheme.colors(composer).getLink(), 0L, 0L, datesBase, null, null), composer, 48, 3072, 57340);
                    }
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    // The image source is thumbnailUrl when it is non-null and non-empty,
                    // otherwise imageUrl, which may itself be null or empty. Only null removes the
                    // image column.
                    String imageUrl = event.thumbnailUrl;
                    if (imageUrl == null || imageUrl.length() <= 0) {
                        imageUrl = event.imageUrl;
                    }
                    composer2.startReplaceableGroup(-244977817);
                    if (imageUrl != null) {
                        // Weights split the row space that is left over. With both columns
                        // present, 1 and 0.5 give the text column two thirds and the image column
                        // one third. Without an image, the text column takes all of it.
                        Modifier halfModifier = weightScope.weight(companion, 0.5F, true);
                        MeasurePolicy halfPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                        int compoundKey3 = composer2.getCompoundKeyHash();
                        CompositionLocalMap compositionContext3 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, halfModifier);
                        if (!isComposer2) {
                            AppComposables.throwInvalidApplier();
                            throw null;
                        }
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory);
                        } else {
                            composer2.useNode();
                        }
                        aa.h_2.I(composer, halfPolicy, setMeasure);
                        aa.h_2.I(composer, compositionContext3, setDensity);
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey3)) {
                            a1.a_2.s(compoundKey3, composer2, compoundKey3, setKey);
                        }
                        aa.h_2.I(composer, modifier5, setModifier);
                        // The image gets an empty description, ImagePlaceholders' placeholder and
                        // error painters, a rounded shape of 5 and the string image_poi.
                        MaterialText.text(imageUrl, "",
                                androidx.compose.ui.platform.a_2.k(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(companion,
                                90), ShapeHelpers.roundedCornerShape(5)), "image_poi"), ImagePlaceholders.placeholderPainter, ImagePlaceholders.errorPainter, null, null, null, null, null, null,
                                0.0F, null, 0, composer, 27696, 0, 16352);
                        composer2.endNode();
                    }
                    composer2.endReplaceableGroup();
                    // Closes the outer row; the text column was closed before the image check.
                    composer2.endNode();
                    return;
                }
            default:
                {
                    // Default body for kind 13 and any other unlisted kind that reaches render.
                    // value and handler are two Strings shown in a row: the first in the default
                    // text style, the second in bodyLarge with the link colour. A weight-1 element
                    // then takes the remaining width ahead of the ic_carat_right icon.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((flags & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    String s = (String) b2;
                    String s2 = (String) c;
                    MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    boolean isComposer2 = composer2.getApplier() instanceof Applier;
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasure = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    aa.h_2.I(composer, policy, setMeasure);
                    Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    aa.h_2.I(composer, compositionContext, setDensity);
                    Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        a1.a_2.s(compoundKey, composer2, compoundKey, setKey);
                    }
                    Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    aa.h_2.I(composer, modifier, setModifier);
                    Modifier modifier3 = androidx.compose.foundation.layout.a_2.u(companion, 20);
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int compoundKey2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier3);
                    if (!isComposer2) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, rowPolicy, setMeasure);
                    aa.h_2.I(composer, compositionContext2, setDensity);
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey2)) {
                        a1.a_2.s(compoundKey2, composer2, compoundKey2, setKey);
                    }
                    aa.h_2.I(composer, modifier4, setModifier);
                    s1.ma_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                    gaps.HorizontalGapKt.horizontalSpacer(5, composer, 6);
                    // Here typography comes from material3's LocalTypography rather than
                    // AppTheme.LocalTypography. Colours still come from AppTheme.LocalAppColors,
                    // which is read twice, each time in its own group.
                    androidx.compose.runtime.CompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                    androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                    TextStyle subtitleBase = ((Typography) composer5.consume(typographyLocal)).getBodyLarge();
                    composer5.startReplaceableGroup(1723246840);
                    CompositionLocal appLocal = AppTheme.LocalAppColors;
                    if (appLocal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors = (AppColors) composer5.consume(appLocal);
                    composer5.endReplaceableGroup();
                    s1.ma_2.b(s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.merge(0, 16777214, colors.getLink(), 0L, 0L, subtitleBase, null, null), composer, 0, 0, 65534);
                    androidx.compose.foundation.layout.a_2.g(weightScope.weight(companion, 1.0F, true), composer);
                    Modifier chevronModifier = androidx.compose.foundation.layout.d_2.m(companion, 24);
                    Painter chevronIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_carat_right, composer, 0);
                    composer5.startReplaceableGroup(1723246840);
                    CompositionLocal appLocal2 = AppTheme.LocalAppColors;
                    if (appLocal2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors2 = (AppColors) composer5.consume(appLocal2);
                    composer5.endReplaceableGroup();
                    long chevronColor = colors2.getIconTint();
                    // The icon is tinted with the theme icon tint, using the same SDK 29 split for
                    // the filter object as the error icon in kind 8.
                    androidx.compose.foundation.a_2.c(chevronIcon, null, chevronModifier, null, null, 0.0F,
                            new ColorFilterWrapper(chevronColor, 5,
                            Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.companion.tint(chevronColor, 5)
                            : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(chevronColor),
                            androidx.compose.ui.graphics.a_2.A(5))), composer, 440, 56);
                    // The first endNode closes the row and the second closes the outer column.
                    composer2.endNode();
                    composer2.endNode();
                    return;
                }
        }
    }

    /**
     * Function3 entry point: the three arguments are the receiver scope (or item), the composer
     * and the change flags boxed as a Number. Card kinds forward to render; the rest are drawn
     * here. Always returns Unit.
     */
    @Override
    public final Object invoke(Object o3, Object o4, Object o5) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        int kindValue = kind;
        // Value merged into the default branch's flags when the ticket is unchanged; a changed
        // ticket gets 4 instead.
        int unchangedFlag = 2;
        Object c = this.handler;
        Object b2 = value;
        switch (kindValue) {
            case 0:
                // Card kinds cast the receiver to ColumnScope and unbox the flags. A receiver of
                // any other type fails with ClassCastException before render runs. The same call
                // is repeated for each card kind.
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 1:
                {
                    // Kind 1 body, the content of an elevated button: value is an optional Painter
                    // and handler is the label String.
                    ButtonScope buttonScope = (ButtonScope) o3;
                    Composer composer = (Composer) o4;
                    int intValue = ((Number) o5).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$ElevatedButton");
                    if ((intValue & 0x51) == 16) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Painter icon = (Painter) b2;
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    composer2.startReplaceableGroup(1491804071);
                    // A null icon draws nothing for the icon, but the element built with 11 below
                    // is composed either way.
                    if (icon != null) {
                        androidx.compose.foundation.a_2.c(icon, null, androidx.compose.foundation.layout.d_2.m(companion, 30),
                                null, null, 0.0F, null, composer2, 440, 120);
                    }
                    composer2.endReplaceableGroup();
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, 11), composer2);
                    String label = (String) c;
                    composer2.startReplaceableGroup(-1338191457);
                    androidx.compose.runtime.CompositionLocal typographyLocal = AppTheme.LocalTypography;
                    if (typographyLocal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                        throw null;
                    }
                    Typography typography = (Typography) composer2.consume(typographyLocal);
                    composer2.endReplaceableGroup();
                    TextStyle labelStyle = typography.getBodyLarge();
                    composer2.startReplaceableGroup(1723246840);
                    CompositionLocal appLocal = AppTheme.LocalAppColors;
                    if (appLocal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors = (AppColors) composer2.consume(appLocal);
                    composer2.endReplaceableGroup();
                    // The label uses bodyLarge in the icon tint colour. Both AppTheme locals it
                    // reads must already be initialised.
                    s1.ma_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.merge(0, 16777214, colors.getIconTint(), 0L, 0L, labelStyle, null, null), composer2, 0, 0, 65534);
                    return unit;
                }
            case 2:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 3:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 4:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 5:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 6:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 7:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 8:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 9:
                {
                    AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) o3;
                    Composer composer = (Composer) o4;
                    ((Number) o5).intValue();
                    // Kind 9 body, the content of an AnimatedVisibility: value is a StateHolder
                    // and handler is the IWantToViewModel, both passed into the menu drawn inside
                    // a surface. The flags are unboxed but never tested, so this content never
                    // skips.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    Modifier modifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c,
                            0.0F, 0.0F, 0.0F, 100, 7), "modal_want_menu");
                    androidx.compose.foundation.layout.Arrangement.Vertical bottomArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom();
                    StateHolder stateHolder = (StateHolder) b2;
                    IWantToViewModel model = (IWantToViewModel) c;
                    // Bottom arrangement places the surface at the bottom of the column, whose
                    // modifier carries the string modal_want_menu.
                    MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(bottomArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (!(composer2.getApplier() instanceof Applier)) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    aa.h_2.I(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        a1.a_2.s(compoundKey, composer2, compoundKey, setter);
                    }
                    aa.h_2.I(composer, modifier2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    Modifier modifier3 = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 38, 0.0F, 2);
                    RoundedShape shape = ShapeHelpers.roundedCornerShape(10);
                    androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                    composer5.startReplaceableGroup(1723246840);
                    CompositionLocal appLocal = AppTheme.LocalAppColors;
                    if (appLocal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                        throw null;
                    }
                    AppColors colors = (AppColors) composer5.consume(appLocal);
                    composer5.endReplaceableGroup();
                    // The surface uses the card background colour and a rounded shape of 10. Its
                    // content is a composable lambda with key -2105603363 wrapping WantMenuLambda
                    // with id 18, the state holder and the model.
                    SurfaceComposable.surface(modifier3, shape, colors.getCardBackground(), 0L, 0.0F, 0.0F, null, ComposableLambdas.composableLambda(-2105603363, new WantMenuLambda(18, stateHolder, model), composer),
                            composer, 12582918, 120);
                    composer2.endNode();
                    return unit;
                }
            case 10:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 11:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 12:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 13:
                render((androidx.compose.foundation.layout.ColumnScope) o3, (Composer) o4, ((Number) o5).intValue());
                return unit;
            case 14:
                {
                    // Kind 14 body, the content of a plain tooltip box: value is a CoroutineScope
                    // and handler is the TooltipState, and both go into the icon button's action.
                    TooltipBoxScope tooltipScope = (TooltipBoxScope) o3;
                    Composer composer = (Composer) o4;
                    ((Number) o5).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tooltipScope, "$this$PlainTooltipBox");
                    TooltipLayout anchorLayout;
                    // A single TooltipAnchor, built from the scope's target and layout, feeds both
                    // the pointer-input modifier through TooltipAnimation and the semantics
                    // lambda, which also receives the scope's handler.
                    TooltipAnchor anchor = new TooltipAnchor(tooltipScope.target, anchorLayout = tooltipScope.layout);
                    Modifier modifier = InteractionModifiers.semantics(TooltipUtils.pointerInput(companion, anchorLayout, new TooltipAnimation(anchor, null)), true, new IdLambda(19, tooltipScope.handler, anchor));
                    CoroutineScope coroutineScope = (CoroutineScope) b2;
                    TooltipState tooltipState = (TooltipState) c;
                    // The action is a ViewActionLambda with id 8 that binds the coroutine scope
                    // and tooltip state. It is built anew on each call. The icon comes from
                    // ComposableSingletons.infoIconLambda.
                    TooltipComposables.iconButton(new ViewActionLambda(8, coroutineScope, tooltipState), modifier, false, null, null, ComposableSingletons.infoIconLambda, composer, 196608, 28);
                    return unit;
                }
            case 15:
                {
                    // Kind 15 body. The receiver must be a non-null Extra, but the row is built
                    // from the Extra held in value. handler is the Function1 that the row's action
                    // reports to.
                    Extra extra = (Extra) o3;
                    Composer composer = (Composer) o4;
                    ((Number) o5).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extra, "it");
                    Modifier modifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                    Extra extra1 = (Extra) b2;
                    String title = extra1.title;
                    // The date string is passed to DateFormatter.parseDate with a month/day/year
                    // pattern and an ISO-style date-time pattern, and the result is shown as the
                    // row's date.
                    String date = DateFormatter.parseDate(extra1.date, "M/d/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
                    String subtitle = extra1.subtitle;
                    Function1 clickHandler = (Function1) c;
                    // ExtraItem.item receives the title, the converted date, the subtitle,
                    // extra1.detail and a ViewActionLambda with id 14 binding handler and extra.
                    // The action is not remembered, so a new one is made on every call.
                    ExtraItem.item(6, 0, composer, modifier, title, date, subtitle, new ViewActionLambda(14, clickHandler, extra1), extra1.detail);
                    return unit;
                }
            default:
                {
                    // Kinds 16 and up: a daily ticket row, with value a Function1 and handler
                    // the DailyTicket the action reports; the row shows the receiver ticket.
                    DailyTicket dailyTicket = (DailyTicket) o3;
                    Composer composer = (Composer) o4;
                    int intValue = ((Number) o5).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyTicket, "dailyTicketItem");
                    // When the caller left the receiver's change bits (mask 0xe) unset, they are
                    // filled in from composer.changed: 4 when the ticket differs from last time, 2
                    // when it is the same. Example: an incoming 16 becomes 18 with an unchanged
                    // ticket and 20 with a changed one.
                    if ((intValue & 0xe) == 0) {
                        intValue |= ((androidx.compose.runtime.Composer) composer).changed(dailyTicket) ? 4 : unchangedFlag;
                    }
                    // Skipping needs exactly 18 under mask 0x5b. The 18 from above passes and
                    // skips when the composer allows it. 20 & 0x5b = 16 does not pass, so a
                    // changed ticket always recomposes.
                    if ((intValue & 0x5b) == 18) {
                        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                        if (composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    composer2.startReplaceableGroup(1357541504);
                    Function1 clickHandler = (Function1) b2;
                    boolean changed = composer2.changed(clickHandler);
                    DailyTicket dailyTicket1 = (DailyTicket) c;
                    // The non-short-circuit | keeps both changed calls running on every pass, so
                    // their slots stay in order. The ViewActionLambda with id 18 is rebuilt when
                    // either the Function1 in value or the DailyTicket in handler changes.
                    boolean changedAny = changed | composer2.changed(dailyTicket1);
                    Object slot = composer2.rememberedValue();
                    if (changedAny || slot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        slot = new ViewActionLambda(18, clickHandler, dailyTicket1);
                        composer2.updateRememberedValue(slot);
                    }
                    Function0 action = (Function0) slot;
                    composer2.endReplaceableGroup();
                    // Shifting left by 3 and masking with 0x70 moves the receiver's bits from mask
                    // 0xe into bits 4–6, the position that lines up with dailyTicket as row's
                    // second argument. Example: 18 becomes 144 & 0x70 = 16, and 20 becomes 160 &
                    // 0x70 = 32.
                    TicketItem.row(null, dailyTicket, null, null, action, composer2, intValue << 3 & 0x70, 13);
                    return unit;
                }
        }
    }
}
