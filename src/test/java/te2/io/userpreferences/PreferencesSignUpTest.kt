package te2.io.userpreferences

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.userpreferences.sign_up.PreferencesSignUpViewModel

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
        val viewModel = PreferencesSignUpViewModel()
        viewModel.getVenueQuestions()
        idleUntil { viewModel.onGetUserPreferencesLiveData.value != null }
        val questions = viewModel.onGetUserPreferencesLiveData.value!!.peekContent()!!.questions
        assertEquals(listOf("thrill-level", "dining"), questions.map { it.key })
        // the thrill level is required
        assertFalse(viewModel.answeredPreferencesAreValid())

        questions[0].answers.first { it.key == "extreme" }.isSelected = true
        viewModel.toggleSelectedPreference(questions[0])
        assertTrue(viewModel.answeredPreferencesAreValid())
        var done = false
        viewModel.submitUserPreferences(false) { done = true }
        idleUntil { done }

        val saved = onWorker { UserPreferencesModule.getPreferencesVenueData("REF_PARK") }.questions
        assertEquals(listOf("extreme"), saved[0].answers.filter { it.isSelected }.map { it.key })
        assertFalse(UserPreferencesRepository.isVenueUserPreferencesAPICallEmpty)
    }
}
