/*
 * Launches the app with a view intent for the message center link and checks, through the
 * MessageCenter log tag, that the inbox was shown. For each listed page it navigates with
 * navigationDispatcher, checks the route and the page's texts, and presses the back button
 * expecting home. It then opens About This App once per row and taps that row, expecting the row's
 * own route.
 */
package com.zenvinix.mobile.cedarfair.view.more

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.AboutThisAppRoute
import app.navigation.ContactUsRoute
import app.navigation.FaqRoute
import app.navigation.MyRewardsRoute
import app.navigation.OffersRoute
import app.navigation.PrivacyPolicy
import app.navigation.TermsAndConditions
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Program A from its start: the "more" pages (offers, FAQ, contact us, privacy policy, about this app) open on their
 * routes with their view models, show their titles and entries, and their back buttons go home; About This App's rows
 * open the privacy policy and the terms; the message center's link opens the push inbox (Airship's, a stand-in here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class MoreScreensTest {

    @Test
    fun eachPageShowsItsContentAndBackReturnsHome() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.themepark.example/message-center"))
        chooseParkBeforeStart()
        // The intent is handed to the activity at start, so the message center link is handled
        // before the block's first check.
        startWithNavHost(link) { activity, navController ->
            assertEquals(listOf("show message center: inbox"), ShadowLog.getLogsForTag("MessageCenter").map { it.msg })
            // Each route is paired with the texts it must show, in screen order. A text listed
            // twice must appear twice.
            val pages = listOf(
                OffersRoute.INSTANCE to listOf("Offers", "Offers"),
                FaqRoute.INSTANCE to listOf("FAQ", "FAQ"),
                ContactUsRoute.INSTANCE to listOf("Contact Us", "Contact Us"),
                PrivacyPolicy.INSTANCE to listOf("Privacy Policy", "Privacy Policy"),
                // the top bar's title over the app's legal pages
                AboutThisAppRoute.INSTANCE to listOf("About This App", "Privacy Policy", "Terms and Conditions"),
                MyRewardsRoute.INSTANCE to listOf("My Rewards"),
            )
            for ((route, shown) in pages) {
                activity.navigationDispatcher.navigateToAction(route)
                // Idling the main looper lets navigation and composition finish before the
                // destination and nodes are read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(route.key, navController.currentDestination?.route)

                val nodes = activity.nodes(merged = true)
                // A node with several text parts is joined with joinToString's default ", "
                // separator into one string.
                val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                // Filtering keeps only the expected texts, in order, so both count and order are
                // compared. The full list prints on failure.
                assertEquals(texts.toString(), shown, texts.filter { it in shown })

                val back = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_back" }
                back.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                // Every page's back button must end on home, so each loop pass starts from home.
                assertEquals("home", navController.currentDestination?.route)
            }
            for ((row, page) in listOf("Privacy Policy" to PrivacyPolicy.INSTANCE, "Terms and Conditions" to TermsAndConditions.INSTANCE)) {
                activity.navigationDispatcher.navigateToAction(AboutThisAppRoute.INSTANCE)
                shadowOf(Looper.getMainLooper()).idle()
                activity.tapText(row)
                shadowOf(Looper.getMainLooper()).idle()
                // The row's label is the failure message, naming which row went to the wrong
                // route.
                assertEquals(row, page.key, navController.currentDestination?.route)
            }
        }
    }
}
