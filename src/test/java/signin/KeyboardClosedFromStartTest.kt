package signin

import androidx.lifecycle.ViewModelProvider
import app.navigation.AccountTarget
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.keyboard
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
}
