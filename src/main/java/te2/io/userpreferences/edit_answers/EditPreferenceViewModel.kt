/*
 * Holds the state for editing the answers to one preference question. initQuestion must run first:
 * it sets the lateinit question and keeps a snapshot of its answers for isAnswersModified to
 * compare against. onDoneSelected turns the selected answers into user tags and posts them through
 * the repository. It then signals dismissal through editPreferencesDiscardChanges whether or not
 * the post failed. The savingChanges flag stops a second save from starting while one is running.
 */
package te2.io.userpreferences.edit_answers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.userpreferences.Answer
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.deepCopy
import com.renvodex.te2.core.model.userpreferences.deepEquals

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.models.UserTag

class EditPreferenceViewModel : ViewModel() {
    var venueId: String? = null
    lateinit var question: Question
        private set

    var savingChanges = false

    private var originalAnswers: List<Answer>? = null

    fun initQuestion(question: Question) {
        this.question = question
        // The snapshot is null when the question has no answers, and isAnswersModified compares
        // against that null.
        originalAnswers = question.answers?.deepCopy()
    }

    fun onDoneSelected(selectedAnswers: List<Answer>) = viewModelScope.launch {
        // A repeated Done while a save is in flight returns at once without posting anything.
        if (savingChanges) return@launch

        savingChanges = true

        // With no selected answers, one tag with a null answer key is sent instead of an empty
        // list, e.g. question key "diet" gives UserTag("diet", null, null, question.venueId).
        val userTags = selectedAnswers
                .filter { it.isSelected }
                .map { UserTag(question.key, it.key, null, question.venueId) }
                .ifEmpty { listOf(UserTag(question.key, null, null, question.venueId)) }

        // Failures are only printed; the finally block still clears the flag and closes the
        // editor.
        try {
            UserPreferencesRepository.postUserTagsAndRefreshCache(userTags, venueId)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            savingChanges = false
            dismissEditPreferences()
        }
    }

    private val _editPreferencesDiscardChanges: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()
    val editPreferencesDiscardChanges: LiveData<Event<Unit>> = _editPreferencesDiscardChanges

    fun dismissEditPreferences() {
        _editPreferencesDiscardChanges.postValue(Event(Unit))
    }

    /**
     * If the comparison throws, the answers count as unmodified.
     */
    fun isAnswersModified(selectedAnswers: List<Answer>): Boolean = try {
        !selectedAnswers.deepEquals(originalAnswers)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * A required question is valid only when at least one answer is selected.
     */
    fun isAnswersValid(selectedAnswers: List<Answer>): Boolean = when {
        question.required -> selectedAnswers.any { it.isSelected }
        else -> true
    }
}
