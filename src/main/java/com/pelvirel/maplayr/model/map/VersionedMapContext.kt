package com.pelvirel.maplayr.model.map

import java.util.UUID

/**
 * A map context together with the id of the bundle version it was loaded from.
 */
interface VersionedMapContext : MapContext {
    val version: UUID
}
