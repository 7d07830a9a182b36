package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.util.ImageUtils

/**
 * Returns the first image that has a non-empty src and isImageMain true, or null if there is none,
 * including for an empty list. Images that do not match are skipped without being checked further.
 */
fun List<ApiImage>.getIconActiveImage(): ApiImage? {
    forEach {
        if (!it.src.isNullOrEmpty() && it.isImageMain == true) {
            // Absolute URLs are used as they are; relative sources become a full Thumbor URL
            if (it.src?.startsWith("https://") == true || it.src?.startsWith("http://") == true) {
                return it
            } else {
                return it.copy(src = ImageUtils.getFullThumborURL(it.src ?: "", it.width, it.height))
            }
        }
    }

    return null
}
