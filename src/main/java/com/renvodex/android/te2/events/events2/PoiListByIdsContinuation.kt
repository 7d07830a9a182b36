package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.model.Poi

/**
 * Utility continuation to filter only POIs in the list with an ID within a specified set of string ID values
 * @param poiIdSet Set of POI IDs to filter the original POI list for
 */
internal class PoiListByIdsContinuation(private val poiIdSet: Set<String>): Continuation<List<Poi>, List<Poi>> {
    /**
     * A null task result yields an empty list rather than null, so callers always get a list.
     */
    override fun then(taskOfPoiList: Task<List<Poi>>): List<Poi> {
        return taskOfPoiList.result?.filter {
            // POIs with a null id are always dropped, even if the set somehow matched.
            it.id?.let { id -> poiIdSet.contains(id) } ?: false
        } ?: emptyList()
    }
}
