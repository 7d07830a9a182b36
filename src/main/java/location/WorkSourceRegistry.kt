package location

/** The activities waiting on the location permission; the main activity leaves it when it is destroyed. */
object WorkSourceRegistry {
    @JvmField
    val listeners: MutableSet<LocationPermissionCallback> = mutableSetOf()
}
