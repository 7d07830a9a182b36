/*
 * Runs the app with a chosen park and a StandInServer on port 8787. It takes the
 * OrderSummaryViewModel from the activity's ViewModelProvider and sends it actions one at a time,
 * advancing with step() after each so the state flow has settled before it is read. The rendered
 * OrderSummaryFooter is used twice: once to type into the birthday input, and once to read whether
 * the create-account button is enabled. Both times it is drawn from a copy of the state with
 * isUserLoggedIn false, so the guest form shows.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.checkout.screens.OnBirthdayChange
import app.checkout.screens.OnConfirmPasswordChange
import app.checkout.screens.OnCreateAccountClick
import app.checkout.screens.OnEmailChange
import app.checkout.screens.OnFirstNameChange
import app.checkout.screens.OnLastNameChange
import app.checkout.screens.OnPasswordChange
import app.checkout.screens.OrderSummaryField
import app.checkout.screens.ValidateField
import app.checkout.screens.copy
import app.ui.summary.OrderSummaryFooter
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import dates.BirthdayDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.time.LocalDate

/**
 * The order summary's account form, on the view model that the program builds: the first tap only shows the form; the
 * e-mail, password and birthday get the code's checks (an under-13 birthday is refused); a birthday cleared in the form
 * is no date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class OrderSummaryFormTest {
    @Test
    fun theAccountFormShowsOnTheFirstTapAndItsFieldsAreChecked() {
        // The park must be chosen before the activity starts; startWithNavHost then runs the block
        // with the started activity.
        chooseParkBeforeStart()
        // use closes the server when the block ends, whether the assertions pass or throw.
        StandInServer(8787).use {
            startWithNavHost { activity, _ ->
                val model = ViewModelProvider(activity)[OrderSummaryViewModel::class.java]
                // Each action goes to actionHandler and is followed by step(), so assertions see
                // the state after every action, not only the last.
                fun send(vararg actions: Any) = actions.forEach { model.actionHandler(it); step() }
                // This is a lambda, so each call reads the current value of stateFlow rather than
                // a snapshot taken here.
                val state = { model.stateFlow.value }

                // The first tap on create account only makes the sign-up form visible; nothing is
                // submitted.
                send(OnCreateAccountClick.INSTANCE)
                assertTrue(state().isSignUpFormVisible)

                send(OnEmailChange(""), ValidateField(OrderSummaryField.EMAIL))
                assertEquals(R.string.checkout_order_summary_error_email_field_empty, state().email.errorRes)
                send(OnEmailChange("Ida@Example"), ValidateField(OrderSummaryField.EMAIL))
                assertEquals(R.string.checkout_order_summary_error_email_field_invalid, state().email.errorRes)
                // A valid e-mail is stored lower-cased, as the next assertion expects.
                send(OnEmailChange("Ida@Example.com"), ValidateField(OrderSummaryField.EMAIL))
                assertEquals("ida@example.com", state().email.value)
                assertTrue(state().email.isValid)

                // Eight lower-case letters are long enough but lack the other kinds, so the format
                // error shows. Eight characters with upper, lower, digit and symbol then pass.
                send(OnPasswordChange("abcdefgh"), ValidateField(OrderSummaryField.PASSWORD))
                assertEquals(R.string.checkout_order_summary_error_pwd_field_invalid_format, state().password.errorRes)
                send(OnPasswordChange("Abcdef1!"), ValidateField(OrderSummaryField.PASSWORD))
                assertTrue(state().password.isValid)
                // the confirmation is checked against the password and marks only itself
                send(OnConfirmPasswordChange("Abcdef1"), ValidateField(OrderSummaryField.CONFIRM_PASSWORD))
                assertTrue(state().password.isValid)
                // The confirmation is the password minus its last character, which gives the
                // mismatch message while the password stays valid.
                assertEquals(R.string.checkout_order_summary_error_pwd_field_mismatch, state().confirmPassword.errorRes)

                // Twelve years before today is under thirteen and is refused; twenty years passes.
                // Both dates are built from LocalDate.now, so the ages hold on any day the test
                // runs.
                send(OnBirthdayChange(BirthdayDate(LocalDate.now().minusYears(12))), ValidateField(OrderSummaryField.BIRTHDAY))
                assertFalse(state().birthday.isValid)
                send(OnBirthdayChange(BirthdayDate(LocalDate.now().minusYears(20))), ValidateField(OrderSummaryField.BIRTHDAY))
                assertTrue(state().birthday.isValid)
                // a guest's birthday typed in the form and then cleared is no date
                val form = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                // The footer is drawn in a separate plain activity, with every action it raises
                // handed straight to the same view model's actionHandler.
                form.setContent { OrderSummaryFooter(state().copy(isUserLoggedIn = false)) { model.actionHandler(it) } }
                // Typing a date and then clearing the input must leave the state's birthday value
                // null, not the earlier date.
                form.fill("input_birthday", "2000-01-01")
                form.fill("input_birthday", "")
                assertNull(state().birthday.value)
            }
        }
    }

    @Test
    fun theAccountIsCreatedOnlyOnceTheConfirmationMatchesThePassword() {
        chooseParkBeforeStart()
        StandInServer(8787).use {
            startWithNavHost { activity, _ ->
                val model = ViewModelProvider(activity)[OrderSummaryViewModel::class.java]
                fun send(vararg actions: Any) = actions.forEach { model.actionHandler(it); step() }
                val state = { model.stateFlow.value }
                // A guest's footer, drawn from the view model's state.
                fun createAccountEnabled(): Boolean {
                    // The guest copy is taken each time the function runs, so every call draws the
                    // footer from the latest state.
                    val guest = model.stateFlow.value.copy(isUserLoggedIn = false)
                    val footer = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                    footer.setContent { OrderSummaryFooter(guest) {} }
                    step()
                    // Enabled is read as the absence of the Disabled semantics property on the
                    // node tagged button_create_account.
                    return SemanticsProperties.Disabled !in footer.node("button_create_account").config
                }

                // Every field is filled and checked except the confirmation, which differs from
                // the password only in its last character and is never sent through ValidateField.
                send(OnCreateAccountClick.INSTANCE, OnFirstNameChange("Ida"), ValidateField(OrderSummaryField.FIRST_NAME),
                    OnLastNameChange("Park"), ValidateField(OrderSummaryField.LAST_NAME),
                    OnBirthdayChange(BirthdayDate(LocalDate.now().minusYears(20))), ValidateField(OrderSummaryField.BIRTHDAY),
                    OnEmailChange("ida@example.com"), ValidateField(OrderSummaryField.EMAIL),
                    OnPasswordChange("Abcdef1!"), ValidateField(OrderSummaryField.PASSWORD), OnConfirmPasswordChange("Abcdef1?"))
                // The state's text is the assertion message, so a failure shows which field held
                // the button back.
                assertFalse(state().toString(), createAccountEnabled())

                // Only the confirmation changes, with no ValidateField after it, and the button is
                // expected to become enabled.
                send(OnConfirmPasswordChange("Abcdef1!"))
                assertTrue(state().toString(), createAccountEnabled())
            }
        }
    }
}
