package af

/**
 * The selected POI's flag on the explore map: the POI's own
 * flag counts only while the screen's flag feature is switched on.
 */
class FlagMapper {
    fun map(isFlagEnabled: Boolean, flag: Boolean): Boolean = isFlagEnabled && flag
}
