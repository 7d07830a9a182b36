/*
 * Holds the data for one entry of the home list, with type as an integer kind and every other
 * field nullable and null until set. Equality compares all ten fields by value, and hashCode mixes
 * the same ten, so equal items always hash alike.
 */
package io.te2.refapp.home

open class HomeItem {
    var label: String? = null
    var openingHours: HoursItem? = null
    var liftTrails: HomeLiftTrailsConfig? = null
    var weather: HomeWeatherConfig? = null
    var homeNavigationOptions: List<HomeNavigationTileConfig>? = null
    /**
     * Defaults to 0 when not set.
     */
    var type: Int = 0
    var homeMapTileConfig: HomeMapTileConfig? = null
    var orderId: String? = null
    var poiName: String? = null
    var isPending: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeItem) return false

        if (type != other.type) return false
        if (label != other.label) return false
        if (openingHours != other.openingHours) return false
        if (liftTrails != other.liftTrails) return false
        if (weather != other.weather) return false
        if (homeNavigationOptions != other.homeNavigationOptions) return false
        if (orderId != other.orderId) return false
        if (poiName != other.poiName) return false
        if (isPending != other.isPending) return false

        return homeMapTileConfig == other.homeMapTileConfig
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode, so an item with every field
        // unset still hashes without error. All fields are mutable, so changing one after the item
        // is placed in a hash-based collection changes its hash and can make it unfindable.
        var result = label.hashCode()
        result = 31 * result + openingHours.hashCode()
        result = 31 * result + liftTrails.hashCode()
        result = 31 * result + weather.hashCode()
        result = 31 * result + homeNavigationOptions.hashCode()
        // type is an Int, so it is added directly instead of being hashed.
        result = 31 * result + type
        result = 31 * result + homeMapTileConfig.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + poiName.hashCode()
        result = 31 * result + isPending.hashCode()
        return result
    }
}
