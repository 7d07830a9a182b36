package app.ticketdetail.state;

import kotlin.jvm.internal.Intrinsics;
import ui.text.TextResource;

/**
 * Share payload; barcode must be non-null, but type is not checked.
 */
public final class ShareContentEvent extends TicketShareEvent {
    public final String barcode;
    public final TextResource type;

    public ShareContentEvent(String str, TextResource textResource) {
        Intrinsics.checkNotNullParameter(str, "barcode");
        this.barcode = str;
        this.type = textResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareContentEvent)) {
            return false;
        }
        ShareContentEvent shareContentEvent = (ShareContentEvent) obj;
        return Intrinsics.areEqual(this.barcode, shareContentEvent.barcode) && Intrinsics.areEqual(this.type, shareContentEvent.type);
    }

    @Override
    public final int hashCode() {
        // Throws if type is null, because only barcode is checked in the constructor.
        return this.type.hashCode() + (this.barcode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShareContentEvent(barcode=" + this.barcode + ", type=" + this.type + ")";
    }
}
