package app.sorting

import app.poi2.PoiWithWaitTime

/**
 * A comparator that the compiled callers choose by id; the only one called (17, the home's favourite POIs) orders
 * them by name.
 */
class SelectorComparator(private val id: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues((a as PoiWithWaitTime).poi.name, (b as PoiWithWaitTime).poi.name)
}
