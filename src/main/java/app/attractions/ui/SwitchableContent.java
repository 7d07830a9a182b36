/*
 * Replays one of two composables with a Composer. Kind 0 treats contents as the operating-hours
 * list for OperatingHoursSection, and any other kind treats it as a Poi for PoiSection.Content.
 * Both get isOpen and changedFlags with its low bit set.
 */
package app.attractions.ui;

import kotlin.Unit;

import java.util.List;

import app.ui.compose2.AppComposables;

import app.poidetails.PoiSection;

import app.poi2.Poi;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchableContent implements Function2 {
    public final int changedFlags;
    public final boolean isOpen;
    public final int kind;
    public final Object contents;

    public SwitchableContent(int changedFlags, int kind, Object contents, boolean isOpen) {
        this.kind = kind;
        this.isOpen = isOpen;
        this.changedFlags = changedFlags;
        this.contents = contents;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind)   {
            case 0: {
                // contents must match kind. A Poi stored with kind 0, or a list with any other
                // kind, throws ClassCastException at the cast.
                List operatingHours = (List) this.contents;
                AppComposables.OperatingHoursSection(operatingHours, this.isOpen, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            }  return unit;
            default: {
                Poi poi = (Poi) this.contents;
                PoiSection.Content(poi, this.isOpen, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            }  return unit;
        }
    }
}
