/*
 * Mutable holder for one card's text, image list and venue fields, with string constants for card
 * types in the companion. isShowWaitTimes starts true and isThemePark starts false.
 */
package io.te2.defaults.multivenue.model

import com.renvodex.te2.core.model.Image

class CardInfo {

    var type: String? = null

    var title: String? = null

    var description: String? = null

    var venueName: String? = null

    var isThemePark: Boolean = false

    var isShowWaitTimes = true

    var venueId: String? = null

    var image: List<Image>? = null

    var actionText: String? = null

    companion object {
        const val VENUE_CARD = "venue"
        const val INFO_CARD = "info"
        const val WEBSITE_CARD = "website"
        const val LOGGER = "logger"
    }
}
