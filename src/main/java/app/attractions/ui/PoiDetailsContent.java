/*
 * Draws the body of a point-of-interest details panel inside a Compose column, in one of two
 * layouts chosen by which constructor built the object. The String-based constructor selects
 * layout 0: a padded header, optional cabana-type and park-section label rows, then a
 * background-filled column with a navigate button and the description. The Date/List constructor
 * selects the other layout: a padded column with the header and an hours row, then a
 * background-filled column with show times, an action row and the description. Navigate clicks go
 * through PoiClickAction, which hands the poi's id to the stored navigation handler.
 */
package app.attractions.ui;

import a1.Arrangement;
import a1.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import a1.LayoutUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import a1.VerticalArrangement;

import app.screens.Updater;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.LayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import bc.Spacers;

import com.bumptech.glide.PoiHeaderKt;
import com.cedarfair.dorneypark.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h2.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import j60.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.action.ActionItem;
import app.ui.action.AddToCalendarAction;
import app.ui.action.NavigateClickAction;

import app.ui.AppScreensKt;

import app.ui.compose2.ComposablesKt;

import app.poi2.Poi;
import app.poi2.PoiWithWaitTime;

import androidx.compose.ui.text.AnnotatedString;
import n3.AnnotatedStringBuilder;
import androidx.compose.ui.text.TextStyle;

import o2.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.poidetails.AppTheme;
import app.poidetails.CommonComposablesKt;

import rk.AppColors;

import s1.TextComposable;

import s3.FontWeight;

import app.ui3.PoiTextKt;

import app.ui.screens.ActionItemsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * As a Function3 it is called with a ColumnScope, a Composer and an int of change flags, and
 * returns Unit; every field is set once in a constructor.
 */
public final class PoiDetailsContent implements Function3 {
    /**
     * Receives whatever PoiClickAction builds, which in both layouts is the poi's id.
     */
    public final Function1 $onNavigateClick;
    /**
     * Passed to the header as its favourite callback; the constructors take it under the name
     * contextHolder.
     */
    public final Function0 $onFavourite;
    /**
     * Handed to the navigate button in layout 0, or to NavigateClickAction in the other layout,
     * together with the click action.
     */
    public final long $appTime;
    /**
     * A null value is turned into an empty string before it reaches the header.
     */
    public final String $specialMessage;
    /**
     * Holds the cabana-type String in layout 0 or the Date used for hours and the calendar action
     * in the other; renderDetails casts it according to the selector, so each constructor's types
     * must match its layout.
     */
    public final Object $title;
    public final boolean $showDetails;
    /**
     * Holds the park-section String in layout 0 or the List of show times in the other.
     */
    public final Object $subtitle;
    public final PoiWithWaitTime $poiWithWaitTime;
    /**
     * Passed to the header, and also gates the navigate button together with the wait-time check.
     */
    public final boolean $showLinks;
    public final boolean $showHours;

    /**
     * 0 from the first constructor and 1 from the second; renderDetails treats any non-zero value
     * as the second layout.
     */
    public final int switching_field;
    /**
     * A null cabanaType or parkSection simply omits that label row.
     */
    public PoiDetailsContent(PoiWithWaitTime poiWithWaitTime, String specialMessage, boolean showDetails, boolean showHours, boolean showLinks, Function0 contextHolder, String cabanaType, String parkSection, long appTime, Function1 clickHandler) {

        this.switching_field = 0;

        this.$poiWithWaitTime = poiWithWaitTime;
        this.$specialMessage = specialMessage;
        this.$showDetails = showDetails;
        this.$showHours = showHours;
        this.$showLinks = showLinks;
        this.$onFavourite = contextHolder;
        this.$title = cabanaType;
        this.$subtitle = parkSection;
        this.$appTime = appTime;
        this.$onNavigateClick = clickHandler;
    }

    /**
     * The Date may be null, in which case no add-to-calendar action is offered; the list is handed
     * to showTimes as given.
     */
    public PoiDetailsContent(PoiWithWaitTime poiWithWaitTime, boolean showDetails, boolean showHours, boolean showLinks, String specialMessage, Function0 contextHolder, Date date, List list, long appTime, Function1 clickHandler) {

        this.switching_field = 1;

        this.$poiWithWaitTime = poiWithWaitTime;
        this.$showDetails = showDetails;
        this.$showHours = showHours;
        this.$showLinks = showLinks;
        this.$specialMessage = specialMessage;
        this.$onFavourite = contextHolder;
        this.$title = date;
        this.$subtitle = list;
        this.$appTime = appTime;
        this.$onNavigateClick = clickHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The third argument must be a Number, and its int value is the change bitmask used for
        // skipping; any other argument types fail with a ClassCastException.
        this.renderDetails(((ColumnScope)object), ((Composer)object2), ((Number)object3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Copies the fields into locals, then emits one of two layouts; every replaceable group and
     * node started in a branch is ended before it returns, which Compose needs to keep its slot
     * table aligned across recompositions.
     */
    public final void renderDetails(ColumnScope columnScope, Composer $composer, int $changed) {
        HorizontalAlignment start = androidx.compose.ui.Alignment.Companion.getStart();
        Object title = this.$title;
        Shape rectangleShape = RectangleShapeKt.RectangleShape;
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        int switchingField = this.switching_field;
        Function1 onNavigateClick = this.$onNavigateClick;
        boolean showLinks = this.$showLinks;
        Object subtitle = this.$subtitle;
        String specialMessage = this.$specialMessage;
        PoiWithWaitTime poiWithWaitTime = this.$poiWithWaitTime;
        switch (switchingField) {
            case 0: {
                // A null ColumnScope receiver throws here, before anything is emitted.
                Intrinsics.checkNotNullParameter(columnScope, "$this$PoiDetails");
                // When the masked flags equal 16 and the composer reports that it may skip, the
                // previous output is kept and nothing below runs.
                if (($changed & 0x51) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) $composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                // The value 24 is reused as the outer padding, as the horizontal padding of the
                // rows and as the gap after the navigate button.
                float padding = 24;
                Modifier paddedModifier = LayoutKt.padding(modifier, padding);
                Poi poi = poiWithWaitTime.poi;
                String name = poi.name;
                String landmark = poi.landmark;
                String message = specialMessage == null ? "" : specialMessage;
                // The header is drawn whatever title and subtitle hold; only the rows below depend
                // on them.
                PoiHeaderKt.poiHeader(name, this.$showDetails, this.$showHours, this.$showLinks, paddedModifier, false, landmark, message, this.$onFavourite, $composer, 221184, 0);
                String cabanaType = (String) title;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // The group wraps the conditional row so that its presence or absence is tracked
                // as one unit; it is opened even when cabanaType is null, which keeps the start
                // and end calls paired.
                composerImpl.startReplaceableGroup(-519614757);
                if (cabanaType != null) {
                    // Pads 24 on the left and right and 0 vertically.
                    Modifier labelModifier = LayoutKt.paddingSymmetric(modifier, padding, 0.0F, 2);
                    composerImpl.startReplaceableGroup(-519611156);
                    AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                    composerImpl.startReplaceableGroup(-519609932);
                    TextStyle bodyStyle = AppTheme.typography(composerImpl).bodyMedium;
                    FontWeight weight = FontWeight.bold;
                    // The label part uses a bold copy of bodyMedium; pushStyle returns an index
                    // that pop uses to close exactly this style.
                    int labelIndex = builder.pushStyle(TextStyle.copyDefault(0, 16777211, 0L, 0L, 0L, bodyStyle, weight, null).spanStyle);
                    // try/finally keeps the builder's style stack balanced even if resolving the
                    // string resource throws.
                    try {
                        builder.append(CommonComposablesKt.stringResource(R.string.explore_list_cabana_type_label, composerImpl));
                    } finally {
                        builder.pop(labelIndex);
                    }
                    composerImpl.endReplaceableGroup();
                    int valueIndex = builder.pushStyle(AppTheme.typography(composerImpl).bodyMedium.spanStyle);
                    try {
                        // The value follows a single space in plain bodyMedium; for a cabana type
                        // of Deluxe the row reads as the bold label followed by " Deluxe".
                        builder.append(" ".concat(cabanaType));
                    } finally {
                        builder.pop(valueIndex);
                    }
                    AnnotatedString text = builder.toAnnotatedString();
                    composerImpl.endReplaceableGroup();
                    TextStyle textStyle = TextStyle.copyDefault(0, 16777211, 0L, 0L, 0L, AppTheme.typography(composerImpl).bodyMedium, weight, null);
                    // Drawn with the padded modifier in the theme's textPrimary colour.
                    TextComposable.text(text, labelModifier, AppTheme.colors(composerImpl).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, textStyle, composerImpl, 48, 0, 131064);
                    // Leaves a gap of 4 below the cabana row, where the park-section row leaves
                    // 16.
                    LayoutKt.spacer(SizeKt.height(modifier, 4), composerImpl);
                }
                composerImpl.endReplaceableGroup();
                String parkSection = (String) subtitle;
                composerImpl.startReplaceableGroup(-519583586);
                // Built the same way as the cabana row, using the park-section label resource
                // instead.
                if (parkSection != null) {
                    Modifier labelModifier = LayoutKt.paddingSymmetric(modifier, padding, 0.0F, 2);
                    composerImpl.startReplaceableGroup(-519579986);
                    AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                    composerImpl.startReplaceableGroup(-519578763);
                    TextStyle bodyStyle = AppTheme.typography(composerImpl).bodyMedium;
                    FontWeight weight = FontWeight.bold;
                    int labelIndex = builder.pushStyle(TextStyle.copyDefault(0, 16777211, 0L, 0L, 0L, bodyStyle, weight, null).spanStyle);
                    try {
                        builder.append(CommonComposablesKt.stringResource(R.string.explore_list_park_section_label, composerImpl));
                    } finally {
                        builder.pop(labelIndex);
                    }
                    composerImpl.endReplaceableGroup();
                    int valueIndex = builder.pushStyle(AppTheme.typography(composerImpl).bodyMedium.spanStyle);
                    try {
                        builder.append(" ".concat(parkSection));
                    } finally {
                        builder.pop(valueIndex);
                    }
                    AnnotatedString text = builder.toAnnotatedString();
                    composerImpl.endReplaceableGroup();
                    TextStyle textStyle = TextStyle.copyDefault(0, 16777211, 0L, 0L, 0L, AppTheme.typography(composerImpl).bodyMedium, weight, null);
                    TextComposable.text(text, labelModifier, AppTheme.colors(composerImpl).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, textStyle, composerImpl, 48, 0, 131064);
                    LayoutKt.spacer(SizeKt.height(modifier, 16), composerImpl);
                }
                composerImpl.endReplaceableGroup();
                // Always added, so with both rows present the space after the park-section row
                // totals 16 + 16 = 32.
                LayoutKt.spacer(SizeKt.height(modifier, 16), composerImpl);
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                composerImpl.startReplaceableGroup(1723246840);
                // Theme colours are read from the composition; if LocalAppColors has never been
                // assigned, access fails with an uninitialized-property exception rather than a
                // null pointer.
                CompositionLocal localAppColors = AppTheme.LocalAppColors;
                if (localAppColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                AppColors appColors = (AppColors) composerImpl.consume(localAppColors);
                composerImpl.endReplaceableGroup();
                // The column fills the width, paints the theme background on a rectangle and then
                // pads 24 on each side; because the background comes before the padding, the
                // colour also covers the padded area.
                Modifier columnModifier = LayoutKt.paddingSymmetric(BackgroundKt.background(fillWidth, appColors.background(),
                        rectangleShape), padding, 0.0F, 2);
                long appTime = this.$appTime;
                // Children are stacked from the top and aligned to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, start, composerImpl, 0);
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // A composer whose applier is not an Applier is rejected through invalidApplier
                // before any node is created.
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // A new layout node is created on first composition, while inserting, and the
                // existing one is reused afterwards; the endNode at the end of this branch closes
                // it.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                aa.h_2.I(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                aa.h_2.I(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when the remembered hash differs,
                // which avoids needless node updates.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    LayoutUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                aa.h_2.I(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                // Leaves 32 of space at the top of the column, before the button or the
                // description.
                Spacers.verticalSpacer(32, composerImpl, 6, 0);
                // With a wait time the navigate button also depends on the poi's own flag
                boolean showNavigate = poiWithWaitTime.waitTime != null ? showLinks && poiWithWaitTime.navigationEnabled : showLinks;
                composerImpl.startReplaceableGroup(713635837);
                // Example: with showLinks true, a wait time present and navigationEnabled false,
                // no button appears; with no wait time, the same showLinks true shows it.
                if (showNavigate) {
                    // Selector 0 makes the click send the poi's id to onNavigateClick.
                    CommonComposablesKt.navigateButton(SizeKt.fillMaxWidth(modifier, 1.0F), appTime, new PoiClickAction(onNavigateClick, poiWithWaitTime, 0), true, composerImpl,
                            3078, 0);
                    Spacers.verticalSpacer(padding, composerImpl, 6, 0);
                }
                composerImpl.endReplaceableGroup();
                composerImpl.startReplaceableGroup(713649280);
                Poi poiInfo = poiWithWaitTime.poi;
                String description = poiInfo.description;
                // Null and empty descriptions are both skipped; the test tag lets UI tests find
                // the description.
                if (description != null && description.length() != 0) {
                    Modifier descriptionModifier = TestTagKt.testTag(modifier, "label_poi_description");
                    String descriptionText = poiInfo.description;
                    PoiTextKt.poiDescription(0, 6, 4, composerImpl, descriptionModifier, descriptionText == null ? "" : descriptionText);
                }
                composerImpl.endReplaceableGroup();
                // Closes the background column node opened above.
                composerImpl.endNode();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(columnScope, "$this$PoiDetails");
                if (($changed & 0x51) == 16) {
                    ComposerImpl skippingComposer = (ComposerImpl) $composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                // The same 24 padding is used here, on the first column and after the action row.
                float padding = 24;
                Modifier paddedModifier = LayoutKt.padding(modifier, padding);
                boolean showDetails = this.$showDetails;
                boolean showHours = this.$showHours;
                boolean showLinksFlag = this.$showLinks;
                Function0 onFavourite = this.$onFavourite;
                // A null date is allowed: it reaches hoursRow unchanged and suppresses the
                // calendar action.
                Date date = (Date) title;
                VerticalArrangement top = Arrangement.top;
                // Both columns in this layout use top arrangement and start alignment.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, paddedModifier);
                kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // This result is reused when the second column is opened below.
                boolean validApplier = composerImpl.getApplier() instanceof Applier;
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                aa.h_2.I($composer, measurePolicy, setMeasurePolicy);
                Function2 setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                aa.h_2.I($composer, localMap, setCompositionLocals);
                Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    LayoutUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                aa.h_2.I($composer, materialized, setModifier);
                Poi poi = poiWithWaitTime.poi;
                // Here the header gets no modifier of its own, because the padding sits on the
                // enclosing column.
                PoiHeaderKt.poiHeader(poi.name, showDetails, showHours, showLinksFlag, null, false, poi.landmark, specialMessage == null ? "" : specialMessage, onFavourite, $composer, 0, 48);
                // A gap of 20 separates the header, hours, show times and action row in this
                // layout.
                float spacing = 20;
                LayoutKt.spacer(SizeKt.height(modifier, spacing), $composer);
                Poi poiInfo = poiWithWaitTime.poi;
                // The hours and hours note come from the poi, and the date is passed as given,
                // possibly null.
                AppScreensKt.hoursRow(poiInfo.hours, poiInfo.hoursNote, date, SizeKt.fillMaxWidth(modifier, 1.0F), $composer, 3656, 0);
                // Ends the first column, so the hours row is the last child of the padded block.
                composerImpl.endNode();
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                ComposerImpl colorsComposer = (ComposerImpl) $composer;
                colorsComposer.startReplaceableGroup(1723246840);
                CompositionLocal localAppColors = AppTheme.LocalAppColors;
                if (localAppColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                AppColors appColors = (AppColors) colorsComposer.consume(localAppColors);
                colorsComposer.endReplaceableGroup();
                Modifier columnModifier = LayoutKt.paddingSymmetric(BackgroundKt.background(fillWidth, appColors.background(),
                        rectangleShape), padding, 0.0F, 2);
                // Cast to List; a null subtitle is handed on to showTimes unchanged.
                List showTimes = (List) subtitle;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
                int columnKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, columnModifier);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                aa.h_2.I($composer, columnPolicy, setMeasurePolicy);
                aa.h_2.I($composer, columnLocalMap, setCompositionLocals);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                    LayoutUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                }
                aa.h_2.I($composer, columnMaterialized, setModifier);
                LayoutKt.spacer(SizeKt.height(modifier, spacing), $composer);
                AppScreensKt.showTimes(8, 2, $composer, null, showTimes);
                LayoutKt.spacer(SizeKt.height(modifier, spacing), $composer);
                // With a wait time the navigate button also depends on the poi's own flag
                boolean showNavigate = poiWithWaitTime.waitTime != null ? showLinks && poiWithWaitTime.navigationEnabled : showLinks;
                // Two slots, one for each possible action; an absent action stays null and is
                // filtered out below.
                ActionItem[] actionItems = new ActionItem[2];
                AddToCalendarAction addToCalendarAction;
                if (date != null) {
                    String poiName = poiInfo.name;
                    // The calendar entry is built from the date and the poi's name.
                    addToCalendarAction = new AddToCalendarAction(date, poiName);
                } else {
                    addToCalendarAction = null;
                }
                actionItems[0] = addToCalendarAction;
                NavigateClickAction navigateClickAction;
                if (showNavigate) {
                    // Selector 3 sends the poi's id to onNavigateClick, the same value that
                    // selector 0 sends.
                    PoiClickAction onClick = new PoiClickAction(onNavigateClick, poiWithWaitTime, 3);
                    long appTime = this.$appTime;
                    navigateClickAction = new NavigateClickAction(appTime, onClick);
                } else {
                    navigateClickAction = null;
                }
                actionItems[1] = navigateClickAction;
                // Example: a null date with showNavigate true gives a one-item list holding only
                // the navigate action; if both are absent the list is empty and no action row is
                // drawn.
                ArrayList items = CollectionUtils.filterNotNull(actionItems);
                composerImpl.startReplaceableGroup(-585711479);
                // The 24 gap is added only together with the action row, so no empty space appears
                // when there are no actions.
                if (!items.isEmpty()) {
                    ActionItemsKt.actionItems(0, 1, $composer, null, items);
                    AppScreensKt.verticalSpace(padding, $composer, 6, 0);
                }
                composerImpl.endReplaceableGroup();
                composerImpl.startReplaceableGroup(-585706003);
                String description = poiInfo.description;
                if (description != null && description.length() != 0) {
                    PoiTextKt.poiDescription(0, 6, 4, $composer, TestTagKt.testTag(modifier, "label_poi_description"),
                            description == null ? "" : description);
                }
                composerImpl.endReplaceableGroup();
                // Closes the second, background-filled column.
                composerImpl.endNode();
                return;
            }
        }
    }
}
