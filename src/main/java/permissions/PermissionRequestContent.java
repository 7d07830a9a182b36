/*
 * Composable-content callback that runs one of two screens depending on which constructor built
 * it. When invoked with a Composer and an Integer, it unpacks the stored fields and calls either
 * Permissions.requestPermission or PoiDetailsScreen.show. It passes the saved changed value
 * through RecomposeScopeImplKt.changedFlags after forcing its lowest bit on. The Integer argument
 * is unboxed but not otherwise used, and the call always returns Unit.
 */
package permissions;

import poidetails.PoiDetailsScreen;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import permissionrequest.Permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestContent implements Function2 {
    // 0: permission request content, 1: POI details content
    public final int kind;
    /**
     * An int handed through to the target call, positioned differently in each constructor.
     */
    public final int number;
    /**
     * Holds a Function0 for kind 0 or a Modifier for kind 1, and is cast back to that type in
     * invoke.
     */
    public final Object primary;
    public final boolean flag;
    /**
     * Holds a Function0 for kind 0 or a TextStyle for kind 1.
     */
    public final Object secondary;
    public final int changed;
    public final int defaults;

    /**
     * Builds the kind 0 variant. Neither function is checked for null here.
     */
    public PermissionRequestContent(int i, Function0 contextHolder, boolean z, Function0 contextHolder2, int i2, int i3) {
        this.kind = 0;
        this.number = i;
        this.primary = contextHolder;
        this.flag = z;
        this.secondary = contextHolder2;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Builds the kind 1 variant, which invoke sends to PoiDetailsScreen.show.
     */
    public PermissionRequestContent(Modifier modifier, int i, boolean z, TextStyle textStyle, int i2, int i3) {
        this.kind = 1;
        this.primary = modifier;
        this.number = i;
        this.flag = z;
        this.secondary = textStyle;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        // Any kind other than 0 takes the default branch.
        switch (i) {
            case 0: {
                int number = this.number;
                Function0 contextHolder = (Function0) obj4;
                boolean z = this.flag;
                Function0 contextHolder2 = (Function0) obj3;
                int i3 = this.defaults;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the primary function is null-checked before the call, and the secondary may
                // still be null.
                Intrinsics.checkNotNullParameter(contextHolder, "$onPermissionGranted");
                // Forces the lowest bit of the stored changed value on. For example, a stored 6
                // becomes 7 before changedFlags.
                Permissions.requestPermission(number, contextHolder, z, contextHolder2, composer, RecomposeScopeImplKt.changedFlags(i2 | 1), i3);
                break;
            }
            default: {
                Modifier modifier = (Modifier) obj4;
                int number = this.number;
                boolean z = this.flag;
                TextStyle textStyle = (TextStyle) obj3;
                int i3 = this.defaults;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the same changed-value handling as the kind 0 branch.
                PoiDetailsScreen.show(modifier, number, z, textStyle, composer, RecomposeScopeImplKt.changedFlags(i2 | 1), i3);
                break;
            }
        }
        return unit;
    }
}
