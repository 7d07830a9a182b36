package com.zenvinix.mobile.cedarfair.parkhours.screens.talvilio

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.TalviLio
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the home's "view hours" opens the park hours on the park's today; a picked day shows its hours from the stand-in; back goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class TalviLioFromStartTest {

    @Test
    fun aPickedDayShowsItsHoursAndBackGoesHome() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain { "View hours" in activity.texts() }
                activity.nodes(merged = true).first { it.text() == "View hours" }.config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, TalviLio.INSTANCE.key)

                val pills = activity.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("pill_") }
                assertEquals(true, pills.first().config.getOrNull(SemanticsProperties.Selected))
                val picked = pills[1].config[SemanticsProperties.TestTag]
                pills[1].config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain {
                    activity.node(picked).config.getOrNull(SemanticsProperties.Selected) == true &&
                        activity.texts().any { it.startsWith("Park: 10:00 AM – 10:00 PM") }
                }

                activity.node("button_back").config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, "home")
            }
        }
    }
}
