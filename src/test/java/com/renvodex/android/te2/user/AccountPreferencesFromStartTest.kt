/*
 * Edits a stored preference answer from the account overview. The account is created on the local
 * server, signed in through the controller, and given an answer. The test then finds the
 * overview's preferences plugin view, opens the editor for the row titled "Dining", picks
 * "Burgers" and presses Done. Last, it reads the stored questionnaire back. The helpers follow
 * those of the account jobs test, but text() matches the whole text exactly, and venueHome only
 * waits for the venue and clears no stored preferences.
 */
package com.renvodex.android.te2.user

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.user.fragment.AccountOverviewFragment
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.edit_answers.EditPreferenceFragment
import te2.io.userpreferences.models.UserTag
import te2.io.userpreferences.view.UserPreferencesPluginView

/**
 * The account's preferences from program B's start (RefApplication on the stand-in server, a venue's home, its
 * account entry): the overview lists the answers, and a question's edit link opens the editor, whose Done posts the
 * new answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class AccountPreferencesFromStartTest {

    @Test
    fun anAnswerIsEditedFromTheOverviewsPreferences() {
        // Created before the home starts, so the account exists when the controller signs in.
        createAccount("mary@example.com", "Secret1!")
        venueHome { home ->
            val signIn = UserModule.getInstance().userModuleController.getSignInObservable("mary@example.com", "Secret1!").test()
            // Waits for the first emitted value; an error leaves it null until await times out.
            await("the sign-in") { signIn.values().firstOrNull() }
            // an answer given before (the questionnaire), so that the overview lists the answers
            onWorker { UserPreferencesRepository.postUserTagsAndRefreshCache(listOf(UserTag("thrill-level", "extreme", null, "REF_PARK")), "REF_PARK") }

            val overview = shown<AccountOverviewFragment>(accountEntry(home))
            // Layout runs inside the loop because the plugin view may bind after the fragment's
            // first pass.
            val preferences = await("the preferences list") {
                layOut(overview.requireView())
                // Takes the first plugin view, then its TextView reading exactly "Dining"; null
                // keeps await polling.
                views(overview.requireView()).filterIsInstance<UserPreferencesPluginView>().firstOrNull()
                    ?.let { text(it, "Dining") }
            }
            (preferences.parent as View).findViewById<View>(te2.io.userpreferences.R.id.user_preferences_item_edit).performClick()
            // The editor is added to the home's own fragment manager under its tag, outside the
            // nav host, so this waits until it is found there and its view exists.
            val editor = await("the answers' editor") {
                home.supportFragmentManager.findFragmentByTag(EditPreferenceFragment.TAG)?.takeIf { it.view != null }
            }
            // Lays out the editor so its answer buttons are bound before the search.
            layOut(editor.requireView())
            views(editor.requireView()).filterIsInstance<Button>().first { it.text == "Burgers" }.performClick()
            editor.requireView().findViewById<View>(te2.io.userpreferences.R.id.edit_preferences_done_button).performClick()
            // Done must remove the fragment; polling stops once its tag no longer resolves.
            await("the editor to close") { (home.supportFragmentManager.findFragmentByTag(EditPreferenceFragment.TAG) == null).takeIf { it } }

            // first throws if no question has the key "dining".
            val dining = onWorker { UserPreferencesModule.getPreferencesVenueData("REF_PARK") }.questions.first { it.key == "dining" }
            assertEquals(listOf("burgers"), dining.answers.filter { it.isSelected }.map { it.key })
        }
    }

    /** An account made on the account back end (as a sign-up elsewhere would), not yet verified. */
    private fun createAccount(email: String, password: String) {
        // The body carries only accountId and credential, so the account has no profile fields.
        val connection = URL("http://127.0.0.1:8787/identity/v2/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"accountId\":\"$email\",\"credential\":\"$password\"}".toByteArray()) }
        // The server must answer 201 Created.
        assertEquals(201, connection.responseCode)
    }

    /**
     * Opens the venue home for REF_PARK, signs out any account an earlier test left, waits until
     * the preferences module reports that venue, then runs block.
     */
    private fun venueHome(block: (NavigationActivity) -> Unit) {
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { home ->
            if (UserModule.getInstance().userModuleController.isUserSignedIn) UserModule.getInstance().userModuleController.notifyUserSignOut()
            // the home has settled on its venue, whose questionnaire the overview lists
            await("the venue") { UserPreferencesModule.getVenueId().takeIf { it == "REF_PARK" } }
            // use closes the activity controller once block returns or throws.
            block(home.get())
        }
    }

    private fun accountEntry(home: NavigationActivity): NavHostFragment {
        home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_user
        idle()
        return home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) as NavHostFragment
    }

    private inline fun <reified T : Fragment> shown(host: NavHostFragment): T =
        await(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun layOut(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first TextView whose whole text equals the given text, or null.
     */
    private fun text(view: View, text: String): View? = views(view).firstOrNull { it is TextView && it.text.toString() == text }

    private fun <T> onWorker(block: suspend () -> T): T {
        // runBlocking holds only the worker thread; await keeps the main looper served until the
        // future is done.
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }
        await("the call") { future.takeIf { it.isDone } }
        return future.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Same polling as the account jobs test: idles, checks, sleeps 10 ms, and fails after 30
     * seconds with "no" plus what.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
