/*
 * Turns app-link URLs under the base URL into typed DeepLink values. The private constructor
 * splits a Uri into path segments and query parameters, looks for an optional "venue" marker and a
 * configured venue id in the first two segments, and reads the feature category and feature from
 * the segments after them. create() maps that category and feature onto a DeepLink subtype, taking
 * required ids from query parameters and falling back to UNSUPPORTED when one is missing. The
 * companion's entry points check the URL prefix, re-parse webview links that point back at the
 * base URL, and copy the detected venue id onto the result.
 */
package com.renvodex.te2.core.deeplinking

import android.net.Uri
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.deeplinking.DeepLinkFactory.DeepLink.*

class DeepLinkFactory private constructor(uri: Uri) {
    companion object {
        private const val deepLinkBaseUrl = "https://applink.te2.io"
        private const val TAG = "DeepLink"
        /**
         * Filled with the DeepLink subtype's simple class name and the parameter name, giving for
         * example "PoiLink error: no poiId found".
         */
        private const val ERROR_MESSAGE = "%s error: no %s found"
        /**
         * Any exception from parsing, including the prefix check, is printed, recorded in
         * Crashlytics and turned into UNSUPPORTED, so callers of this entry point never see a
         * throw.
         */
        fun createDeepLinkFromUrlString(url: String): DeepLink {
            return try {
                createDeepLinkFromUrlStringOrThrow(url)
            } catch (exception: Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
                DeepLink.UNSUPPORTED
            }
        }

        @Throws(Exception::class)
        private fun createDeepLinkFromUrlStringOrThrow(url: String): DeepLink {
            // The prefix comparison ignores case.
            if (!url.startsWith(deepLinkBaseUrl, true)) {
                throw IllegalArgumentException("url must start with $deepLinkBaseUrl")
            }

            val uri = Uri.parse(url)
            val deepLinkFactory = DeepLinkFactory(uri)

            val deepLink = deepLinkFactory.create()
            // The venue id detected in the outer URL is not carried over; the recursive call's
            // result keeps whatever venue id its own URL yields.
            if (deepLink is DeepLink.WebLink && deepLink.url.startsWith(deepLinkBaseUrl, true)) {
                // Web links that start with the deep link base url are routed internally
                // by recursively calling this method with the web link's target url.
                return createDeepLinkFromUrlStringOrThrow(deepLink.url)
            } else {
                // venueId is a var on the sealed base, and object subtypes are singletons, so this
                // assignment is seen through every reference to that object until the next
                // assignment.
                deepLink.venueId = deepLinkFactory.venueId
            }

            return deepLink
        }

        /**
         * Calls the throwing variant, so errors reach the caller. The path is
         * brand/brand/brand_home, so the second "brand" is read as the feature. Unless the
         * configured venue id is "brand", it matches no BrandFeature, and the BRAND branch still
         * returns BrandLevelHome for that case.
         */
        fun createBrandLevelHomeDeepLink(): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/${FeatureCategories.BRAND.id}/${FeatureCategories.BRAND.id}/${BrandFeature.BRAND_HOME.id}"
            )
        }

        /**
         * With venueId "v1" the segments are venue, v1, map, ride_list. The "venue" marker and
         * "v1" together skip two segments, giving MapsRideList with venueId "v1". If "v1" is not a
         * configured venue id, only one segment is skipped, "v1" becomes the category, and the
         * result is UNSUPPORTED.
         */
        fun createRideListDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.MAP.id}/${MapFeature.MAP_RIDE_LIST.id}"
            )
        }

        fun createDiningListDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.MAP.id}/${MapFeature.DINING_LIST.id}"
            )
        }

        /**
         * Category id "events" with feature id "events_home" resolves to EventsAndShow.
         */
        fun createEventsAndShowsDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.EVENTS_SHOWS.id}/${EventsAndShowFeature.EVENTS_MAIN_SCREEN.id}"
            )
        }

        fun createStoreDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.STORE.id}/${StoreFeature.STORE.id}"
            )
        }

        fun createInfoDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.INFO.id}/${InfoFeature.INFO.id}"
            )
        }

        /**
         * "trail_map" is both the category id and the feature id here.
         */
        fun createTrailMapDeepLink(venueId: String): DeepLink {
            return createDeepLinkFromUrlStringOrThrow(
                "$deepLinkBaseUrl/venue/$venueId/${FeatureCategories.TRAIL_MAP.id}/${TrailMapFeature.TRAIL_MAP.id}"
            )
        }

        private fun getMissingParamMessage(type: Class<*>, param: String): String {
            return String.format(ERROR_MESSAGE, type.simpleName, param)
        }

        /**
         * Linear scan with case-sensitive equality; null or an unknown id gives UNSUPPORTED, so
         * callers never get null.
         */
        private fun getFeatureCategoryById(id: String?): FeatureCategories {
            for (category in FeatureCategories.values()) {
                if (category.id == id) return category
            }
            return FeatureCategories.UNSUPPORTED
        }

        /**
         * Each get*ById lookup from here down follows the same pattern: first enum entry whose id
         * equals the segment, otherwise that enum's UNSUPPORTED.
         */
        private fun getBrandFeatureById(id: String?): BrandFeature {
            for (brandFeature in BrandFeature.values()) {
                if (brandFeature.id == id) return brandFeature
            }
            return BrandFeature.UNSUPPORTED
        }

        private fun getMeFeatureById(id: String?): MeFeature {
            for (meFeature in MeFeature.values()) {
                if (meFeature.id == id) return meFeature
            }
            return MeFeature.UNSUPPORTED
        }

        private fun getEventsAndShowsFeatureByFeatureId(featureId: String?): EventsAndShowFeature {
            for (eventsAndShowFeature in EventsAndShowFeature.values()) {
                if (eventsAndShowFeature.id == featureId) return eventsAndShowFeature
            }
            return EventsAndShowFeature.UNSUPPORTED
        }

        private fun getFastTrackFeatureByFeatureId(featureId: String?): FastTrackFeature {
            for (fastTrackFeature in FastTrackFeature.values()) {
                if (fastTrackFeature.id == featureId) return fastTrackFeature
            }
            return FastTrackFeature.UNSUPPORTED
        }

        private fun getMapFeatureByFeatureId(featureId: String?): MapFeature {
            for (mapFeature in MapFeature.values()) {
                if (mapFeature.id == featureId) return mapFeature
            }
            return MapFeature.UNSUPPORTED
        }

        private fun getStoreFeatureByFeatureId(featureId: String?): StoreFeature {
            for (storeFeature in StoreFeature.values()) {
                if (storeFeature.id == featureId) return storeFeature
            }
            return StoreFeature.UNSUPPORTED
        }

        private fun getInfoFeatureByFeatureId(featureId: String?): InfoFeature {
            for (infoFeature in InfoFeature.values()) {
                if (infoFeature.id == featureId) return infoFeature
            }
            return InfoFeature.UNSUPPORTED
        }

        private fun getTrailMapFeatureByFeatureId(featureId: String?): TrailMapFeature {
            for (trailMapFeature in TrailMapFeature.values()) {
                if (trailMapFeature.id == featureId) return trailMapFeature
            }
            return TrailMapFeature.UNSUPPORTED
        }

        private fun getProductFeatureByFeatureId(featureId: String?): ProductFeature {
            for (productFeature in ProductFeature.values()) {
                if (productFeature.id == featureId) return productFeature
            }
            return ProductFeature.UNSUPPORTED
        }

        private fun getCommerceFeatureByFeatureId(featureId: String?): CommerceFeature {
            for (commerceFeature in CommerceFeature.values()) {
                if (commerceFeature.id == featureId) return commerceFeature
            }
            return CommerceFeature.UNSUPPORTED
        }
    }

    sealed class DeepLink {
        /**
         * Null until createDeepLinkFromUrlStringOrThrow assigns the value the factory derived;
         * null also when the URL named no recognised venue.
         */
        var venueId: String? = null

        object BrandLevelHome : DeepLink()

        object PreferencesLink : DeepLink()
        data class EventLink(val eventId: String) : DeepLink()
        data class FastTrackMarketing(val rideId: String) : DeepLink()
        data class FastTrackQSmart(val rideId: String) : DeepLink()

        data class PoiLink(val poiId: String) : DeepLink()
        object MapsGraphicalMap : DeepLink()
        object MapsRideList : DeepLink()
        object EventsAndShow : DeepLink()

        object Store : DeepLink()
        object Info : DeepLink()
        object TrailMap : DeepLink()
        object DiningList : DeepLink()

        /**
         * title comes from an optional query parameter; url is required.
         */
        data class WebLink(val title: String?, val url: String) : DeepLink()
        /**
         * experienceTitle is filled from the "experienceName" query parameter.
         */
        data class ProductLink(val productId: String, val experienceId: String, val experienceTitle: String) : DeepLink()
        data class CommerceLink(val placeId: String) : DeepLink()

        object UNSUPPORTED : DeepLink()
    }

    // Android's pathSegments are decoded and leave out empty segments.
    private val pathSegments: List<String> = uri.pathSegments
    private val venueIdList: List<String> = CoreModule.baseModuleConfig.venueIdList
    // Only the first two segments are searched for venue markers; with fewer than two segments
    // nothing is searched, so a one-segment path is read from index 0.
    private val toIndex = if (pathSegments.size < 2) 0 else 2
    // toList copies the subList view, so later checks do not depend on the backing list.
    private val possibleVenueIds: List<String> = pathSegments.subList(0, toIndex).toList()

    private val containsVenueIdPrefix = possibleVenueIds.contains("venue")
    // True when either of the first two segments equals the configured venue id or any id in the
    // configured list.
    private val containsVenueId =
        (possibleVenueIds.contains(CoreModule.baseModuleConfig.venueId) ||
                venueIdList.any { venueId: String? -> possibleVenueIds.contains(venueId) })

    private val venuePrefixModifier = if (containsVenueIdPrefix) 1 else 0
    private val venuePositionModifier = if (containsVenueId) 1 else 0
    // Number of leading segments to skip, 0 to 2. Examples: venue/v1/store/store gives 2;
    // v1/store/store gives 1; venue/store/store gives 1; store/store gives 0.
    private val positionModifier = venuePrefixModifier + venuePositionModifier

    // Read at index 1 when the "venue" marker is present, otherwise at index 0, and only when a
    // configured venue id was found.
    val venueId: String? =
        if (venuePositionModifier != 0) pathSegments.getOrNull(venuePrefixModifier) else null
    private val featureCategory: String? = pathSegments.getOrNull(0 + positionModifier)
    private val feature: String? = pathSegments.getOrNull(1 + positionModifier)

    // getQueryParameter returns the first decoded value when a name repeats, so later duplicates
    // are dropped.
    private val parameters: HashMap<String, String?> = HashMap<String, String?>().apply {
        uri.queryParameterNames.forEach { parameter: String ->
            put(parameter, uri.getQueryParameter(parameter))
        }
    }

    // Ids are compared to the decoded path segment exactly, so "Brand" does not match "brand".
    private enum class FeatureCategories(val id: String) {
        BRAND("brand"),
        FAST_TRACK("fasttrack"),
        MAP("map"),
        TRAIL_MAP("trail_map"),
        EVENTS_SHOWS("events"),
        STORE("store"),
        INFO("info"),
        WEBVIEW("webview"),
        PRODUCT("products"),
        COMMERCE("commerce"),
        ME("me"),
        UNSUPPORTED("")
    }

    private enum class MeFeature(val id: String) {
        PREFERENCES("preferences"),
        UNSUPPORTED("");
    }

    private enum class BrandFeature(val id: String) {
        BRAND_HOME("brand_home"),
        /**
         * The brand/me path gives the same PreferencesLink as me/preferences.
         */
        BRAND_ME("me"),

        UNSUPPORTED("");

    }

    private enum class EventsAndShowFeature(val id: String) {
        EVENTS_MAIN_SCREEN("events_home"),
        /**
         * "details" is also the ProductFeature id; lookups are done per category, so the two never
         * collide.
         */
        EVENT("details"),
        UNSUPPORTED("")
    }

    private enum class FastTrackFeature(val id: String) {
        FASTTRACK_MARKETING("marketing"),
        FASTTRACK_QSMART("qsmart"),
        UNSUPPORTED("")
    }

    private enum class MapFeature(val id: String) {
        POI("poi"),
        GRAPHICAL_MAP("graphical_map"),
        MAP_RIDE_LIST("ride_list"),
        DINING_LIST("dining_list"),
        UNSUPPORTED("")
    }

    private enum class StoreFeature(val id: String) {
        STORE("store"),
        UNSUPPORTED("")
    }

    private enum class InfoFeature(val id: String) {
        INFO("info"),
        UNSUPPORTED("")
    }

    private enum class TrailMapFeature(val id: String) {
        TRAIL_MAP("trail_map"),
        UNSUPPORTED("")
    }

    private enum class ProductFeature(val id: String) {
        PRODUCT("details"),
        UNSUPPORTED("")
    }

    private enum class CommerceFeature(val id: String) {
        MENUS("menus"),
        UNSUPPORTED("")
    }

    private fun create(): DeepLink {
        // A null category means the path has no segment at the computed position, and the elvis at
        // the end returns UNSUPPORTED.
        return featureCategory?.let {
            when (getFeatureCategoryById(featureCategory)) {

                FeatureCategories.BRAND -> when (getBrandFeatureById(feature)) {
                    // Unlike the other categories, an unknown brand feature still opens
                    // BrandLevelHome.
                    BrandFeature.BRAND_HOME, BrandFeature.UNSUPPORTED -> BrandLevelHome
                    BrandFeature.BRAND_ME -> PreferencesLink
                }

                FeatureCategories.ME -> when (getMeFeatureById(feature)) {
                    MeFeature.PREFERENCES -> PreferencesLink
                    MeFeature.UNSUPPORTED -> UNSUPPORTED
                }

                FeatureCategories.PRODUCT -> when (getProductFeatureByFeatureId(feature)) {
                    ProductFeature.PRODUCT -> {
                        val productId = parameters["productId"]
                        val experienceId = parameters["experienceId"]
                        val experienceTitle = parameters["experienceName"]

                        // All three parameters are required; each missing one is logged on its own
                        // before UNSUPPORTED is returned.
                        if (productId == null || experienceId == null || experienceTitle == null) {
                            // The elvis is used as a statement, so Log.e runs only when the value
                            // is null.
                            productId ?: Log.e(
                                TAG,
                                getMissingParamMessage(ProductLink::class.java, "productId")
                            )
                            experienceId ?: Log.e(TAG, getMissingParamMessage(ProductLink::class.java, "experienceId"))
                            experienceTitle ?: Log.e(
                                TAG,
                                getMissingParamMessage(ProductLink::class.java, "experienceTitle")
                            )
                            UNSUPPORTED
                        } else ProductLink(productId, experienceId, experienceTitle)
                    }
                    ProductFeature.UNSUPPORTED -> UNSUPPORTED
                }

                FeatureCategories.COMMERCE -> when (getCommerceFeatureByFeatureId(feature)) {
                    CommerceFeature.MENUS -> {
                        parameters["placeId"]?.let { placeId ->
                            // Keep only the part after the last '.'
                            val indexPlacedAfterPrefix = placeId.indexOfLast { it == '.' } + 1
                            // For "a.b.123" the last dot is at index 3, so the substring starts at
                            // 4 and gives "123"; with no dot indexOfLast returns -1, the start is
                            // 0 and the whole id is kept.
                            val placeIdWithoutPrefix = placeId.substring(indexPlacedAfterPrefix)

                            CommerceLink(placeIdWithoutPrefix)
                        } ?: run {
                            Log.e(TAG, getMissingParamMessage(CommerceLink::class.java, "placeId"))
                            UNSUPPORTED
                        }
                    }
                    CommerceFeature.UNSUPPORTED -> UNSUPPORTED
                }

                // The feature segment is not read for webview links; only the "url" parameter
                // decides between WebLink and UNSUPPORTED.
                FeatureCategories.WEBVIEW ->
                    parameters["url"]?.let { url ->
                        WebLink(parameters["title"], url)
                    }
                        ?: run {
                            Log.e(TAG, getMissingParamMessage(WebLink::class.java, "url"))
                            UNSUPPORTED
                        }

                // Both fast-track features need a "rideId" query parameter and differ only in the
                // subtype they build.
                FeatureCategories.FAST_TRACK -> when (getFastTrackFeatureByFeatureId(feature)) {
                    FastTrackFeature.FASTTRACK_MARKETING -> {
                        parameters["rideId"]?.let { rideId ->
                            FastTrackMarketing(rideId)
                        }
                                ?: run {
                                    Log.e(TAG, getMissingParamMessage(FastTrackMarketing::class.java, "rideId"))
                                    UNSUPPORTED
                                }
                    }
                    FastTrackFeature.FASTTRACK_QSMART -> {
                        parameters["rideId"]?.let { rideId ->
                            FastTrackQSmart(rideId)
                        }
                                ?: run {
                                    Log.e(TAG, getMissingParamMessage(FastTrackQSmart::class.java, "rideId"))
                                    UNSUPPORTED
                                }
                    }
                    FastTrackFeature.UNSUPPORTED -> UNSUPPORTED
                }

                FeatureCategories.EVENTS_SHOWS -> when (getEventsAndShowsFeatureByFeatureId(feature)) {
                    EventsAndShowFeature.EVENTS_MAIN_SCREEN -> EventsAndShow
                    EventsAndShowFeature.EVENT -> {
                        // The id is passed on unchanged, with no trimming or format check.
                        parameters["eventId"]?.let { eventId ->
                            EventLink(eventId)
                        }
                                ?: run {
                                    Log.e(TAG, getMissingParamMessage(EventLink::class.java, "eventId"))
                                    UNSUPPORTED
                                }
                    }
                    EventsAndShowFeature.UNSUPPORTED -> UNSUPPORTED
                }

                // Only POI needs a query parameter; the three list and map screens are
                // parameterless singletons.
                FeatureCategories.MAP -> when (getMapFeatureByFeatureId(feature)) {
                    MapFeature.MAP_RIDE_LIST -> MapsRideList
                    MapFeature.DINING_LIST -> DiningList
                    MapFeature.GRAPHICAL_MAP -> MapsGraphicalMap
                    MapFeature.POI -> {
                        parameters["poiId"]?.let { poiId ->
                            PoiLink(poiId)
                        }
                                ?: run {
                                    Log.e(TAG, getMissingParamMessage(PoiLink::class.java, "poiId"))
                                    UNSUPPORTED
                                }
                    }
                    MapFeature.UNSUPPORTED -> UNSUPPORTED
                }

                // Store, Info and TrailMap each accept only the one feature id matching their
                // enum's single entry.
                FeatureCategories.STORE -> when (getStoreFeatureByFeatureId(feature)) {
                    StoreFeature.STORE -> Store
                    StoreFeature.UNSUPPORTED -> UNSUPPORTED
                }

                FeatureCategories.INFO -> when (getInfoFeatureByFeatureId(feature)) {
                    InfoFeature.INFO -> Info
                    InfoFeature.UNSUPPORTED -> UNSUPPORTED
                }

                FeatureCategories.TRAIL_MAP -> when (getTrailMapFeatureByFeatureId(feature)) {
                    TrailMapFeature.TRAIL_MAP -> TrailMap
                    TrailMapFeature.UNSUPPORTED -> UNSUPPORTED
                }

                // Reached for any first segment that names no known category.
                FeatureCategories.UNSUPPORTED -> UNSUPPORTED

            }
        } ?: UNSUPPORTED
    }
}
