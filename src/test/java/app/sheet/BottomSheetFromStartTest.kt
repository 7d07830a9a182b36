/*
 * Opens the change-of-email route as a sheet, passing the current address as a string argument,
 * and checks that the read-only field shows it. The sheet is dismissed twice, first with the
 * system back and then with a tap on the scrim. After each dismissal the test waits until the home
 * route is current again, and it checks that the sheet's nodes are gone.
 */
package app.sheet

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.CfBottomBarHomeRoute
import app.navigation.ChangeEmailRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Program A from its start: a sheet route (the change of e-mail) opens in the bottom sheet over the home screen, with
 * its argument; the system back closes it, and so does a tap beside it (on the scrim), each popping its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class BottomSheetFromStartTest {

    /**
     * Both the field and the scrim must be present before the sheet counts as open.
     */
    private fun MainActivity.openSheet() {
        navigationDispatcher.navigateWithArguments(ChangeEmailRoute.INSTANCE, StringArg("currentEmail", "ivo@example.com"))
        awaitMain { hasTag("input_old_mail") && hasTag("sheet_scrim") }
        // The editable text may sit on the tagged node or on one of its children, so both are
        // searched; firstNotNullOf throws if none of them holds any.
        assertEquals("ivo@example.com", (listOf(node("input_old_mail")) + node("input_old_mail").children)
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
    }

    @Test
    fun theSheetOpensAndCloses() {
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.openSheet()
            assertEquals(ChangeEmailRoute.INSTANCE.key, navController.currentDestination?.route)
            // This goes through the activity's back dispatcher, as a system back would.
            activity.onBackPressedDispatcher.onBackPressed()
            awaitRoute(navController, CfBottomBarHomeRoute.key)
            // Both tags must be gone, so the sheet and its scrim have left the composition.
            assertFalse(activity.hasTag("input_old_mail") || activity.hasTag("sheet_scrim"))

            // The sheet is opened again so that the scrim path is tested from the same starting
            // state.
            activity.openSheet()
            activity.tap("sheet_scrim")
            awaitRoute(navController, CfBottomBarHomeRoute.key)
            assertFalse(activity.hasTag("input_old_mail"))
        }
    }
}
