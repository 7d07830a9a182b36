/*
 * Stores the seventeen constructor arguments as final fields. On each invoke it checks name,
 * subtitle and both click callbacks for null, then passes everything to parkCard in constructor
 * order with the composer. address, the other Strings and the modifier are forwarded without any
 * check.
 */
package app.poi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda that re-invokes SellaLor.parkCard with every argument captured at the original
 * call, so a recomposition repeats the same card.
 */
public final class PoiHeaderLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Forwarded to parkCard without a null check.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String name;
    /**
     * Forwarded unchecked, like distance, hours, waitTime and label; only name and subtitle among
     * the Strings are null-checked.
     */
    public final String address;
    public final String subtitle;
    public final boolean isOpen;
    public final String distance;
    public final String hours;
    public final String waitTime;
    public final boolean isFavorite;
    public final String label;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onDetailsClick;
    public final kotlin.jvm.functions.Function0 onNavigateClick;
    /**
     * changedFlags gets bit 0 forced on before updateChangedFlags; changedFlags1 goes through
     * updateChangedFlags as is; changedFlags2 is passed raw.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public PoiHeaderLambda(androidx.compose.ui.Modifier modifier, boolean enabled, String name, String address, String subtitle, boolean isOpen, String distance, String hours, String waitTime, boolean isFavorite, String label, boolean isSelected, kotlin.jvm.functions.Function0 onDetailsClick, kotlin.jvm.functions.Function0 onNavigateClick, int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.name = name;
        this.address = address;
        this.subtitle = subtitle;
        this.isOpen = isOpen;
        this.distance = distance;
        this.hours = hours;
        this.waitTime = waitTime;
        this.isFavorite = isFavorite;
        this.label = label;
        this.isSelected = isSelected;
        this.onDetailsClick = onDetailsClick;
        this.onNavigateClick = onNavigateClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * changed must be an Integer; it is cast and discarded, and the stored masks are used instead.
     */
    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean isOpen = this.isOpen;
        String distance = this.distance;
        String hours = this.hours;
        String waitTime = this.waitTime;
        boolean isFavorite = this.isFavorite;
        String label = this.label;
        boolean isSelected = this.isSelected;
        int changedFlags2 = this.changedFlags2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).intValue();
        String name;
        // Assigning inside the call loads the field into a local and checks it in one step; a null
        // name fails here with the label $name.
        Intrinsics.checkNotNullParameter(name = this.name, "$name");
        String subtitle;
        Intrinsics.checkNotNullParameter(subtitle = this.subtitle, "$subtitle");
        kotlin.jvm.functions.Function0 onDetailsClick;
        // detailsClick and onDetailsClick hold the same reference, so the value that passed the
        // check is the one handed to parkCard.
        kotlin.jvm.functions.Function0 detailsClick = onDetailsClick = this.onDetailsClick;
        Intrinsics.checkNotNullParameter(onDetailsClick, "$onDetailsClick");
        kotlin.jvm.functions.Function0 onNavigateClick;
        kotlin.jvm.functions.Function0 navigateClick = onNavigateClick = this.onNavigateClick;
        Intrinsics.checkNotNullParameter(onNavigateClick, "$onNavigateClick");
        // parkCard receives the arguments in constructor order, with this.address read directly
        // between name and subtitle.
        app.sellalor.SellaLor.parkCard(modifier, enabled, name, this.address, subtitle, isOpen, distance, hours, waitTime, isFavorite, label, isSelected, detailsClick, navigateClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), changedFlags2);
        return Unit.INSTANCE;
    }
}
