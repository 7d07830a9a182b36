/*
 * Compile-time constants shared in this package: a base address and path prefix, width and height
 * integers grouped in pairs, key names, theme-named string values and a tile count. Because each
 * one is const, its value is inlined where it is used.
 */
package io.te2.defaults

object Constants {

    const val THUMBOR_BASE_URL = "https://img.imagehost.example"
    const val PRE_PATH = "/unsafe"
    const val THUMBOR_LOGO_HEIGHT = 144
    const val THUMBOR_LOGO_WIDTH = 264
    const val THUMBOR_NAV_WIDTH = 72
    const val THUMBOR_NAV_HEIGHT = 72
    const val THUMBOR_SPLASH_LOGO_WIDTH = 170
    const val THUMBOR_SPLASH_LOGO_HEIGHT = 0
    const val THUMBOR_HOME_WIDTH = 312
    const val THUMBOR_HOME_HEIGHT = 216
    const val MULTIVENUE_THUMBOR_LOGO_HEIGHT = 240
    const val MULTIVENUE_THUMBOR_LOGO_WIDTH = 240
    const val THUMBOR_SPRITE_WIDTH = 88
    const val THUMBOR_SPRITE_HEIGHT = 66


    /**
     * String keys, used as names for stored or passed values rather than as displayed text.
     */
    const val TAKEOVER_THEME = "takeoverTheme"
    const val TAKEOVER_FILE_FETCH_STATUS = "takeoverFileFetchSuccess"

    /**
     * Theme identifiers, grouped by family with numbered suffixes; each value is a distinct
     * string.
     */
    const val CASTLE_ONE = "castle1"
    const val CASTLE_TWO = "castle2"

    const val PRIMARY_ONE = "primary1"
    const val PRIMARY_TWO = "primary2"
    const val PRIMARY_THREE = "primary3"

    const val HAUNT_ONE = "haunt1"
    const val HAUNT_TWO = "haunt2"
    const val HAUNT_THREE = "haunt3"

    const val BERRY_ONE = "berry1"
    const val BERRY_TWO = "berry2"
    const val BERRY_THREE = "berry3"

    const val BRIGHT_ONE = "bright1"
    const val BRIGHT_TWO = "bright2"
    const val BRIGHT_THREE = "bright3"

    const val NEW_YEAR_ONE = "nye1"
    const val NEW_YEAR_TWO = "nye2"
    const val NEW_YEAR_THREE = "nye3"

    const val PATRIOTIC_USA_ONE = "patrioticUSA1"
    const val PATRIOTIC_USA_TWO = "patrioticUSA2"

    const val PATRIOTIC_MEXICO_ONE = "patrioticMEX1"
    const val PATRIOTIC_MEXICO_TWO = "patrioticMEX2"

    const val PATRIOTIC_AUSTRALIA_ONE = "patrioticAUS1"
    const val PATRIOTIC_AUSTRALIA_TWO = "patrioticAUS2"

    const val WINTER_ONE = "winter1"
    const val WINTER_TWO = "winter2"
    const val WINTER_THREE = "winter3"
    const val WINTER_FOUR = "winter4"
    const val WINTER_FIVE = "winter5"
    const val WINTER_SIX = "winter6"

    const val VALENTINES_ONE = "valentines1"
    const val VALENTINES_TWO = "valentines2"

    const val OCTOBER_FEST_ONE = "oktoberfest1"
    const val OCTOBER_FEST_TWO = "oktoberfest2"

    const val CP_150_ANNIVERSARY = "CP150anniversary"
    /**
     * Unlike the other constants, this name is lower camel case and its value repeats the name
     * exactly.
     */
    const val lastTimeLocationPermissionsRequested = "lastTimeLocationPermissionsRequested"

    /**
     * Integer count, inlined at each use site, so changing it requires recompiling its users.
     */
    const val NUMBER_OF_TILES_DISPLAYED = 3
}
