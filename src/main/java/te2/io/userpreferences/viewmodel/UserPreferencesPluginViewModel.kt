package te2.io.userpreferences.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.UserPreference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import te2.io.userpreferences.UserPreferencesAnalytics
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.UserPreferencesRepository
import kotlin.coroutines.CoroutineContext

class UserPreferencesPluginViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    companion object {
        private const val TAG = "UserPreferencesPluginVM"
        /**
         * Kept in the companion object, so it outlives any single ViewModel and holds for the
         * whole process. A recreated screen therefore still remembers that the Me section was seen
         * for a venue.
         */
        private val hasSeenMeSectionMap = mutableMapOf<String, Boolean>()

        /**
         * Call when customer visits the Me section.
         * The notification badge will not be displayed after for remainder of the session.
         */
        fun hasSeenMeSection(venueId: String) {
            hasSeenMeSectionMap[venueId] = true
        }
    }

    /**
     * The job only backs this class's own CoroutineScope context; the checks in this class launch
     * on viewModelScope instead.
     */
    val job: CompletableJob = Job()

    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val _launchEditPreferenceFragmentLiveData = MutableLiveData<Event<Question>>()
    val launchEditPreferenceFragmentLiveData: LiveData<Event<Question>> = _launchEditPreferenceFragmentLiveData

    /**
     * The initial value is read from the repository once at construction. The setter writes the
     * repository first, so other readers of the shared flag see the change as well.
     */
    var isBrandLevelPreferences: Boolean = UserPreferencesRepository.isBrandLevelPreferences
        set(value) {
            UserPreferencesRepository.isBrandLevelPreferences = value
            field = value
        }

    /**
     * Indicates if an error was thrown while posting preference updates.
     */
    val errorOnPostPreferencesOccurredLiveData: LiveData<Event<Boolean>> =
            UserPreferencesRepository.errorOnPostPreferencesOccurredLiveData

    /**
     * Indicates preferences plugin notification state has changed.
     */
    val notifyDataSetPluginChangedLiveData: LiveData<Event<Boolean>> =
            UserPreferencesRepository.notifyDataSetPluginChangedLiveData

    private val showNotificationBadgeMutableLiveData = MutableLiveData<Event<Boolean>>()
    val showNotificationBadgeLiveData: LiveData<Event<Boolean>> = showNotificationBadgeMutableLiveData

    private val showPreferencesSnackBarMutableLiveData = MutableLiveData<Event<Boolean>>()
    val showPreferencesSnackBarLiveData: LiveData<Event<Boolean>> = showPreferencesSnackBarMutableLiveData

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Both checks launch on viewModelScope, so they run asynchronously, are cancelled when the
     * ViewModel is cleared, and post their results after construction returns.
     */
    init {
        checkForEntitlements()
        checkMissingPreferences()
    }

    /**
     * Check to see if we should display the Me section notification badge.
     */
    fun checkForEntitlements() {
        viewModelScope.launch {
            val venueId = UserPreferencesModule.getVenueId()
            // A failing lookup is recorded and treated as "no unanswered questions", so the badge
            // can still appear through entitlements alone.
            val hasUnansweredQuestions = try {
                UserPreferencesRepository.hasUnansweredQuestions(venueId)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }

            // Do not display notification badge if customer has seen Me section in this session
            // Fail gracefully: catch exceptions and continue with false
            if (UserPreferencesRepository.isUserSignedIn() && hasSeenMeSectionMap[venueId] != true &&
                    (UserPreferencesRepository.hasEntitlements || hasUnansweredQuestions)) {
                // Only true is ever posted; when the conditions fail nothing is posted, so
                // observers keep whatever value they already hold.
                showNotificationBadgeMutableLiveData.postValue(Event(true))
            }
        }
    }

    /**
     * Logic used to determine if we should display the Preferences Snackbar when the app opens.
     * Nothing is posted unless the incomplete preferences notification should be shown
     * and the user is signed in; the posted value tells whether questions are unanswered.
     */
    fun checkMissingPreferences() {
        viewModelScope.launch {
            val venueId = UserPreferencesModule.getVenueId()
            // The same fallback as the badge check: an exception is recorded and the snackbar flag
            // becomes false rather than cancelling the coroutine.
            val hasUnansweredEntitlements =
                try { UserPreferencesRepository.hasUnansweredQuestions(venueId) } catch (e: Exception) { e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e); false }
            if (UserPreferencesRepository.shouldShowIncompletePreferencesNotification() && UserPreferencesRepository.isUserSignedIn()) {
                // The value is posted whether or not questions are unanswered, so observers must
                // read the payload rather than treating any emission as "show".
                showPreferencesSnackBarMutableLiveData.postValue(Event(hasUnansweredEntitlements))
            }
        }
    }

    /**
     * Launch the Preferences Activity.
     */
    fun launchPreferencesActivity(context: Context) {
        UserPreferencesAnalytics.reportAddPreferencesClicked()
        UserPreferencesModule.launchPreferencesActivity(context, isBrandLevelPreferences)
    }

    /**
     *  Fetch the users preferences for the given venue.
     */
    fun getVenueUserPreferencesAsync(): LiveData<List<UserPreference>?> {
        return liveData {
            try {
                val venueId = UserPreferencesModule.getVenueId()
                val screenFlows = UserPreferencesRepository.getScreenFlowsByVenueAsync(venueId)
                val questions = UserPreferencesModule.convertScreenFlowToQuestions(screenFlows)
                emit(formatUserPreferencesList(questions))
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure, null is emitted instead of an empty list, so observers can tell
                // an error apart from a venue with no preferences.
                emit(null)
            }
        }
    }

    /**
     * Launch the edit preferences fragment
     */
    fun launchEditPreferenceFragment(question: Question) {
        // The question is wrapped in an Event so the fragment is launched once and not again when
        // an observer re-subscribes.
        _launchEditPreferenceFragmentLiveData.postValue(Event(question))
        UserPreferencesAnalytics.reportEditPreferencesClicked()
    }

    /**
     * Was the user preferences API call empty.
     */
    fun isCustomerUserPreferencesAPICallEmpty() = UserPreferencesRepository.isCustomerUserPreferencesAPICallEmpty

    /**
     * Was the user preferences API call empty.
     */
    fun isVenueUserPreferencesAPICallEmpty() = UserPreferencesRepository.isVenueUserPreferencesAPICallEmpty

    /**
     * Format questions into user preference items, joining the selected answer labels.
     */
    private fun formatUserPreferencesList(questions: List<Question>?): List<UserPreference> {
        val userPreferenceList = arrayListOf<UserPreference>()
        // A null question list produces an empty result rather than an error.
        questions?.forEach { question ->
            val answer = if (question.answers.none { it.isSelected }) {
                "None"
            } else {
                var answerString = ""
                question.answers.forEach { answer ->
                    if (answer.isSelected) {
                        answerString = "$answerString${answer.label}, "
                    }
                }
                // Each selected label was appended with a trailing ", ", so dropping the last two
                // characters removes only the final separator. For labels "A" and "B" the string
                // "A, B, " becomes "A, B". The "None" branch guarantees at least one selection
                // here, so the string is never shorter than two characters.
                answerString.substring(0, answerString.length - 2)
            }

            userPreferenceList.add(UserPreference(
                    preferenceTitle = question.title,
                    preferenceValue = answer,
                    question = question))
        }
        return userPreferenceList
    }

    fun errorOnPostPreferencesDismissed() {
        UserPreferencesRepository.errorOnPostPreferencesDismissed()
    }
}
