/*
 * Share event holding a required barcode and a text resource for the ticket type. Equality
 * compares both, and the hash is the type hash plus 31 times the barcode hash.
 */
package app.ticketdetail.state;

import kotlin.jvm.internal.Intrinsics;
import ui.text.TextResource;

public final class ShareContentEvent extends TicketShareEvent {
    public final String barcode;
    public final TextResource type;

    /**
     * Only barcode is checked. A null textResource is accepted here but makes hashCode throw,
     * while equals tolerates it.
     */
    public ShareContentEvent(String barcode, TextResource textResource) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
        this.type = textResource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareContentEvent)) {
            return false;
        }
        ShareContentEvent shareContentEvent = (ShareContentEvent) other;
        return Intrinsics.areEqual(this.barcode, shareContentEvent.barcode) && Intrinsics.areEqual(this.type, shareContentEvent.type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + (this.barcode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShareContentEvent(barcode=" + this.barcode + ", type=" + this.type + ")";
    }
}
