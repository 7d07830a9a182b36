/*
 * Collects the user's answers as tags and submits them, and publishes the question set to the
 * screen through LiveData. toggleSelectedPreference rebuilds the tag list for each changed
 * question, and submitUserPreferences posts that list and then reports analytics. The
 * get*Questions methods publish a Preferences value, or null when the venue load fails.
 * answeredPreferencesAreValid reads that published value back, so questions must be loaded before
 * validation means anything.
 */
package te2.io.userpreferences.sign_up

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.userpreferences.Preferences
import com.renvodex.te2.core.model.userpreferences.Question

import kotlinx.coroutines.launch

import te2.io.userpreferences.UserPreferencesAnalytics
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.models.UserTag

class PreferencesSignUpViewModel : ViewModel() {

    /**
     * Holds the accumulated tags for all answered questions; a question's own entries are the ones
     * whose tagKey equals that question's key.
     */
    private val userPreferencesList = mutableListOf<UserTag>()
    private val _onGetUserPreferencesLiveData = MutableLiveData<Event<Preferences?>>()
    val onGetUserPreferencesLiveData: LiveData<Event<Preferences?>> = _onGetUserPreferencesLiveData

    /**
     * Replacing rather than appending means repeated taps on one question never stack old tags;
     * only that question's entries change.
     */
    fun toggleSelectedPreference(question: Question) {

        // Remove the question's existing tags in preparation of adding the current ones
        userPreferencesList.removeAll {
            question.key == it.tagKey
        }

        // add the question's answer tags to the master list of user tags
        userPreferencesList.addAll(question.toTagsList())
    }

    fun submitUserPreferences(isMultiVenue: Boolean, onComplete: () -> Unit) {

        val venueId = if (isMultiVenue) {
            null // leave venueId null on multi venue submissions
        } else {
            UserPreferencesModule.venueId // otherwise submit venueId
        }

        // The completion callback runs whether the post succeeds or either step throws, so the
        // caller is always released; analytics run only after the post succeeded.
        viewModelScope.launch {
            try {
                UserPreferencesRepository.postUserTagsAndRefreshCache(userPreferencesList, venueId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                onComplete()
                return@launch
            }

            try {
                Log.w("PreferencesSignUp", "tag submission success")
                if (isMultiVenue) {
                    UserPreferencesAnalytics.reportBrandPreferencesSubmitted()
                } else {
                    UserPreferencesAnalytics.reportVenuePreferencesSubmitted()
                }
                onComplete()
            } catch (ex: Exception) {
                ex.printStackTrace()
                onComplete()
            }
        }
    }

    fun answeredPreferencesAreValid(): Boolean {
        // Validation passes when no value has been published, or when the Preferences or its
        // questions are null; a required question fails when its answers are null or none is
        // selected.
        _onGetUserPreferencesLiveData.value?.peekContent()?.questions?.let { questions ->
            questions.forEach {
                if (it.required) {
                    if (it.answers?.any { answer -> answer.isSelected } != true) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun isUserPreferencesEmpty(): Boolean {
        return userPreferencesList.isNullOrEmpty()
    }

    fun getCustomerQuestions() {
        _onGetUserPreferencesLiveData.value = Event(UserPreferencesModule.getPreferencesCustomerData())
    }

    fun getVenueQuestions() {
        viewModelScope.launch {
            try {
                // A failed venue load publishes Event(null), so observers still receive a result.
                _onGetUserPreferencesLiveData.value = Event(UserPreferencesModule.getPreferencesVenueData(UserPreferencesModule.venueId))
            } catch (ex: Exception) {
                ex.printStackTrace()
                _onGetUserPreferencesLiveData.value = Event(null)
            }
        }
    }
}
