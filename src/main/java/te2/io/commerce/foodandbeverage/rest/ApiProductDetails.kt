/*
 * Moshi model of a product's details payload, plus a helper that picks the main image and resolves
 * its source to a full URL. Only id must be present in the JSON.
 */
package te2.io.commerce.foodandbeverage.rest

import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.renvodex.te2.core.util.ImageUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults on eligibleForPromotion and maxQuantity apply when their keys are absent from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
class ApiProductDetails (
  @param:Json(name = "id") val id: String,
  @param:Json(name = "bundleIds") val bundleIds: List<String>?,
  @param:Json(name = "content") val content: ApiProductContent?,
  @param:Json(name = "defaultBundle") val defaultBundle: String?,
  @param:Json(name = "defaultModifiers") val defaultModifiers: List<String>?,
  @param:Json(name = "displayName") val displayName: String?,
  @param:Json(name = "images") val images: List<ApiImage>?,
  @param:Json(name = "modifierGroups") val modifierGroups: List<ApiProductModifierGroups>?,
  @param:Json(name = "price") val price: Double?,
  @param:Json(name = "currency") val currency: String?,
  @param:Json(name = "displayPrice") val displayPrice: String?,
  @param:Json(name = "schedule") val schedule: ApiMenuSchedule?,
  @param:Json(name = "validAt") val validAt: List<String>?,
  @param:Json(name = "productClass") val productClass: String?,
  @param:Json(name = "eligibleForPromotion") val eligibleForPromotion: Boolean? = false,
  @param:Json(name = "userTagApplications") val userTagApplications: List<ApiProductDetailsUserTagApplications>?,
  @param:Json(name = "maxQuantity") val maxQuantity: Int? = null
)

/**
 * Scans in list order and stops at the first image with a non-empty src that passes isImageMain.
 * For example, [main without src, main with "a.png"] yields the second image.
 */
fun List<ApiImage>.getIconActiveImage(): ApiImage? {
    forEach {
        if (!it.src.isNullOrEmpty() && it.isImageMain()) {
            // Absolute URLs are used as they are; relative sources become a full Thumbor URL
            if (it.src?.startsWith("https://") == true || it.src?.startsWith("http://") == true) {
                return it
            } else {
                // Returns a copy with src rebuilt from this image's width and height, without
                // changing the list's element.
                return it.copy(src = ImageUtils.getFullThumborURL(it.src ?: "", it.width, it.height))
            }
        }
    }

    /**
     * Reached when the list is empty or no image qualifies.
     */
    return null
}
