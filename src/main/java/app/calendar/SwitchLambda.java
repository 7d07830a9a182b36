/*
 * Variants take calendar events, modifiers, remote config settings, strings, pairs, semantics
 * receivers, timestamps, format builders, POI values, actions, integers or parks. invoke switches
 * on the variant set at construction. Some branches only null-check or unbox their input and
 * return Unit. Others map the input to a string, number, modifier or interval, and a few act on
 * it.
 */
package app.calendar;

import actions.PendingAction;

import app.park.Park;

import app.poi2.Poi;
import app.poi2.PoiAudience;
import app.poi2.PoiDietary;
import app.poi2.PoiFoodType;

import app.poidetails.DateFormats;
import app.poidetails.FormatBuilders;

import app.ui.screens.RideScreensKt;

import kotlin.jvm.internal.Intrinsics;

import datetime.DateFormatBuilder;

import kotlin.jvm.functions.Function1;

import java.util.Date;

import velvovo.PoiCategoryValueUiModel;

import remoteconfig.RemoteConfigSettingsBuilder;

import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsPropertyRefs;
import semantics.SemanticsReceiver;

import stdlib.Pair;
import kotlin.Unit;

import text.TextResult;

import androidx.compose.ui.Modifier;

import util.DateIntervals;
import util.PropertyRef;

/**
 * One Function1 class multiplexing many small lambdas by variant; the input type each case
 * casts to must match the variant passed to the constructor, or a ClassCastException follows.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Set once at construction with no range check; it alone decides which cast invoke applies to
     * its input.
     */
    public final int variant;

    public SwitchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Accepts any CalendarEvent and does nothing beyond the null check; this is the
            // handler CalendarPreview passes along.
            case 0:
                Intrinsics.checkNotNullParameter((CalendarEvent) input, "it");
                return unit;
            case 1:
                Modifier messagesModifier = (Modifier) input;
                Intrinsics.checkNotNullParameter(messagesModifier, "$this$conditional");
                // Cases 1, 2 and 14 pass the modifier and a fixed string to a_2.k and return that
                // result as the Modifier.
                return androidx.compose.ui.platform.a_2.k(messagesModifier, "button_message_center_messages");
            case 2:
                Modifier emptyModifier = (Modifier) input;
                Intrinsics.checkNotNullParameter(emptyModifier, "$this$conditional");
                return androidx.compose.ui.platform.a_2.k(emptyModifier, "button_message_center_empty");
            case 3:
                Intrinsics.checkNotNullParameter((TextResult) input, "it");
                return unit;
            case 4:
                RemoteConfigSettingsBuilder settings = (RemoteConfigSettingsBuilder) input;
                Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
                // 21600 seconds is six hours, the minimum interval between remote config fetches
                // set on the builder.
                settings.setMinimumFetchIntervalInSeconds(21600L);
                return unit;
            case 5:
                // Passes the input string between two one-character double-quote strings to
                // HashUtils.concat and returns that result.
                return strings.HashUtils.concat("\"", (String) input, "\"");
            case 6:
                Pair range = (Pair) input;
                Intrinsics.checkNotNullParameter(range, "it");
                // Adds a leading space: first 9 and second 17 give " 9 - 17". Case 23 builds the
                // same text without the space.
                return " " + range.first + " - " + range.second;
            case 7:
                SemanticsReceiver receiver = (SemanticsReceiver) input;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                PropertyRef[] properties = SemanticsPropertyRefs.properties;
                SemanticsKey key = SemanticsKeys.marker;
                PropertyRef property = SemanticsPropertyRefs.properties[0];
                // Sets SemanticsKeys.marker to TRUE on the receiver and returns Unit.
                key.set(receiver, Boolean.TRUE);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((String) input, "it");
                return unit;
            case 9:
                // The input is epoch milliseconds; the interval runs from the current time to that
                // instant.
                return DateIntervals.between(new Date(), new Date(((Long) input).longValue()));
            case 10:
                DateFormatBuilder builder = (DateFormatBuilder) input;
                // Appends month, a slash, day of month, a slash and year to the builder, in that
                // order.
                DateFormats.monthNumber(builder);
                FormatBuilders.appendChar(builder, '/');
                DateFormats.dayOfMonth(builder);
                FormatBuilders.appendChar(builder, '/');
                DateFormats.year(builder);
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter((String) input, "it");
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter((PoiCategoryValueUiModel) input, "it");
                return unit;
            case 13:
                ((Boolean) input).booleanValue();
                return unit;
            case 14:
                Modifier expandedModifier = (Modifier) input;
                Intrinsics.checkNotNullParameter(expandedModifier, "$this$conditional");
                return androidx.compose.ui.platform.a_2.k(expandedModifier, "filters_category_expanded");
            case 15:
                PoiDietary poiDietary = (PoiDietary) input;
                Intrinsics.checkNotNullParameter(poiDietary, "it");
                // Cases 15, 19, 20 and 22 each return the name field of their value.
                return poiDietary.name;
            case 16:
                Intrinsics.checkNotNullParameter((Poi) input, "it");
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter((Poi) input, "it");
                return unit;
            case 18:
                ((Boolean) input).booleanValue();
                return unit;
            case 19:
                PoiDietary dietaryOption = (PoiDietary) input;
                Intrinsics.checkNotNullParameter(dietaryOption, "it");
                return dietaryOption.name;
            case 20:
                PoiFoodType poiFoodType = (PoiFoodType) input;
                Intrinsics.checkNotNullParameter(poiFoodType, "type");
                return poiFoodType.name;
            case 21:
                Date date = (Date) input;
                Intrinsics.checkNotNullParameter(date, "it");
                // Cases 21 and 28 both call RideScreensKt.formatTime and differ only in the flag:
                // true here, false in case 28.
                return RideScreensKt.formatTime(date, true);
            case 22:
                PoiAudience poiAudience = (PoiAudience) input;
                Intrinsics.checkNotNullParameter(poiAudience, "it");
                return poiAudience.name;
            case 23:
                Pair span = (Pair) input;
                Intrinsics.checkNotNullParameter(span, "it");
                return span.first + " - " + span.second;
            case 24:
                PendingAction pendingAction = (PendingAction) input;
                Intrinsics.checkNotNullParameter(pendingAction, "it");
                // Runs the pending action and returns TRUE whatever perform does.
                pendingAction.perform();
                return Boolean.TRUE;
            case 25:
                ((Boolean) input).booleanValue();
                return unit;
            case 26:
                // Unboxes and reboxes, so it returns an equal Integer; a null input throws
                // NullPointerException.
                return Integer.valueOf(((Integer) input).intValue());
            case 27:
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return Integer.valueOf(((Integer) input).intValue() / 2);
            case 28:
                Date timeDate = (Date) input;
                Intrinsics.checkNotNullParameter(timeDate, "it");
                return RideScreensKt.formatTime(timeDate, false);
            // Reached by 29, by any higher value and by negatives; the input must be a Park.
            default:
                Intrinsics.checkNotNullParameter((Park) input, "it");
                return unit;
        }
    }
}
