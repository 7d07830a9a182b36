/*
 * Immutable pair of flags for a confirmation screen, a loading flag and whether more tickets can
 * be upgraded, compared and hashed by both values.
 */
package confirmation;

public final class ConfirmationUiState
{
    public final boolean hasMoreUpgradableTickets;
    public final boolean isLoading;

    /**
     * Arguments come as isLoading then hasMoreUpgradableTickets, the reverse of the field
     * declaration order.
     */
    public ConfirmationUiState(boolean isLoading, boolean hasMoreUpgradableTickets)
    {
        this.isLoading = isLoading;
        this.hasMoreUpgradableTickets = hasMoreUpgradableTickets;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ConfirmationUiState))
        {
            return false;
        }
        ConfirmationUiState confirmationUiState = (ConfirmationUiState) other;
        return this.isLoading == confirmationUiState.isLoading && this.hasMoreUpgradableTickets == confirmationUiState.hasMoreUpgradableTickets;
    }

    public final int hashCode()
    {
        // Example: isLoading true and hasMoreUpgradableTickets false give 1231 * 31 + 1237 =
        // 39398.
        return Boolean.hashCode(this.hasMoreUpgradableTickets) + (Boolean.hashCode(this.isLoading) * 31);
    }

    public final String toString()
    {
        return "ConfirmationUiState(isLoading=" + this.isLoading + ", hasMoreUpgradableTickets=" + this.hasMoreUpgradableTickets + ")";
    }
}
