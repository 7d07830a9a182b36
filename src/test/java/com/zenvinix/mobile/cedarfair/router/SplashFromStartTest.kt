package com.zenvinix.mobile.cedarfair.router

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A from its start with a park chosen: the splash shows first, then it leaves the chosen park's home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SplashFromStartTest {

    @Test
    fun theSplashShowsAndThenTheHome() {
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            val splashShown = { activity.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "splash" } }
            assertTrue(splashShown())
            awaitMain { !splashShown() }
            assertEquals("home", navController.currentDestination?.route)
        }
    }
}
