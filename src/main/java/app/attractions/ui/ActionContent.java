/*
 * Replays one of three composable calls when invoked with a Composer, so a composable can restart
 * with the arguments it first got. The second invoke argument is unused, and the result is always
 * Unit.
 */
package app.attractions.ui;

import kotlin.Unit;

import app.wallet.ui.Checks;

import app.ui.compose2.AppComposables;

import app.poidetails.PoiHeader;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ActionContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int kind;

    public ActionContent(Modifier modifier, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 draws DiningPlansSection and kind 1 PoiHeader.Content; every other value,
        // negatives included, falls to Checks.PoiDetailsHeader. All three get the same modifier
        // and flags.
        switch (this.kind)   {
            case 0: {
                // The low bit of changedFlags is set before updateChangedFlags, while
                // changedFlags2 is passed as stored.
                AppComposables.DiningPlansSection(this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
            }  return unit;
            case 1: {
                PoiHeader.Content(this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
            } return unit;
            default: {
                Checks.PoiDetailsHeader(this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
            }  return unit;
        }
    }
}
