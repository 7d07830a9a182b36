/*
 * Wraps one of two composable calls as a Function2 taking a Composer and an Integer, so the call
 * can be made again later with the arguments captured here. caseIndex 0 calls ImageHeader with
 * $text as the image URL and $onBackClick as the back action; any other value calls ActionButton
 * with $text as the label and $onBackClick as the click action.
 */
package app.event;

import header.ImageHeaderComposables;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class EventDetailsComposableLambda implements Function2 {
    public final int $changed;
    public final Function0 $onBackClick;
    public final String $text;
    public final int caseIndex;

    /**
     * Arguments arrive as text, action, changed flags and branch index, in that order.
     */
    public EventDetailsComposableLambda(String str, Function0 contextHolder, int i11, int i12) {
        this.caseIndex = i12;
        this.$text = str;
        this.$onBackClick = contextHolder;
        this.$changed = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i11 = this.caseIndex;
        int i12 = this.$changed;
        Function0 obj3 = this.$onBackClick;
        String str = this.$text;
        switch (i11) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = str;
                Intrinsics.checkNotNullParameter(str2, "$imageUrl");
                Function0 contextHolder = obj3;
                Intrinsics.checkNotNullParameter(contextHolder, "$onBackClick");
                // The captured $changed, with its lowest bit set and run through
                // updateChangedFlags, is passed on in place of the Integer argument.
                ImageHeaderComposables.ImageHeader(str2, contextHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i12 | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str3 = str;
                Intrinsics.checkNotNullParameter(str3, "$text");
                Function0 callback = obj3;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                Intrinsics.ActionButton(str3, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(i12 | 1));
                return unit;
        }
    }
}
