/*
 * Initializes the season-pass module for the single venue named in the defaults config, using that
 * config's server URL and credentials, and returns the module's shared instance. The anonymous
 * listener turns the module's analytics callbacks into Google Analytics events, all under the
 * category "Season Passes". Add-pass views, pass details, successful adds and deletes each send an
 * event. Screen hits and error messages reach the listener but send nothing.
 */
package io.te2.refapp

import android.content.Context

import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.BeldaVexModuleConfig
import biz.te2.seasonpasses.custom.BeldaVexAnalyticsListener
import biz.te2.seasonpasses.model.BeldaVex

import io.te2.defaults.DefaultsModuleConfig
import io.te2.defaults.analytics.DefaultGoogleAnalytics

class BeldaVexSetup {
    companion object {

        /**
         * Returns whatever BeldaVexModule.instance holds after initModule, so a null result
         * means the module did not set it up; callers must handle null.
         */
        fun setup(context: Context, config: DefaultsModuleConfig, googleAnalytics: DefaultGoogleAnalytics, appUserId: String?) : BeldaVexModule? {

            // The venue id goes in twice: once as venueId and once inside the module config. A
            // null appUserId is replaced with an empty string because the config takes a non-null
            // value.
            BeldaVexModule.initModule(
                context = context,
                venueId = config.singleVenueId,
                moduleConfig = BeldaVexModuleConfig(
                    config.baseUrl,
                    config.appServerUserName,
                    config.appServerPassword,
                    config.singleVenueId,
                    appUserId ?: ""
                ),
                beldaVexAnalyticsListener = object :
                    BeldaVexAnalyticsListener {
                    // When the pass is null, no event is sent at all. Otherwise the label is the
                    // pass's season type key, so events can be grouped by season type.
                    override fun beldaVexDeletePass(beldaVex: BeldaVex?) {
                        beldaVex?.let {
                            googleAnalytics.sendGAEvent(
                                category = "Season Passes",
                                action = "Delete Pass",
                                label = it.seasonType.key
                            )
                        }
                    }
                    // No pass exists yet at this point, so this event has no label.
                    override fun beldaVexAddPassesViewed() {
                        googleAnalytics.sendGAEvent(
                            category = "Season Passes",
                            action = "Add Pass",
                            label = null
                        )
                    }

                    override fun beldaVexViewPassDetails(beldaVex: BeldaVex?) {
                        beldaVex?.let {
                            googleAnalytics.sendGAEvent(
                                category = "Season Passes",
                                action = "Details",
                                label = it.seasonType.key
                            )
                        }
                    }

                    override fun beldaVexSendScreenHit(screenName: String) {
                        // optional to instrument GA screenhits
                    }

                    override fun beldaVexSendErrorEvent(errorMessage: String) {
                        // optional to instrument GA errors
                    }

                    override fun beldaVexAddPassesSuccessfully(beldaVex: BeldaVex?) {
                        beldaVex?.let {
                            googleAnalytics.sendGAEvent(
                                category = "Season Passes",
                                action = "Add Pass Success",
                                label = it.seasonType.key
                            )
                        }
                    }
                })
            // The value is read right after initModule returns, so it reflects whatever that call
            // set up.
            return BeldaVexModule.instance
        }
    }
}
