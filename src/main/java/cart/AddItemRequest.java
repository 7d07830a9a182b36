/*
 * A value object for one cart line, with equality, hashing and a printed form built from all four
 * public fields.
 */
package cart;

import java.util.Objects;

/**
 * One line of the shopping cart: the product's code and title, how many are in the cart and how many may be.
 */
public final class AddItemRequest {
    public final String code;
    public final String title;
    public final int quantity;
    public final int maxQuantity;

    public AddItemRequest(String code, String title, int quantity, int maxQuantity) {
        this.code = code;
        this.title = title;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddItemRequest)) return false;
        AddItemRequest that = (AddItemRequest) other;
        // Two lines are equal only when code, title, quantity and maxQuantity all match, and
        // Objects.equals allows a null code or title on either side.
        return quantity == that.quantity && maxQuantity == that.maxQuantity && Objects.equals(code, that.code)
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // This hashes the same four fields that equals compares, so equal requests get equal
        // hashes, as hash-based collections require.
        return Objects.hash(code, title, quantity, maxQuantity);
    }

    @Override
    public String toString() {
        return "AddItemRequest(code=" + code + ", title=" + title + ", quantity=" + quantity + ", maxQuantity=" + maxQuantity + ")";
    }
}
