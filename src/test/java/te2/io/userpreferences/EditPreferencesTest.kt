/*
 * The plugin view model reads the dining answer before and after an edit. The edit view model
 * posts the new selection in between. Each read subscribes to the venue's preferences and idles
 * the main looper until a list arrives. idleUntil fails the test after 20 seconds.
 */
package te2.io.userpreferences

import android.app.Application
import com.renvodex.te2.core.model.userpreferences.UserPreference
import com.renvodex.te2.core.model.userpreferences.deepCopy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.userpreferences.edit_answers.EditPreferenceViewModel
import te2.io.userpreferences.viewmodel.UserPreferencesPluginViewModel

/** Editing an answer from the account's preferences list: the edit is posted and the list shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPreferencesTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    @Test
    fun editedAnswersShowInTheAccountPreferences() {
        initPreferencesModule(server, "REF_PARK")
        val plugin = UserPreferencesPluginViewModel(RuntimeEnvironment.getApplication())
        val dining = preferences(plugin).first { it.question.key == "dining" }
        assertEquals("None", dining.preferenceValue)

        val editor = EditPreferenceViewModel()
        editor.venueId = "REF_PARK"
        editor.initQuestion(dining.question)
        // The selection is made on a copy, so dining.question's own answers stay as they were
        // read.
        val answers = dining.question.answers.deepCopy()
        answers.filter { it.key == "burgers" || it.key == "vegetarian" }.forEach { it.isSelected = true }
        assertTrue(editor.isAnswersModified(answers))
        editor.onDoneSelected(answers)
        // A value in the discard-changes LiveData marks that the done step has finished.
        idleUntil { editor.editPreferencesDiscardChanges.value != null }

        assertEquals("Burgers, Vegetarian", preferences(plugin).first { it.question.key == "dining" }.preferenceValue)
    }

    private fun preferences(plugin: UserPreferencesPluginViewModel): List<UserPreference> {
        var list: List<UserPreference>? = null
        // The observer is never removed; idleUntil stops at the first list it receives.
        plugin.getVenueUserPreferencesAsync().observeForever { list = it }
        idleUntil { list != null }
        return list!!
    }
}
