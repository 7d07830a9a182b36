/*
 * Card body for the park hours, called by Compose with the card's column scope, the composer and a
 * change bitmask. It opens one column node and then draws exactly one of three branches, checked
 * in order: a centred circular progress indicator while loading, a title and subtitle when no
 * hours are available, or otherwise one text row per ParkHours item. The hours branch falls back
 * to fixed bold "closed" lines when the list is empty or any park has a closed entry. Typography
 * and colours are read from the AppTheme composition locals. Every start group or node call is
 * paired with an end call so the composer's group structure stays balanced.
 */
package app.talvilio;

import app.calendar.SwitchLambda;

import app.park.Park;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.poidetails.CollectionHelpers;

import app.ui.AppScreensKt;
import app.ui.compose2.AppComposables;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import collections.CollectionJoiner;
import collections.CollectionSizing;

import com.cedarfair.dorneypark.R;

import dividers.Dividers;

import font.FontWeight;

import kotlin.jvm.functions.Function3;

import hours.HoursEntry;
import hours.ParkHours;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import layoutcore.ColumnScope;
import layoutcore.Layout2;
import layoutcore.LayoutHelpers;
import layoutcore.LayoutKind;
import androidx.compose.ui.layout.MeasurePolicy;
import layoutcore.VerticalArrangement;

import material.ProgressIndicators;
import material.TextComposable;
import material.Typography;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import runtime.StaticCompositionLocal;

import strings.StringUtils;

import style.TextAlign;

import text.AnnotatedText;
import text.AnnotatedTextBuilder;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import theme.AppColors;

import timeformat.TimeFormatter;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import units.TextUnits;

public final class TalviLioContent implements Function3 {
    /**
     * Checked before noHoursAvailable, so when both are true only the progress indicator is drawn.
     */
    public final boolean isLoading;
    public final boolean noHoursAvailable;
    /**
     * List of ParkHours; it is read only when neither flag is set.
     */
    public final List operatingHours;

    public TalviLioContent(List operatingHours, boolean isLoading, boolean noHoursAvailable) {
        this.isLoading = isLoading;
        this.noHoursAvailable = noHoursAvailable;
        this.operatingHours = operatingHours;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Compose change bitmask; only the skip test below reads it.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        Unit unit = Unit.instance;
        // Nothing changed since the last composition: skip this content.
        if ((intValue & 81) == 16) {
            androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
            if (skipComposer.getSkipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion.instance;
        Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f);
        float padding = 20;
        Modifier columnModifier = androidx.compose.foundation.layout.a_2.w(fullWidth, padding, 0.0f, 2);
        VerticalArrangement arrangement = LayoutKind.top;
        // Column measure policy that stacks children from the top and aligns them to the start.
        MeasurePolicy measurePolicy = Layout2.measurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The key hash and local map are captured before the node is started because they are
        // written onto the node right after it is created or reused.
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionContext localMap = composerImpl.currentLocalMap();
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.factory;
        // Computed once; the loading column below checks the same value again instead of asking
        // the composer a second time.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        // A node can only be created under a Applier. Any other applier aborts before
        // startReusableNode, so the node group is never left half open.
        if (!hasApplier) {
            AppComposables.invalidApplier();
            throw null;
        }
        // On first composition (inserting) a new layout node is built through the factory; on
        // recomposition the existing node is reused, so the setters below keep it current.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
        aa.h_2.I(composer, measurePolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.setLocalMap;
        aa.h_2.I(composer, localMap, setLocalMap);
        Function2 setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash;
        // The key hash is written only when the node is new or the remembered hash differs, so
        // unchanged recompositions skip the update.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            LayoutHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.setModifier;
        aa.h_2.I(composer, materializedModifier, setModifier);
        // Each branch uses its own group key, so when state flips between loading, no-hours and
        // hours, Compose treats the old branch's content as removed rather than trying to reuse
        // it.
        if (this.isLoading) {
            composerImpl.startReplaceableGroup(1362170674);
            Modifier loadingModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f);
            // Nested column for the indicator, with its children centred horizontally instead of
            // start-aligned.
            MeasurePolicy loadingPolicy = Layout2.measurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
            int loadingKeyHash = composerImpl.getCompoundKeyHash();
            CompositionContext loadingLocalMap = composerImpl.currentLocalMap();
            Modifier loadingMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, loadingModifier);
            if (!hasApplier) {
                AppComposables.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            aa.h_2.I(composer, loadingPolicy, setMeasurePolicy);
            aa.h_2.I(composer, loadingLocalMap, setLocalMap);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingKeyHash)) {
                LayoutHelpers.updateCompositeKeyHash(loadingKeyHash, composerImpl, loadingKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, loadingMaterialized, setModifier);
            Modifier indicatorModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.u(modifier, 40), 48);
            androidx.compose.runtime.Composer colorsComposer = (androidx.compose.runtime.Composer) composer;
            colorsComposer.startReplaceableGroup(1723246840);
            CompositionLocal compositionLocal = AppTheme.localAppColors;
            // The theme field is filled in elsewhere; if it is still null,
            // throwUninitializedProperty throws UninitializedPropertyAccessException, and the
            // throw null after it only ends the branch for the compiler and never runs.
            if (compositionLocal == null) {
                Intrinsics.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            // consume reads the nearest AppColors provided above this composition, so the colour
            // follows the active theme.
            AppColors appColors = (AppColors) colorsComposer.consume(compositionLocal);
            colorsComposer.endReplaceableGroup();
            ProgressIndicators.circular(indicatorModifier, appColors.progressIndicator(), 6, 0L, 0, composer, 390, 24);
            // The inner loading column is closed before its group ends; the outer column is closed
            // at the end of the method.
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
        } else if (this.noHoursAvailable) {
            composerImpl.startReplaceableGroup(1362804810);
            // The same 24 height is used above the title and below the subtitle, so the text is
            // framed evenly.
            float spacerHeight = 24;
            AppScreensKt.verticalSpacer(spacerHeight, composer, 6, 0);
            AppScreensKt.titleText(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), AppScreens.getStringRes(R.string.hours_and_directions_no_hours_title, composer), 0L, 0L, new TextAlign(3), composer, 6, 12);
            AppScreensKt.verticalSpacer(8, composer, 6, 0);
            Modifier subtitleModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f);
            String text = AppScreens.getStringRes(R.string.hours_and_directions_no_hours_subtitle, composer);
            androidx.compose.runtime.Composer themeComposer = (androidx.compose.runtime.Composer) composer;
            themeComposer.startReplaceableGroup(-1338191457);
            StaticCompositionLocal typographyLocal = AppTheme.localTypography;
            if (typographyLocal == null) {
                Intrinsics.throwUninitializedProperty("LocalTypography");
                throw null;
            }
            Typography typography = (Typography) themeComposer.consume(typographyLocal);
            themeComposer.endReplaceableGroup();
            // The subtitle uses the theme's body style with the secondary text colour.
            TextStyle textStyle = typography.body;
            themeComposer.startReplaceableGroup(1723246840);
            CompositionLocal colorsLocal = AppTheme.localAppColors;
            if (colorsLocal == null) {
                Intrinsics.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) themeComposer.consume(colorsLocal);
            themeComposer.endReplaceableGroup();
            TextComposable.text(text, subtitleModifier, appColors.textSecondary(), 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016);
            AppScreensKt.verticalSpacer(spacerHeight, composer, 6, 0);
            composerImpl.endReplaceableGroup();
        } else {
            // Hours branch: used only when neither flag is set, with a per-park row for each list
            // item unless the closed check below jumps out.
            List list = this.operatingHours;
            // Falls through to the "closed" texts when there are no hours or any entry is closed.
            hoursCheck: {
                if (!list.isEmpty()) {
                    Iterable iterable = list;
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        // For each park, the loop looks for the first entry marked closed; finding
                        // one sends control past the rows to the closed texts.
                        for (ParkHours parkHours : (Iterable<ParkHours>) iterable) {
                            Iterator iterator = ((Iterable) parkHours.entries).iterator();
                            while (true) {
                                Object closedEntry;
                                if (iterator.hasNext()) {
                                    closedEntry = iterator.next();
                                    // Open entries are skipped and the search moves to the next
                                    // entry of the same park.
                                    if (!((HoursEntry) closedEntry).isClosed) {
                                        continue;
                                    }
                                } else {
                                    // End of the entries with no closed one found leaves
                                    // closedEntry null.
                                    closedEntry = null;
                                }
                                if (closedEntry != null) {
                                    // Example: with two parks, the first all open and the second
                                    // holding one closed entry, no hours rows are drawn at all;
                                    // only the closed lines appear.
                                    break hoursCheck;
                                }
                                // This park has no closed entry, so the loop moves on to the next
                                // park.
                                break;
                            }
                        }
                    }
                    // Group around all the rows; it is ended before the early return below.
                    composerImpl.startReplaceableGroup(1365538452);
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow past Integer.MAX_VALUE
                        // items, which throws rather than passing a wrong position to the divider
                        // check.
                        if (index < 0) {
                            CollectionHelpers.throwIndexOverflow();
                            throw null;
                        }
                        ParkHours parkHours = (ParkHours) item;
                        composerImpl.startReplaceableGroup(-1479968173);
                        // One builder per park, so styles and text never carry over between rows.
                        AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
                        Iterable entries = (Iterable) parkHours.entries;
                        // Capacity is taken from the entries' size when known, else 10.
                        ArrayList timeRanges = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(10, entries));
                        for (HoursEntry entry : (Iterable<HoursEntry>) entries) {
                            // Each entry becomes a pair of its formatted opening and closing
                            // times, kept in entry order.
                            timeRanges.add(new Pair(TimeFormatter.format(entry.opensAt), TimeFormatter.format(entry.closesAt)));
                        }
                        // getOrNull gives null for a park with no entries, which routes the row to
                        // the water-park fallback below.
                        HoursEntry firstEntry = (HoursEntry) CollectionJoiner.getOrNull(0, parkHours.entries);
                        Unit appended;
                        if (firstEntry != null) {
                            // Only the first entry's label heads the row, followed by the times of
                            // all entries.
                            builder.append(firstEntry.label + ": ");
                            // The bold style is pushed before the times and popped in finally, so
                            // the builder's style stack stays balanced even if an append throws.
                            int styleIndex = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65531));
                            try {
                                if (timeRanges.isEmpty()) {
                                    builder.append("Closed");
                                } else {
                                    // The pairs are joined with ", " through SwitchLambda(6), then
                                    // lower-cased with Locale.ROOT so any upper-case letters in
                                    // the formatted times come out the same on every device
                                    // locale.
                                    builder.append(CollectionJoiner.joinToString(timeRanges, ", ", null, null, new SwitchLambda(6), 30).toLowerCase(Locale.ROOT));
                                }
                            } finally {
                                builder.pop(styleIndex);
                            }
                            // appended records whether the row got any text; null means the park
                            // had no entries.
                            appended = unit;
                        } else {
                            appended = null;
                        }
                        composerImpl.startReplaceableGroup(-1479961007);
                        // A park without entries gets text only when its type matches "WaterPark";
                        // any other type leaves the row text empty.
                        if (appended == null) {
                            composerImpl.startReplaceableGroup(-470211166);
                            if (StringUtils.matches(parkHours.parkType, "WaterPark")) {
                                // The water-park label is followed by a space, then the closed
                                // text in bold.
                                builder.append(AppScreens.getStringRes(R.string.hours_and_directions_water_park, composer) + " ");
                                int closedStyleIndex = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65531));
                                try {
                                    builder.append(AppScreens.getStringRes(R.string.hours_and_directions_park_closed, composer));
                                } finally {
                                    builder.pop(closedStyleIndex);
                                }
                            }
                            composerImpl.endReplaceableGroup();
                        }
                        composerImpl.endReplaceableGroup();
                        // The row text is built only after every style has been popped.
                        AnnotatedText annotatedText = builder.build();
                        composerImpl.endReplaceableGroup();
                        // Row text is padded by 20, the same value as the column padding.
                        Modifier textModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, padding, 1);
                        androidx.compose.runtime.Composer themeComposer = (androidx.compose.runtime.Composer) composer;
                        themeComposer.startReplaceableGroup(-1338191457);
                        StaticCompositionLocal typographyLocal = AppTheme.localTypography;
                        if (typographyLocal == null) {
                            Intrinsics.throwUninitializedProperty("LocalTypography");
                            throw null;
                        }
                        Typography typography = (Typography) themeComposer.consume(typographyLocal);
                        themeComposer.endReplaceableGroup();
                        TextStyle bodyStyle = typography.body;
                        // Row text uses the body style with the size set to 16 sp.
                        TextStyle textStyle = TextStyle.copy(0, 16777213, 0L, TextUnits.sp(16), 0L, bodyStyle, null, null);
                        themeComposer.startReplaceableGroup(1723246840);
                        CompositionLocal colorsLocal = AppTheme.localAppColors;
                        if (colorsLocal == null) {
                            Intrinsics.throwUninitializedProperty("LocalAppColors");
                            throw null;
                        }
                        AppColors appColors = (AppColors) themeComposer.consume(colorsLocal);
                        themeComposer.endReplaceableGroup();
                        // Rows use the primary text colour, unlike the secondary colour of the
                        // no-hours subtitle.
                        TextComposable.annotatedText(annotatedText, textModifier, appColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 131064);
                        composerImpl.startReplaceableGroup(-1479926798);
                        // A divider follows every row except the last; with three parks, dividers
                        // come after indices 0 and 1.
                        if (index != list.size() - 1) {
                            Dividers.horizontal(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, 0L, composer, 6, 6);
                        }
                        composerImpl.endReplaceableGroup();
                        index = nextIndex;
                    }
                    // This path ends its group and closes the column node itself before returning
                    // early, because the closing endNode at the end of the method is never reached
                    // from here.
                    composerImpl.endReplaceableGroup();
                    composerImpl.endNode();
                    return unit;
                }
            }
            // Closed-text path, reached when the hours list is empty or any park has a closed
            // entry.
            composerImpl.startReplaceableGroup(1363852269);
            // Inner group around the optional main-park line, so its presence or absence does not
            // shift the groups that follow.
            composerImpl.startReplaceableGroup(-1480024904);
            // Parks for which the main-park closed line is left out.
            Iterable waterParkOnlyParks = (Iterable) CollectionHelpers.listOf(new Park[]{Park.GALVESTON, Park.NEW_BRAUNFELS});
            // The main-park closed line and its divider are left out when the selected park is one
            // of the two listed parks. The water-park closed line is shown in every case.
            if (!CollectionJoiner.contains(composerImpl.consume(ui.ParkLocalsKt.getLocalSelectedPark()), waterParkOnlyParks)) {
                composerImpl.startReplaceableGroup(-1480021483);
                AnnotatedTextBuilder mainParkBuilder = new AnnotatedTextBuilder();
                // The main-park label is followed by a space, then the closed text in bold, the
                // same layout as the water-park line.
                mainParkBuilder.append(AppScreens.getStringRes(R.string.hours_and_directions_main_park, composer) + " ");
                composerImpl.startReplaceableGroup(-1480016859);
                // The bold span is popped in finally so the style stack stays balanced if the
                // append throws.
                int mainParkStyleIndex = mainParkBuilder.pushStyle(new SpanStyle(0L, 0L, FontWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65531));
                try {
                    mainParkBuilder.append(AppScreens.getStringRes(R.string.hours_and_directions_park_closed, composer));
                } finally {
                    mainParkBuilder.pop(mainParkStyleIndex);
                }
                composerImpl.endReplaceableGroup();
                AnnotatedText mainParkText = mainParkBuilder.build();
                composerImpl.endReplaceableGroup();
                Modifier mainParkModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, padding, 1);
                androidx.compose.runtime.Composer mainParkComposer = (androidx.compose.runtime.Composer) composer;
                mainParkComposer.startReplaceableGroup(-1338191457);
                StaticCompositionLocal mainParkTypographyLocal = AppTheme.localTypography;
                if (mainParkTypographyLocal == null) {
                    Intrinsics.throwUninitializedProperty("LocalTypography");
                    throw null;
                }
                Typography mainParkTypography = (Typography) mainParkComposer.consume(mainParkTypographyLocal);
                mainParkComposer.endReplaceableGroup();
                TextStyle mainParkBodyStyle = mainParkTypography.body;
                // Same 16 sp body style as the hours rows, so the closed lines match them in size.
                TextStyle mainParkStyle = TextStyle.copy(0, 16777213, 0L, TextUnits.sp(16), 0L, mainParkBodyStyle, null, null);
                mainParkComposer.startReplaceableGroup(1723246840);
                CompositionLocal mainParkColorsLocal = AppTheme.localAppColors;
                if (mainParkColorsLocal == null) {
                    Intrinsics.throwUninitializedProperty("LocalAppColors");
                    throw null;
                }
                AppColors mainParkColors = (AppColors) mainParkComposer.consume(mainParkColorsLocal);
                mainParkComposer.endReplaceableGroup();
                TextComposable.annotatedText(mainParkText, mainParkModifier, mainParkColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, mainParkStyle, composer, 48, 0, 131064);
                // The divider separates the main-park line from the water-park line and is drawn
                // only together with the main-park line.
                Dividers.horizontal(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, 0L, composer, 6, 6);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1479994782);
            // The water-park closed line is built the same way as the main-park line: label, a
            // space, then the closed text in bold.
            AnnotatedTextBuilder waterParkBuilder = new AnnotatedTextBuilder();
            waterParkBuilder.append(AppScreens.getStringRes(R.string.hours_and_directions_water_park, composer) + " ");
            composerImpl.startReplaceableGroup(-1479990371);
            int waterParkStyleIndex = waterParkBuilder.pushStyle(new SpanStyle(0L, 0L, FontWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65531));
            try {
                waterParkBuilder.append(AppScreens.getStringRes(R.string.hours_and_directions_park_closed, composer));
            } finally {
                waterParkBuilder.pop(waterParkStyleIndex);
            }
            composerImpl.endReplaceableGroup();
            AnnotatedText waterParkText = waterParkBuilder.build();
            composerImpl.endReplaceableGroup();
            Modifier waterParkModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, padding, 1);
            androidx.compose.runtime.Composer waterParkComposer = (androidx.compose.runtime.Composer) composer;
            waterParkComposer.startReplaceableGroup(-1338191457);
            StaticCompositionLocal waterParkTypographyLocal = AppTheme.localTypography;
            if (waterParkTypographyLocal == null) {
                Intrinsics.throwUninitializedProperty("LocalTypography");
                throw null;
            }
            Typography waterParkTypography = (Typography) waterParkComposer.consume(waterParkTypographyLocal);
            waterParkComposer.endReplaceableGroup();
            TextStyle waterParkBodyStyle = waterParkTypography.body;
            // Body style set to 16 sp, matching the main-park line above.
            TextStyle waterParkStyle = TextStyle.copy(0, 16777213, 0L, TextUnits.sp(16), 0L, waterParkBodyStyle, null, null);
            waterParkComposer.startReplaceableGroup(1723246840);
            CompositionLocal waterParkColorsLocal = AppTheme.localAppColors;
            if (waterParkColorsLocal == null) {
                Intrinsics.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            AppColors waterParkColors = (AppColors) waterParkComposer.consume(waterParkColorsLocal);
            waterParkComposer.endReplaceableGroup();
            TextComposable.annotatedText(waterParkText, waterParkModifier, waterParkColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, waterParkStyle, composer, 48, 0, 131064);
            // Closes the group opened for the closed-text path.
            composerImpl.endReplaceableGroup();
        }
        // Closes the outer column for the loading, no-hours and closed-text paths; the hours-rows
        // path has already closed it before returning.
        composerImpl.endNode();
        return unit;
    }
}
