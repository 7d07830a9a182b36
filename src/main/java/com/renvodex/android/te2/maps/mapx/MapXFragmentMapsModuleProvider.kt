/*
 * Supplies the shared maps module instance, or null when none exists.
 */
package com.renvodex.android.te2.maps.mapx

import com.renvodex.android.te2.maps.MapsModule

internal object MapXFragmentMapsModuleProvider : () -> MapsModule? {
    override fun invoke(): MapsModule? {
        return MapsModule.instance
    }
}
