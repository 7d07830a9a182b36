package signin

import android.view.InsetsSource
import android.view.InsetsState
import android.view.WindowInsets
import androidx.lifecycle.ViewModelProvider
import app.navigation.AccountTarget
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Program A from its start: on the sign-in screen, the soft keyboard closing over a filled form checks it (the
 * screen's keyboard state starts `ClosedStateCollector`), so a malformed e-mail gets its error in the screen's state
 * (the screen draws none of the fields' errors); typing alone checks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class KeyboardClosedFromStartTest {

    @Test
    fun closingTheKeyboardChecksTheFilledForm() {
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            activity.navigationDispatcher.navigateToAction(AccountTarget)
            step()
            val model = ViewModelProvider(navController.currentBackStackEntry!!)[SignInViewModel::class.java]
            activity.fill("input_email", "fay@example")
            activity.fill("input_password", "Passw0rd!")
            activity.keyboard(visible = true)
            assertEquals(-1, model.uiState.value.errorValidationEmail)

            activity.keyboard(visible = false)
            awaitMain { model.uiState.value.errorValidationEmail == R.string.error_emailField_invalid }
            assertEquals(-1, model.uiState.value.errorValidationPwd)
        }
    }

    /** The window's insets as the system gives them when the soft keyboard opens or closes, then a layout pass. */
    private fun MainActivity.keyboard(visible: Boolean) {
        val root = window.decorView
        val controller = root.viewRootImpl.insetsController
        val state = InsetsState(controller.state, true)
        state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
            .setFrame(0, root.height / 2, root.width, root.height).setVisible(visible)
        controller.onStateChanged(state)
        root.requestLayout()
        repeat(5) { step() }
    }
}
