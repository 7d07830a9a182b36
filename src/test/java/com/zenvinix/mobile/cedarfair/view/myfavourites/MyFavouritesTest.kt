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
import favourites.MyFavouritesState
import favourites.OnFavoriteRemoveClick
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationListener
import navigation.Navigator
import org.junit.Assert.assertEquals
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

    @Test
    fun anAddedFavouriteIsListedAndRemovingItFromTheScreenTakesItOff() {
        val context = RuntimeEnvironment.getApplication()
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            expectSuccess = true
            defaultRequest { url(server.baseUrl()) }
        }
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.execSQL("INSERT INTO pois (id, name, displayOrder, tags) VALUES ('fims-101', 'Top Coaster', 1, '[]')")
        val store = ParkDataStore(context)
        val auth = CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), store)
        val repository = FavouritesRepository(DependencyPairProvider(client, store), database, auth)
        runBlocking {
            @Suppress("UNCHECKED_CAST")
            context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
            val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "guest@example.com"))).build()
            Amplify.Auth.signUp("guest@example.com", "password123", options)
            Amplify.Auth.confirmSignUp("guest@example.com", Amplify.Auth.deliveredCode("guest@example.com")!!)
            Amplify.Auth.signIn("guest@example.com", "password123")
            repository.addFavourite("fims-101")
        }
        val remoteConfig = remoteConfigOf(emptyMap())
        val snackbar = SnackbarController(context.resources)
        val model = MyFavouritesViewModel(
            Navigator(EventChannel()), repository, LocationListener(), DistanceCalculator(), AccountCoroutineScope(remoteConfig),
            SearchFilterStore(), snackbar, SavedStateHandle(), remoteConfig, remoteConfig,
        )

        val listed = awaitState(model) { it.favoritePois.isNotEmpty() }
        assertEquals(listOf("fims-101" to "Top Coaster"), listed.favoritePois.map { (it as HomeFavoriteUiModel).fimsId to it.title })

        model.actionHandler(OnFavoriteRemoveClick("fims-101"))
        awaitState(model) { it.favoritePois.isEmpty() }
        // The back end no longer holds it either: fetching again keeps nothing.
        runBlocking { repository.refreshFavourites() }
        assertEquals(0, database.query("SELECT COUNT(*) FROM FAVORITES", null).use { it.moveToFirst(); it.getInt(0) })
        client.close()
        server.close()
        database.close()
    }

    // The view model's jobs run on the main looper, which the test thread turns while the calls answer.
    private fun awaitState(model: MyFavouritesViewModel, ready: (MyFavouritesState) -> Boolean): MyFavouritesState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!ready(model.state.value)) {
            check(System.currentTimeMillis() < deadline) { "state not reached: ${model.state.value} ${model.snackbarDelegate.message}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.state.value
    }
}
