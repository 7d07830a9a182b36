/*
 * Checks the edit-profile view model against a user signed in through Amplify. With a plain
 * Application and no app graph, the test builds the stores, auth source, commerce token manager,
 * database and HTTP client by hand. The user is signed up with name attributes, confirmed and
 * signed in before the view model is made, so the profile refresh has a signed-in user to read.
 * After the refresh, field events are sent in pairs: a change followed by a ValidateField for that
 * field, which is what sets or clears the field's error.
 */
package com.zenvinix.mobile.cedarfair.view.profile.edit

import android.app.Application
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.auth.CognitoAuthDataSource
import app.commerce.CommerceTokenManager
import app.datastore.SuflRepository
import app.events2.EventChannel
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.repository.flow.TicketRepository
import app.snackbar.SnackbarController
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.cedarfair.dorneypark.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import editprofile.EditProfileField
import editprofile.OnPhoneChange
import editprofile.ValidateField
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.ProfileRepository
import validation.PhoneValidator

/** Program A's edit-profile screen: the signed-in user's profile fills the form; the phone rule refuses a number without its
 * country code (the save runs from the start, EditProfileFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileTest {

    @Test
    fun theProfileFillsTheFormAndThePhoneRuleAsksForTheCountryCode() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val session = SharedPrefsStore(context)
        val client = HttpClient(CIO)
        // allowMainThreadQueries lets Room run queries on the thread that calls them, which here
        // is the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        // The auth source shares the session store and park store that the token manager and
        // repositories below also receive.
        val source = CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks)
        val manager = CommerceTokenManager(source, DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))
        val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "cara@example.com"),
            AuthUserAttribute(AuthUserAttributeKey.givenName(), "Cara"), AuthUserAttribute(AuthUserAttributeKey.familyName(), "Diaz"))
        // The order matters: confirmSignUp needs the code that sign-up delivered, and signIn only
        // succeeds once the account is confirmed.
        Amplify.Auth.signUp("cara@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
        Amplify.Auth.confirmSignUp("cara@example.com", Amplify.Auth.deliveredCode("cara@example.com")!!)
        Amplify.Auth.signIn("cara@example.com", "Passw0rd!")

        val channel = EventChannel()
        val profiles = ProfileRepository(source) // one profile store, as the app's graph hands it on
        val passes = TicketRepository(DependencyPairProvider(client, parks), database, null, PlatformEventListener { _, _ -> }, SuflRepository(context), parks)
        // The same ProfileRepository fills two constructor slots, so reads and writes of the
        // profile go through one store.
        val model = EditProfileViewModel(Navigator(channel), profiles, profiles, passes, SnackbarController(context.resources), manager, PhoneValidator())
        model.refreshProfile() // what the screen runs when it opens
        assertEquals("Cara", model.uiState.value.firstName.value)
        assertEquals("cara@example.com", model.uiState.value.profile!!.email)
        // Validation only runs on a ValidateField event; changing a field alone sets no error.
        model.onEvent(ValidateField(EditProfileField.FIRST_NAME))
        assertEquals(false, model.uiState.value.firstName.isError) // a filled name is no error

        // A number without a country code, such as 555-0100, gets the invalid-phone error. After
        // "+15555550100" is entered and validated, errorResource goes back to -1, which is the
        // value for a phone field with no error.
        model.onEvent(OnPhoneChange("555-0100"))
        model.onEvent(ValidateField(EditProfileField.PHONE))
        assertEquals(R.string.error_phoneField_invalid, model.uiState.value.phone.errorResource)
        model.onEvent(OnPhoneChange("+15555550100"))
        model.onEvent(ValidateField(EditProfileField.PHONE))
        assertEquals(-1, model.uiState.value.phone.errorResource)
        // The database and client are closed only after every check has passed.
        database.close()
        client.close()
    }
}
