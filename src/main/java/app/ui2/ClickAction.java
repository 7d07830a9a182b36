/*
 * Defers a link click: calling invoke forwards the captured link to the captured handler, either
 * as the bare link or wrapped in an OnLinkClick, as kind decides.
 */
package app.ui2;

import app.productlist.OnLinkClick;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import content.Link;
import kotlin.Unit;

public final class ClickAction implements Function0 {
    /** Selects which click body runs. */
    public final int kind;
    public final Function1 submitAction;
    public final Link link;

    public ClickAction(Function1 clickHandler, Link link, int kind) {
        this.kind = kind;
        this.submitAction = clickHandler;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Link link = this.link;
        Function1 clickHandler = this.submitAction;
        switch (kind) {
            case 0:
                // Kind 0 does no null check, so a null handler throws here.
                clickHandler.invoke(link);
                return unit;
            case 1:
                // Kind 1, the one the promo button uses, does nothing when the handler is null.
                if (clickHandler != null) {
                    clickHandler.invoke(link);
                }
                return unit;
            default:
                // Every other kind fails fast on a null handler or link before wrapping.
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(link, "$link");
                clickHandler.invoke(new OnLinkClick(link));
                return unit;
        }
    }
}
