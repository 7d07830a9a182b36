/*
 * Exercises FavouritesRepository and MyFavouritesViewModel against a StandInServer on a free port,
 * with a real Amplify sign-in and an in-memory Room database. Before each test the park id is
 * stored and a new user is signed up, confirmed with the code the auth service delivered, and
 * signed in. After each test the client, server and database are closed. One test adds, lists and
 * removes a favourite, checking both view state and stored rows. The other checks that an id the
 * park lacks is refused with the add request's error and leaves no row.
 */
package com.zenvinix.mobile.cedarfair.view.myfavourites

import account.AccountCoroutineScope
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.auth.CognitoAuthDataSource
import app.events2.EventChannel
import app.homefavorite.HomeFavoriteUiModel
import app.network.ApiRequestType
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.snackbar.SnackbarController
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import favourites.MyFavouritesState
import favourites.OnFavoriteRemoveClick
import io.ktor.client.HttpClient
import java.util.UUID
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationListener
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.state.SearchFilterStore
import stubs.server.StandInServer
import venue.FavouritesRepository
import vq.DistanceCalculator

/** The signed-in user's favourites on the stand-in back end: one added is listed by My Favourites, which removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFavouritesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance per test, so each test gets its own server, client and
     * database.
     */
    private val server = StandInServer(0)
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }
    /**
     * Main-thread queries are allowed because the test thread runs execSQL and the count query
     * directly.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
    private val store = ParkDataStore(context)
    /**
     * The repository uses the same client and database the test inspects, so what it stores is
     * what storedFavourites counts.
     */
    private val repository = FavouritesRepository(
        DependencyPairProvider(client, store), database,
        CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), store),
    )

    @Before
    fun signIn() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        // The sign-in stand-in keeps its users for the whole run: each test signs up its own.
        val user = "guest-${UUID.randomUUID()}@example.com"
        // The email attribute is the same address used as the user name.
        val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), user))).build()
        Amplify.Auth.signUp(user, "password123", options)
        // deliveredCode gives the confirmation code sent for this user; `!!` fails the setup if
        // none was sent.
        Amplify.Auth.confirmSignUp(user, Amplify.Auth.deliveredCode(user)!!)
        Amplify.Auth.signIn(user, "password123")
        // The trailing Unit makes runBlocking, and so this @Before method, return Unit; JUnit
        // needs a void method.
        Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.close()
        database.close()
    }

    @Test
    fun anAddedFavouriteIsListedAndRemovingItFromTheScreenTakesItOff() {
        // The POI row supplies the name "Top Coaster" that the listed favourite shows, since the
        // favourite itself carries only the id.
        database.openHelper.writableDatabase.execSQL("INSERT INTO pois (id, name, displayOrder, tags) VALUES ('fims-101', 'Top Coaster', 1, '[]')")
        // The favourite is added on the server before the view model exists, so its first load
        // must already find it.
        runBlocking { repository.addFavourite("fims-101") }
        // The same remote config is passed to every parameter that takes one.
        val remoteConfig = remoteConfigOf(emptyMap())
        val model = MyFavouritesViewModel(
            Navigator(EventChannel()), repository, LocationListener(), DistanceCalculator(), AccountCoroutineScope(remoteConfig),
            SearchFilterStore(), SnackbarController(context.resources), SavedStateHandle(), remoteConfig, remoteConfig,
        )

        val listed = awaitState(model) { it.favoritePois.isNotEmpty() }
        // Each listed item must have the POI's id and the name from the inserted row.
        assertEquals(listOf("fims-101" to "Top Coaster"), listed.favoritePois.map { (it as HomeFavoriteUiModel).fimsId to it.title })

        // Removal goes through the screen's action, not the repository, so the view model's own
        // delete path is tested.
        model.actionHandler(OnFavoriteRemoveClick("fims-101"))
        awaitState(model) { it.favoritePois.isEmpty() }
        // The back end no longer holds it either: fetching again keeps nothing.
        runBlocking { repository.refreshFavourites() }
        // Refreshing reloads from the server, so a count of 0 shows the server dropped the
        // favourite as well as the screen.
        assertEquals(0, storedFavourites())
    }

    @Test
    fun aFavouriteThatTheParkDoesNotHaveIsRefusedWithTheAddRequestsErrorAndNothingIsKept() {
        // runBlocking inside the lambda lets the suspend call's exception reach assertThrows as a
        // thrown exception.
        val refused = assertThrows(CedarFairException.NetworkException::class.java) {
            runBlocking { repository.addFavourite("poi-elsewhere") }
        }
        // apiFailureId names AddFavorite as the failing request, and the code is the server's 404
        // status.
        assertEquals(ApiRequestType.AddFavorite.value, refused.apiFailureId)
        assertEquals(404, refused.code)
        // After the refusal no row is stored locally either.
        assertEquals(0, storedFavourites())
    }

    /**
     * moveToFirst positions the cursor on the single COUNT row before it is read, and `use` closes
     * the cursor.
     */
    private fun storedFavourites() = database.query("SELECT COUNT(*) FROM FAVORITES", null).use { it.moveToFirst(); it.getInt(0) }

    // The view model's jobs run on the main looper, which the test thread turns while the calls answer.
    private fun awaitState(model: MyFavouritesViewModel, ready: (MyFavouritesState) -> Boolean): MyFavouritesState {
        // The check fails after 10 s with the state last seen, so a wrong state shows in the
        // error.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ready(model.state.value)) {
            check(System.currentTimeMillis() < deadline) { "state not reached: ${model.state.value}" }
            // Idling runs the view model's posted work, and the sleep gives network replies on
            // other threads time to arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.state.value
    }
}
