package com.renvodex.te2.core.util

import com.renvodex.te2.core.model.Image2

/**
 * Builds image addresses on the image server. Only what the commerce screens call; the rest of this class is the
 * core part's to write.
 */
object ImageUtils {

    /**
     * An absolute source is returned as it is; a relative one is resolved against the image server, with the size
     * added when both sides are positive (the rule of [Image2.buildFullUrl]).
     */
    @JvmStatic
    @JvmOverloads
    fun getFullThumborURL(src: String, width: Int = 0, height: Int = 0): String =
        Image2(src, width, height, "", null).buildFullUrl()
}
