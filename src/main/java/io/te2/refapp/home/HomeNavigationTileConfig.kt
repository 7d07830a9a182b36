/*
 * Describes a home navigation tile as a drawable resource, a string resource and a deep link. A
 * companion holds factories grouped by venue kind. Its private helpers fix the deep link and a
 * default title for each tile kind: events, ride wait times, store and venue info. The nested
 * objects pick their own drawables and sometimes override the title. A few public factories build
 * the config directly instead of going through a helper.
 */
package io.te2.refapp.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renvodex.te2.core.deeplinking.DeepLinkFactory

import io.te2.refapp.R

/**
 * As a data class, its equality, hashCode and copy come from all three properties. The resource
 * annotations are lint hints and are not checked at runtime.
 */
data class HomeNavigationTileConfig(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    val deepLink: DeepLinkFactory.DeepLink
) {
    /**
     * The companion is named Factory. Objects nested in it can reach its private helpers and call
     * them through the Factory qualifier, next to their own public functions of the same name.
     */
    companion object Factory {
        /**
         * The link is always createEventsAndShowsDeepLink(venueId). The title defaults to the
         * events string, and SkiResort overrides it with the activities string.
         */
        private fun createShowsAndEventsHomeNavigationTileConfig(
            venueId: String,
            @DrawableRes drawableResId: Int,
            @StringRes stringRes: Int = R.string.nav_tile_events
        ) = HomeNavigationTileConfig(
            drawableResId,
            stringRes,
            DeepLinkFactory.createEventsAndShowsDeepLink(venueId)
        )

        /**
         * The title is fixed to the wait-times string and cannot be overridden.
         */
        private fun createRideWaitTimeHomeNavigationTileConfig(venueId: String, @DrawableRes drawableResId: Int) =
            HomeNavigationTileConfig(
                drawableResId,
                R.string.nav_tile_waittimes,
                DeepLinkFactory.createRideListDeepLink(venueId)
            )

        /**
         * The title defaults to tickets. SW and MW pass the fast-track tickets string, and
         * SkiResort passes food and beverage, so that tile still opens the store link.
         */
        private fun createStoreHomeNavigationTileConfig(
            venueId: String,
            @DrawableRes drawableResId: Int,
            @StringRes stringRes: Int = R.string.nav_tile_tickets
        ) = HomeNavigationTileConfig(
            drawableResId,
            stringRes,
            DeepLinkFactory.createStoreDeepLink(venueId)
        )

        /**
         * Only AOS calls this helper, and the venue-info title is fixed.
         */
        private fun createVenueInfoHomeNavigationTileConfig(
            venueId: String,
            @DrawableRes drawableResId: Int
        ) = HomeNavigationTileConfig(
            drawableResId,
            R.string.nav_tile_venue_info,
            DeepLinkFactory.createInfoDeepLink(venueId)
        )

        object Resort {
            fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_resort_events
            )

            // Built directly rather than through a helper, using the dining list link.
            fun createDiningHomeNavigationTileConfig(venueId: String) = HomeNavigationTileConfig(
                R.drawable.nav_tile_resort_dining,
                R.string.nav_tile_dining,
                DeepLinkFactory.createDiningListDeepLink(venueId)
            )

            // Takes no venueId, because the link comes from createBrandLevelHomeDeepLink with no
            // arguments.
            fun createAllVenuesHomeNavigationTileConfig() = HomeNavigationTileConfig(
                R.drawable.nav_tile_resort_destinations,
                R.string.nav_tile_multi_venue_home,
                DeepLinkFactory.createBrandLevelHomeDeepLink()
            )
        }

        object ThemePark {
            fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_themepark_events
            )

            fun createRideWaitTimeHomeNavigationTileConfig(venueId: String) = Factory.createRideWaitTimeHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_themepark_waittimes
            )

            fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_themepark_tickets
            )
        }

        object SkiResort {
            /**
             * Built directly with the trail-map drawable, title and link, not through the events
             * helper.
             */
            fun createShowsTrailMapHomeNavigationTileConfig(venueId: String) = HomeNavigationTileConfig(
                R.drawable.nav_tile_ski_trail_map,
                R.string.nav_tile_trail_map,
                DeepLinkFactory.createTrailMapDeepLink(venueId)
            )

            /**
             * Uses the events link with the activities title in place of the default events title.
             */
            fun createBrowseEventsNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_ski_events,
                R.string.nav_tile_activities
            )

            /**
             * Goes through the store helper, so the food-and-beverage tile opens
             * createStoreDeepLink(venueId).
             */
            fun createOrderFAndBHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                venueId,
                R.drawable.nav_tile_ski_dining,
                R.string.nav_tile_food_beverage
            )
        }

        /**
         * Each nested object supplies its own drawables. Which tile kinds it offers differs: PC
         * has dining, AOS has venue info, and the others have wait times.
         */
        object VRTP {
            object PC {
                fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_pc_events
                )

                /**
                 * Uses the same drawable, title and link as Resort's dining factory, so for the
                 * same venueId the two build configs with identical fields.
                 */
                fun createDiningHomeNavigationTileConfig(venueId: String) = HomeNavigationTileConfig(
                    R.drawable.nav_tile_resort_dining,
                    R.string.nav_tile_dining,
                    DeepLinkFactory.createDiningListDeepLink(venueId)
                )

                fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_pc_tickets
                )
            }

            object SW {
                fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_sw_events
                )

                fun createRideWaitTimeHomeNavigationTileConfig(venueId: String) = Factory.createRideWaitTimeHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_sw_waittimes
                )

                /**
                 * SW and MW use the fast-track tickets title, while PC, WW and AOS keep the
                 * default tickets title.
                 */
                fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_sw_tickets,
                    R.string.nav_tile_tickets_fast_track_enabled
                )
            }

            object MW {
                fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_mw_events
                )

                fun createRideWaitTimeHomeNavigationTileConfig(venueId: String) = Factory.createRideWaitTimeHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_mw_waittimes
                )

                fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_mw_tickets,
                    R.string.nav_tile_tickets_fast_track_enabled
                )
            }

            object WW {
                fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_ww_events
                )

                fun createRideWaitTimeHomeNavigationTileConfig(venueId: String) = Factory.createRideWaitTimeHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_ww_waittimes
                )

                fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_ww_tickets
                )
            }

            /**
             * AOS offers venue info where SW, MW and WW offer ride wait times.
             */
            object AOS {
                fun createShowsAndEventsHomeNavigationTileConfig(venueId: String) = Factory.createShowsAndEventsHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_aos_events
                )

                /**
                 * Uses the venue-info helper, the only caller of it, with its fixed title.
                 */
                fun createVenueInfoHomeNavigationTileConfig(venueId: String) = Factory.createVenueInfoHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_aos_venue_info
                )

                fun createStoreHomeNavigationTileConfig(venueId: String) = Factory.createStoreHomeNavigationTileConfig(
                    venueId,
                    R.drawable.nav_tile_aos_tickets
                )
            }
        }
    }
}
