/*
 * Makes the sheet's column content callable as a three-argument function: invoking it with a
 * column scope, composer and change flags draws the held navigator's sheet content host there.
 */
package app.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import app.sheet.BottomSheetNavigator;
import app.sheet.SheetContentHostKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * R8's lambda behind the sheet navigator's content: draws the
 * navigator's top entry in the sheet.
 */
public final class SheetContentLambda implements Function3<ColumnScope, Composer, Integer, Unit> {

    public final BottomSheetNavigator navigator;

    public final int kind;

    public SheetContentLambda(BottomSheetNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Passes on only the change-flag bits under mask 14 (binary 1110); for example, flags 15
        // become 14.
        SheetContentHostKt.SheetContentHost(scope, navigator, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
