/*
 * Pairs a map context with a UUID version and delegates every MapContext member to the wrapped
 * implementation.
 */
package com.pelvirel.maplayr.model.map

import java.util.UUID

data class VersionedMapContextImpl(
        override val version: UUID,
        val mapContextImpl: MapContextImpl
): VersionedMapContext, MapContext by mapContextImpl
