/*
 * Stateless singleton event that SubmitActionInvoker sends for kind 0. Any two instances compare
 * equal and share one fixed hash code.
 */
package confirmation;

public final class UpgradeAnotherEvent extends StateHolder
{
    public static final UpgradeAnotherEvent INSTANCE = new UpgradeAnotherEvent();

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof UpgradeAnotherEvent))
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        return 89250318;
    }

    public final String toString()
    {
        return "OnUpgradeAnother";
    }
}
