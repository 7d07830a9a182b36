/*
 * Holds the arguments of one ConnectivityBanner call so that the call can be replayed later.
 * invoke takes a Composer and an int it reads but does not use, then calls the banner again with
 * the stored selected value, flags and modifierFlags.
 */
package app.explore;

import app.components.ConnectivityBannerKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AnnotationIconContent implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final int flags;
    public final int modifierFlags;

    public AnnotationIconContent(boolean selected, int flags, int modifierFlags) {
        this.selected = selected;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them for this
        // new call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ConnectivityBannerKt.ConnectivityBanner(this.selected, composer, changedFlags, this.modifierFlags);
        return kotlin.Unit.INSTANCE;
    }
}
