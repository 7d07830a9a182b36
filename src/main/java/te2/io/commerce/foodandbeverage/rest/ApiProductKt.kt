/*
 * Picks the display image from a product's image list and turns a relative image path into a full
 * URL.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.util.ImageUtils

/**
 * Returns the first main image with a non-empty src and ignores any later ones. Returns null for a
 * null list or when nothing matches. The scheme prefixes are compared case-sensitively.
 */
fun List<ApiImage>?.getImageUrl(): ApiImage? {
    if (this != null)
        for (image in this) {
            image.src?.let {
                if (image.isImageMain() && it.isNotEmpty()) {
                    // Relative sources are resolved to a full thumbor URL
                    return if (!it.startsWith("https://") && !it.startsWith("http://")) {
                        image.copy(src = ImageUtils.getFullThumborURL(it, image.width, image.height))
                    } else {
                        image
                    }
                }
            }
        }

    return null
}
