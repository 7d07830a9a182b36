/*
 * Home event carrying a barcode string, with equality, hash and text based on the barcode alone.
 */
package app.home;

public final class OnAddPassOrTicketClick extends HomeEvent {
    public final String barcode;

    public OnAddPassOrTicketClick(String barcode) {
        // Null is rejected before the field is set, so hashCode never meets a null barcode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
    }

    /**
     * Delegates to the main constructor with an empty barcode.
     */
    public OnAddPassOrTicketClick() {
        this("");
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OnAddPassOrTicketClick) && kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, ((OnAddPassOrTicketClick) other).barcode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.barcode.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnAddPassOrTicketClick(barcode="), this.barcode, ")");
    }
}
