/*
 * Action naming a chosen pass by ticket id and barcode. Two instances are equal only when both
 * strings match.
 */
package app.lookup;

public final class OnPassSelected extends PaymentSubmitter {
    public final String ticketId;
    public final String barcode;

    public OnPassSelected(String ticketId, String barcode) {
        this.ticketId = ticketId;
        this.barcode = barcode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPassSelected)) {
            return false;
        }
        OnPassSelected onPassSelected = (OnPassSelected) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, onPassSelected.ticketId) && kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, onPassSelected.barcode);
    }

    public int hashCode() {
        // Both fields must be non-null. For example, ticketId "a" (hash 97) and barcode "b" (hash
        // 98) give 97 * 31 + 98 = 3105.
        return this.barcode.hashCode() + (this.ticketId.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OnPassSelected(ticketId=");
        sb.append(this.ticketId);
        sb.append(", barcode=");
        return sb.append(this.barcode).append(")").toString();
    }
}
