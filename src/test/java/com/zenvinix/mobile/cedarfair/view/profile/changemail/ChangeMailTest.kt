package com.zenvinix.mobile.cedarfair.view.profile.changemail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.changemail.ChangeMailSimpleAction
import app.changemail.OnEmailChange
import app.events2.EventChannel
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.text.IdTextResource

/** Program A's change-email screen: the new address is checked when the form is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeMailTest {

    @Test
    fun newEmailIsCheckedBeforeItIsSent() = runBlocking {
        val model = ChangeMailViewModel(Navigator(EventChannel()), SavedStateHandle(mapOf("currentEmail" to "ann@example.com")))
        assertEquals("ann@example.com", model.uiState.value.oldEmail)

        model.onEvent(OnEmailChange(""))
        model.onEvent(ChangeMailSimpleAction.dismissAction)
        assertEquals(R.string.error_emailField_empty, (model.uiState.value.newEmailValidationError as IdTextResource).resourceId)

        model.onEvent(OnEmailChange("ann.example.com"))
        model.onEvent(ChangeMailSimpleAction.dismissAction)
        assertEquals(R.string.error_emailField_invalid, (model.uiState.value.newEmailValidationError as IdTextResource).resourceId)

        model.onEvent(OnEmailChange("ann.new@example.com"))
        model.onEvent(ChangeMailSimpleAction.dismissAction)
        assertNull(model.uiState.value.newEmailValidationError)
    }
}
