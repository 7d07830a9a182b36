/*
 * Holds the captured arguments of either a price row (kind 0) or a product text (any other kind)
 * and re-renders it when invoked with a composer. A single constructor takes kind from the caller
 * and stores values in the untyped price and onClick fields. Their types must match the kind: two
 * Strings for kind 0, a Painter and a Function0 otherwise.
 */
package app.ui.flows;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.screens.Updater;

import androidx.compose.ui.graphics.painter.Painter;

import components.ProductTextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextPriceLambda implements Function2 {
    public final Modifier context;
    public final int changedFlags;
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object onClick;
    public final int otherFlags;
    public final Object price;
    public final String title;
    public final long value;

    public TextPriceLambda(final Modifier context, final String title, final long value, final Object price, final Object onClick, final int changedFlags, final int otherFlags, final int kind) {
        this.kind = kind;
        this.context = context;
        this.title = title;
        this.value = value;
        this.price = price;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Unit INSTANCE = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final String s = (String)this.price;
                // In kind 0 the onClick field holds a String that is checked under the name price.
                // The price field holds a second String that is passed on unchecked.
                final String s2 = (String)this.onClick;
                Intrinsics.checkNotNullParameter((Object)this.title, "$title");
                Intrinsics.checkNotNullParameter((Object)s2, "$price");
                Updater.priceRow(this.context, this.title, this.value, s, s2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.otherFlags);
                return INSTANCE;
            }
            default: {
                final Painter painter = (Painter)this.price;
                // Here onClick must be a Function0 and price a Painter. The long value and the
                // context modifier are passed straight through in both branches.
                final Function0 contextHolder = (Function0)this.onClick;
                Intrinsics.checkNotNullParameter((Object)this.title, "$text");
                Intrinsics.checkNotNullParameter((Object)contextHolder, "$onClick");
                ProductTextKt.productText(this.context, this.title, this.value, painter, contextHolder, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.otherFlags);
                return INSTANCE;
            }
        }
    }
}
