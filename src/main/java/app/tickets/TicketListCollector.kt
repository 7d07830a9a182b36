package app.tickets

import content.FeaturedPoiCategory
import content.FeaturedPoiListType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns featured categories into display lists and emits them once per collect call, keeping
 * category order and metadata while replacing each category's documents.
 */
internal class TicketListCollector(
    private val mapper: TicketMapper
) {
    suspend fun collect(collector: FlowCollector<List<FeaturedPoiCategory>>) {
        val data = mapper.service.getFeaturedCategories()

        // Shows and events lists are built from the events feed, all other lists from the POI list
        val categories = data.map { category ->
            val mappedDocs = if (category.listType == FeaturedPoiListType.SHOWS_N_EVENTS) {
                mapper.mapCategoryEntries(ticketList = category.documents)
            } else {
                mapper.enrichEntries(ticketList = category.documents)
            }
            category.copy(documents = mappedDocs)
        }

        collector.emit(categories)
    }
}
