/*
 * Stateless singleton event that SubmitActionInvoker sends for kind 1. Any two instances compare
 * equal and share one fixed hash code.
 */
package confirmation;

public final class GoToCartEvent extends StateHolder
{
    public static final GoToCartEvent INSTANCE = new GoToCartEvent();

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof GoToCartEvent))
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        return -73072310;
    }

    public final String toString()
    {
        return "OnGoToCart";
    }
}
