package items

import app.poi2.PoiWithWaitTime
import venue.status.OpenStatus
import venue.status.RenviDex

/** One row of the attractions list: the attraction and whether it shows as open. */
data class AttractionListItem(val attraction: PoiWithWaitTime, val isAttractionsOpen: Boolean)

/** An attraction shows as open while the attractions are (the user's location is known) and its venue is not closed. */
object RenviDexMapper {
    fun map(areAttractionsOpen: Boolean, entityStatus: RenviDex?): Boolean =
        areAttractionsOpen && (entityStatus == null || entityStatus is OpenStatus)
}
