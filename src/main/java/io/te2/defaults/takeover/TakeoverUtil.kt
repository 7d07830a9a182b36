/*
 * Maps a theme swatch name to an Android style resource id. Any name without a dedicated style,
 * and a missing name, falls back to the light reference app theme.
 */
package io.te2.defaults.takeover

import io.te2.defaults.R

object TakeoverUtil {
    /**
     * Matching is exact and case-sensitive, so "Berry1" or " berry1" gets RefAppTheme_Light, the
     * same as null or an empty string.
     */
    fun getTakeoverThemeId(swatch: String?): Int {

        if (swatch == null || swatch.isEmpty()) {
            return R.style.RefAppTheme_Light
        }

        // A new swatch needs both a style resource and a branch here. Without the branch, it
        // silently renders with the default theme.
        when (swatch) {
            "berry1" -> return R.style.berry1
            "berry2" -> return R.style.berry2
            "berry3" -> return R.style.berry3
            "haunt1" -> return R.style.haunt1
            "haunt2" -> return R.style.haunt2
            "haunt3" -> return R.style.haunt3
            "primary1" -> return R.style.primary1
            "primary2" -> return R.style.primary2
            "primary3" -> return R.style.primary3
            "CP150anniversary" -> return R.style.CP150anniversary
            "oktoberfest1" -> return R.style.oktoberfest1
            "oktoberfest2" -> return R.style.oktoberfest2
            "nye1" -> return R.style.nye1
            "nye2" -> return R.style.nye2
            "nye3" -> return R.style.nye3
            "bright1" -> return R.style.bright1
            "bright2" -> return R.style.bright2
            "bright3" -> return R.style.bright3
            "patrioticAUS1" -> return R.style.patrioticAUS1
            "patrioticAUS2" -> return R.style.patrioticAUS2
            "patrioticMEX1" -> return R.style.patrioticMEX1
            "patrioticMEX2" -> return R.style.patrioticMEX2
            "patrioticUSA1" -> return R.style.patrioticUSA1
            "patrioticUSA2" -> return R.style.patrioticUSA2
            "castle1" -> return R.style.castle1
            "castle2" -> return R.style.castle2
            "valentines1" -> return R.style.valentines1
            "valentines2" -> return R.style.valentines2
            "winter1" -> return R.style.winter1
            "winter2" -> return R.style.winter2
            "winter3" -> return R.style.winter3
            "winter4" -> return R.style.winter4
            "winter5" -> return R.style.winter5
            "winter6" -> return R.style.winter6
            else -> return R.style.RefAppTheme_Light
        }

    }
}
