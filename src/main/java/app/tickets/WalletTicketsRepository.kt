package app.tickets

import com.cedarfair.dorneypark.R
import common.toTextResource
import timber.log.Timber
import ui.text.IdTextResource
import ui.text.TextResource
import app.offer.OfferState
import app.tickets2.CategoryFilter
import app.tickets2.Ticket
import kotlinx.coroutines.flow.MutableStateFlow
import app.tickets2.WalletCategory
import app.tickets2.WalletSubCategory
import repository.WalletRepository
import javax.inject.Inject

class WalletTicketsRepository @Inject constructor(
    private val repository: WalletRepository
) {
    /**
     * When a list is required, two fixed entries go at the front: one with empty fields at index 0
     * and "Used" at index 1, ahead of the fetched categories.
     */
    suspend fun loadWalletItems(categoryType: String, isListRequired: Boolean) = repository.fetchWalletCategories(categoryType).let { categories ->
        if (!isListRequired) {
            categories
        } else {
            categories.toMutableList().apply {
                add(
                    index = 0, WalletCategory(
                        /* id = */ "",
                        /* title = */ "",
                        /* titleDec = */ "",
                        /* subCats = */ null
                    )
                )
                add(
                    index = 1,
                    WalletCategory(
                        /* id = */ "Used",
                        /* title = */ "Used",
                        /* titleDec = */ "extra",
                        /* subCats = */ null
                    )
                )
            }
        }
    }

    /** The perks of the wallet's season passes (the pass details' perks load, which the view model named loadPerks). */
    suspend fun loadPerks(expiry: cacheexpiry.CacheExpiryProvider) = repository.loadPerks(expiry)

    suspend fun resolveHeading(ticket: Ticket): TextResource {
        // Matching on id ignores case, but the BeldaVex check below is case-sensitive.
        val categories = repository.fetchWalletCategories("")

        // Make case-insensitive matching
        val listItem = categories.firstOrNull {
            it.category.lowercase() == ticket.category.lowercase()
        }

        // Season passes take their heading from the subcategory whose typeId matches the pass
        // type; a missing category, subcategory or label gives the unknown string.
        if (ticket.category == "BeldaVex") {
            return listItem?.subCats
                ?.firstOrNull { subCat -> (subCat as WalletSubCategory).typeId == ticket.beldaVexType?.id }
                ?.let { (it as WalletSubCategory).label }
                ?.toTextResource()
                ?: IdTextResource(R.string.unknown)
        }

        val result: TextResource = listItem?.label
            ?.toTextResource()
            ?: IdTextResource(R.string.unknown)
        // Every non-season-pass lookup is logged at error level with the category and resolved
        // heading.
        Timber.tag("GetTicketHeadingUseCase")
        Timber.e("ticket.category=${ticket.category} result=$result")
        return result
    }

    /** The pass list's chosen tab, the ticket to show, whether its sheet opens and whether the warm-up is skipped. */
    data class PassFilter(val categoryFilter: CategoryFilter, val ticketId: String?, val shouldOpenSheet: Boolean, val skipWarmUp: Boolean)

    // The pass list's view model hands on its retry's filter and the single-use offers it resolved.
    val filter = MutableStateFlow<PassFilter?>(null)
    val offers = MutableStateFlow<List<OfferState>>(emptyList())

    fun updateFilter(categoryFilter: CategoryFilter, ticketId: String?, shouldOpenSheet: Boolean, skipWarmUp: Boolean) {
        filter.value = PassFilter(categoryFilter, ticketId, shouldOpenSheet, skipWarmUp)
    }

    fun sync(offers: List<OfferState>) {
        this.offers.value = offers
    }
}
