package app.ticketdetail.state

import app.tickets2.CategoryFilter
import app.tickets2.Ticket

/** The state with the given fields changed, as the view model and its loaders write it. */
fun TicketDetailState.copy(
    isLoading: Boolean = this.isLoading,
    tickets: List<*> = this.tickets,
    selectedTicketId: String = this.selectedTicketId,
    type: CategoryFilter = this.type,
    customers: List<*> = this.customers,
    removeSelectedTicket: Ticket? = this.removeSelectedTicket,
    perks: List<*> = this.perks,
    categories: List<*> = this.categories,
    isGoogleWalletLoading: Boolean = this.isGoogleWalletLoading,
    passDetailsTermsUrl: String? = this.passDetailsTermsUrl,
    isInPark: Boolean = this.isInPark,
    isPassPerksEnabled: Boolean = this.isPassPerksEnabled,
    enablePassActivation: Boolean = this.enablePassActivation,
    passActivationTriggered: Boolean = this.passActivationTriggered,
) = TicketDetailState(isLoading, tickets, selectedTicketId, type, customers, removeSelectedTicket, perks, categories,
    isGoogleWalletLoading, passDetailsTermsUrl, isInPark, isPassPerksEnabled, enablePassActivation, passActivationTriggered)
