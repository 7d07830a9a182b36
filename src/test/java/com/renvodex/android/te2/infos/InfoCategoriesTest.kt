/*
 * Builds an InfoDataProvider from an InfoModuleConfig whose base settings point at a StandInServer
 * and whose interactor returns one fixed venue. It fetches the categories of the "guest-info"
 * module set and checks the categories' names and which info link ids each one holds.
 */
package com.renvodex.android.te2.infos

import android.app.Application
import com.google.android.gms.tasks.Tasks
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.infos.dataprovider.InfoModuleConfig
import com.renvodex.android.te2.infos.dataprovider.InfoModuleInteractor
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.VenueDetail
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The info list: a venue's info module set, grouped into categories by its separators, with the links the venue describes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoCategoriesTest {

    @Test
    fun moduleSetIsGroupedIntoCategoriesOfTheVenuesLinks() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val venue = Venue("REF_PARK").apply {
                details = listOf(VenueDetail().apply { id = "info_hours"; label = "Park Hours"; description = server.baseUrl() + "venue/REF_PARK/hours" })
            }
            // The host's side: the venue that the app has loaded.
            val host = object : InfoModuleInteractor {
                override suspend fun fetchVenueInfo() = venue
                // Returns the venue only when the requested id is its own; any other id gives
                // null.
                override suspend fun fetchVenueInfo(venueId: String) = venue.takeIf { it.id == venueId }
                override fun fetchPushToken() = Tasks.forResult("token")
            }
            val config = InfoModuleConfig(BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(), username = "app", password = "secret",
                    venueId = "REF_PARK"), host)
            // Names the module set whose entries are fetched and grouped.
            config.defaultModuleSetId = "guest-info"

            // The !! fails the test if the provider returns null.
            val categories = runBlocking { InfoDataProvider(config).fetchCategories() }!!

            assertEquals(listOf("Guest Services", "About"), categories.map { it.name })
            assertEquals(listOf("info_hours"), categories[0].infoLinkData.map { it.id })
            // The "info_about" link is not among the venue's details, so the second category's
            // entry does not come from this venue's detail list.
            assertEquals(listOf("info_about"), categories[1].infoLinkData.map { it.id })
        }
    }
}
