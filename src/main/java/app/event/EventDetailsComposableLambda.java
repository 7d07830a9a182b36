package app.event;

import header.ImageHeaderComposables;

import core.Unit;

import app.wallet.ui.Intrinsics;

import runtime.Composer;

import runtime.ComposerUtils;

import functions.ComposableLambda2;

import functions.ContextHolder;

/**
 * Holds the arguments of a recomposition; caseIndex 0 redraws the image header with an image url,
 * any other value redraws an action button with a label.
 */
public final class EventDetailsComposableLambda implements ComposableLambda2 {
    public final int $changed;
    public final ContextHolder $onBackClick;
    public final String $text;
    public final int caseIndex;

    public EventDetailsComposableLambda(String str, ContextHolder contextHolder, int i11, int i12) {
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
        ContextHolder obj3 = this.$onBackClick;
        String str = this.$text;
        switch (i11) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = str;
                Intrinsics.checkNotNullParameter(str2, "$imageUrl");
                ContextHolder contextHolder = obj3;
                Intrinsics.checkNotNullParameter(contextHolder, "$onBackClick");
                // $text holds the image url in this case and $onBackClick is the back handler.
                ImageHeaderComposables.ImageHeader(str2, contextHolder, composer, ComposerUtils.updateChangedFlags(i12 | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str3 = str;
                Intrinsics.checkNotNullParameter(str3, "$text");
                ContextHolder callback = obj3;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                // In this case $onBackClick is the button's click handler and $text its label.
                Intrinsics.ActionButton(str3, callback, composer2, ComposerUtils.updateChangedFlags(i12 | 1));
                return unit;
        }
    }
}
