/*
 * Action asking to show or hide the date picker. Two instances are equal when their flags match.
 */
package app.lookup;

public final class OnShowDatePicker extends PaymentSubmitter {
    public final boolean show;

    public OnShowDatePicker(boolean show) {
        this.show = show;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnShowDatePicker) && this.show == ((OnShowDatePicker) other).show;
    }

    public int hashCode() {
        // These are the same values Boolean.hashCode returns: 1231 for true, 1237 for false.
        return this.show ? 1231 : 1237;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OnShowDatePicker(show=");
        sb.append(this.show);
        sb.append(")");
        return sb.toString();
    }
}
