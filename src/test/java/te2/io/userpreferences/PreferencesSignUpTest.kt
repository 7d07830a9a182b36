/*
 * Starts the sign-up questionnaire from the module and fills it in through its own buttons. It
 * checks that Done refuses a missing required answer and that Back asks to discard changes. After
 * a valid Done, the test reads the saved answers and another venue's flow from the server on a
 * worker thread.
 */
package te2.io.userpreferences

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import te2.io.userpreferences.sign_up.PreferencesSignUpActivity

/** The questionnaire after sign up: the venue's questions from the screen-flow server, answered and submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesSignUpTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    @Test
    fun answersOfTheQuestionnaireAreSavedOnTheServer() {
        initPreferencesModule(server, "REF_PARK")
        val app = RuntimeEnvironment.getApplication()
        UserPreferencesModule.launchPreferencesActivity(app, false)
        val activity = Robolectric.buildActivity(PreferencesSignUpActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val questions = activity.findViewById<RecyclerView>(R.id.recyclerview_questions)!!
        // The adapter is set only once the questions have arrived from the server.
        idleUntil { questions.adapter != null }
        // Without measure and layout, the RecyclerView binds no rows and buttons finds nothing.
        questions.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        questions.layout(0, 0, 1080, 1920)
        // The answer buttons of every question appear in screen order.
        assertEquals(listOf("Mild", "Moderate", "Extreme", "Snacks", "Burgers", "Vegetarian"), buttons(questions).map { it.text.toString() })

        // the thrill level is required: Done without it asks for it and sends nothing
        val done = activity.findViewById<Button>(R.id.preferences_done_button)!!
        done.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing)
        // The required-answer dialog keeps the screen open.
        assertFalse(activity.isFinishing)

        buttons(questions).first { it.text == "Extreme" }.performClick()
        // back with valid, changed answers asks to discard them
        activity.onBackPressed()
        assertEquals("Your selections will not be saved.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        // With the required answer given, Done saves and closes the screen.
        done.performClick()
        idleUntil { activity.isFinishing }

        // onWorker runs the suspending read on its own thread while the main looper keeps being
        // served.
        val saved = onWorker { UserPreferencesModule.getPreferencesVenueData("REF_PARK") }.questions
        // The first question is the thrill level; only its "extreme" key is selected.
        assertEquals(listOf("extreme"), saved[0].answers.filter { it.isSelected }.map { it.key })
        assertFalse(UserPreferencesRepository.isVenueUserPreferencesAPICallEmpty)
        // another venue's flow, inside the current venue's 15 minutes, comes from the server
        assertEquals("slides", onWorker { UserPreferencesRepository.getScreenFlowsByVenueAsync("REF_WATER") }!!.screens!![0].tags[0].tagDefinitionKey)
    }

    /**
     * Collects buttons depth-first in child order, which gives the order the list above expects.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> listOf()
    }
}
