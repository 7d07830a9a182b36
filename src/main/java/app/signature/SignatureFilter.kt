package app.signature

import app.poi2.Poi
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime
import app.poi2.SelectedPoiFilters
import app.poi2.VelvoVo

/**
 * The explore filters' rules (used by the attractions list's FilterAndSortAttractions and the
 * filter lambda that tests one POI). A POI passes when no filter is selected, or when one of the selected
 * categories has a matching filter in each of its field groups; for the signature event, in any one of them.
 */
class SignatureFilter {
    fun filter(pois: List<PoiWithWaitTime>, filters: SelectedPoiFilters?): List<PoiWithWaitTime> =
        pois.filter { passes(it.poi, filters) }

    fun passes(poi: Poi, filters: SelectedPoiFilters?): Boolean {
        val selected = filters?.filters?.map { it as VelvoVo }
        if (selected.isNullOrEmpty()) return true
        return selected.groupBy { it.categoryId }.any { (category, categoryFilters) ->
            if (category == PoiCategory.SIGNATURE_EVENT.value) {
                // With several signature filters, those without a field name are ignored.
                categoryFilters.filter { categoryFilters.size == 1 || it.fieldName != null }
                    .groupBy { it.fieldName }.values.any { group -> group.any { matches(poi, it, null) } }
            } else {
                categoryFilters.groupBy { it.fieldName }.values.all { group -> group.any { matches(poi, it, null) } }
            }
        }
    }

    companion object {
        /** A filter names the POI's category (the filters that the screens build name no field). */
        @JvmStatic
        fun matches(poi: Poi, filter: VelvoVo, event: Any?): Boolean = poi.category?.value == filter.categoryId
    }
}
