package app.passes.ui

import app.tickets2.CategoryFilter
import app.tickets2.Ticket
import loading.LoadState

/**
 * The passes-and-tickets list's state, as PassesAndTicketsViewModel keeps it: the tickets' load, the chosen tab and
 * category, the tickets by category (their category names in [categories]) and the wallet's pass count. The view
 * model's first state sets four more values that nothing reads; they keep their places.
 */
data class PassesState(
    val loadState: LoadState<List<Ticket>>,
    val selectedFilter: CategoryFilter?,
    val categories: List<String>,
    val selectedCategory: String?,
    val isRefreshing: Boolean,
    val flag5: Boolean,
    val ticketsByCategory: Map<String, List<Ticket>>,
    val ticketCount: Int,
    val flag8: Boolean,
    val flag9: Boolean,
    val items10: List<Any>,
)
