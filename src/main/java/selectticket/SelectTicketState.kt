package selectticket

// The select-ticket screen's state and events.

/** One of the account's passes that can take an upgrade: its barcode and the skus of the upgrades it can take. */
data class UpgradableTicket(val barcode: String, val variantSkus: List<String>)

/** The account's upgradable passes, whether a commerce session exists, and whether they are still loading. */
data class SelectTicketUiState(val tickets: List<UpgradableTicket>, val isAccountAvailable: Boolean, val isLoading: Boolean)

sealed interface SelectTicketEvent

/** The user picked the pass to upgrade. */
data class TicketSelected(val selection: UpgradableTicket) : SelectTicketEvent
