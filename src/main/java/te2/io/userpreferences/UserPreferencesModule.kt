/*
 * Keeps process-wide state for the user-preferences feature in a singleton coroutine scope. init
 * copies the venue id, auth token, auth manager and configs from the supplied config, and it must
 * run before any member that reads those lateinit fields. Assigning dataRetriever starts a
 * background venue fetch that sets the venue time zone and may switch the current venue, and each
 * real venue change is passed on to UserPreferencesRepository. Preference reads take screen flows
 * from the repository and flatten them through convertScreenFlowToQuestions into ordered questions
 * and answers, while in-venue flags are kept per venue id.
 */
package te2.io.userpreferences

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.userpreferences.Answer
import com.renvodex.te2.core.model.userpreferences.Preferences
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.UserPreference
import com.renvodex.te2.core.network.BaseModuleConfig

import java.util.TimeZone

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.sign_up.PreferencesSignUpActivity

object UserPreferencesModule : CoroutineScope {

    private val job: CompletableJob = Job()
    /**
     * Every coroutine launched from this object runs on the Default background pool as a child of
     * this one shared job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    internal lateinit var moduleConfig: UserPreferencesConfig
    internal lateinit var authManager: AuthManager
    internal lateinit var baseModuleConfig: BaseModuleConfig
    private var authToken = ""
    internal lateinit var venueId: String
    internal lateinit var application: Application
    /**
     * Keys are venue ids, and a venue missing from the map counts as not in venue.
     */
    private val inVenueMap: MutableMap<String, Boolean> = mutableMapOf()
    const val FLOW_KEY = "user-preferences"

    private const val TAG = "UserPreferencesModule"

    /**
     * The getter throws IllegalStateException until dataRetriever is set. The value stays the
     * device default until the fetch launched by that setter finishes, so a read right after
     * assigning the retriever can still return the default.
     */
    var currentVenueTimeZone: TimeZone = TimeZone.getDefault()
        get() {
            if (dataRetriever == null) {
                throw IllegalStateException("please set dataRetriever first")
            }
            return field
        }
        internal set

    // Source of the user profile and the current venue
    interface UserPreferencesModuleAppRepositoryBridge {
        fun getUserProfile(): Task<User?>

        suspend fun fetchVenue(): Venue?
    }

    var dataRetriever: UserPreferencesModuleAppRepositoryBridge? = null
        set(value) {
            field = value
            // The fetch runs asynchronously. A null retriever, or a null venue from fetchVenue,
            // leaves the time zone and the venue untouched. setCurrentVenue reads the lateinit
            // venueId, so init must already have run.
            launch {
                value?.fetchVenue()?.let {
                    // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
                    currentVenueTimeZone = TimeZone.getTimeZone(it.timeZone)
                    setCurrentVenue(it.id)
                }
            }
        }

    /**
     * This is true only after setInVenue(true, id) was called with the id that is current now.
     */
    fun isUserInVenue(): Boolean = isInVenue(venueId)

    fun getVenueId(): String = venueId

    /**
     * With no retriever set, this returns a task that has already failed, so callers handle a
     * single failure path instead of a null.
     */
    fun getGetUserTask() = dataRetriever?.getUserProfile() ?: Tasks.forException(IllegalStateException("Data retriever is null"))

    fun init(application: Application, moduleConfig: UserPreferencesConfig) {
        this.application = application
        UserPreferencesModule.moduleConfig = moduleConfig
        baseModuleConfig = UserPreferencesModule.moduleConfig.baseModuleConfig
        venueId = UserPreferencesModule.moduleConfig.baseModuleConfig.venueId
        // A null token is stored as an empty string.
        authToken = UserPreferencesModule.moduleConfig.authToken ?: ""
        authManager = UserPreferencesModule.moduleConfig.authManager
    }

    fun setCurrentVenue(venueId: String) {
        val oldId = this.venueId
        this.venueId = venueId
        // The repository is told only when the id really changes. For example, setting "A" while
        // "A" is current sends nothing.
        if (oldId != venueId) {
            UserPreferencesRepository.onVenueChanged(venueId)
        }
    }

    suspend fun venuePreferencesExist(venueId: String): Boolean {
        // Any venue other than the current one returns false without a repository call.
        if (venueId != this.venueId) return false
        return UserPreferencesRepository.getScreenFlowsByVenueAsync(venueId) != null
    }

    suspend fun customerPreferencesExist(): Boolean {
        return UserPreferencesRepository.customerPreferencesExist()
    }

    // get preferences for the venue
    suspend fun getPreferencesVenueData(venueId: String, selectAnswers: Boolean = true): Preferences {
        val venueScreenFlowResponse = UserPreferencesRepository.getScreenFlowsByVenueAsync(venueId)
        // For a venue other than the current one, the flow is still fetched and its first-screen
        // texts are used, but the question list is empty.
        val questions = if (venueId == this.venueId) convertScreenFlowToQuestions(venueScreenFlowResponse, selectAnswers) else listOf()


        // These texts come from index 0 of the screens as received, not from the screen with the
        // lowest screenOrder.
        val screenTitle = venueScreenFlowResponse?.screens?.let {
            if (it.isNotEmpty()) {
                it[0].descriptionText
            } else null
        }
        val descriptionTitle = venueScreenFlowResponse?.screens?.let {
            if (it.isNotEmpty()) {
                it[0].descriptionTitle
            } else null
        }

        return Preferences(
            descriptionText = descriptionTitle,
            descriptionTitle = screenTitle,
            questions = questions
        )
    }

    // get preferences for the customer
    fun getPreferencesCustomerData(selectAnswers: Boolean = true): Preferences {
        // This reads the LiveData's current value synchronously. If nothing has been loaded yet,
        // the result has null texts and no questions.
        val customerScreenFlowResponse = UserPreferencesRepository.customerScreenFlowLiveData.value

        val screenTitle = customerScreenFlowResponse?.screens?.let {
            if (it.isNotEmpty()) {
                it[0].descriptionText
            } else null
        }

        val descriptionTitle = customerScreenFlowResponse?.screens?.let {
            if (it.isNotEmpty()) {
                it[0].descriptionTitle
            } else null
        }

        val questions: List<Question> = convertScreenFlowToQuestions(
            UserPreferencesRepository.customerScreenFlowLiveData.value,
            selectAnswers
        )

        return Preferences(
            descriptionText = descriptionTitle,
            descriptionTitle = screenTitle,
            questions = questions
        )

    }

    /**
     * Screens are sorted by screenOrder and each screen's tags by displayOrder, and every tag
     * becomes one Question. For example, a screen with order 2 holding tag A and a screen with
     * order 1 holding B (display 2) and C (display 1) give C, B, A. sortedBy is stable, so ties
     * keep their input order.
     */
    fun convertScreenFlowToQuestions(
        screenFlow: ScreenFlow?,
        selectAnswers: Boolean = true
    ): List<Question> {
        val questions = mutableListOf<Question>()

        screenFlow?.screens?.sortedBy { it.screenOrder }?.forEach { screen ->
            val tagsList = screen.tags.sortedBy { it.displayOrder }
            tagsList.forEach { tag ->
                val answersList = mutableListOf<Answer>()

                // A tag with no definition or no values still yields a Question, with empty
                // answers and null label, title and type.
                tag.tagDefinition?.values?.sortedBy { it.displayOrder }?.forEach { tagValue ->
                    answersList.add(
                        Answer(
                            key = tagValue.tagValueKey,
                            label = tagValue.label,
                            displayOrder = tagValue.displayOrder,
                            isSelected = selectAnswers && tag.userTags?.lastOrNull {
                                // An answer is selected when any of the tag's userTags carries
                                // this value key. If selectAnswers is false, every answer is
                                // unselected.
                                it.tagValue == tagValue.tagValueKey
                            } != null
                        )
                    )
                }
                questions.add(
                    Question(
                        key = tag.tagDefinitionKey,
                        label = tag.tagDefinition?.label,
                        title = tag.tagDefinition?.title,
                        questionType = tag.tagDefinition?.type,
                        required = tag.required,
                        displayOrder = tag.displayOrder,
                        venueId = tag.tagDefinition?.venueId,
                        answers = answersList
                    )
                )
            }
        }

        return questions
    }

    fun launchPreferencesActivity(context: Context, isMultiVenue: Boolean) {
        val intent = PreferencesSignUpActivity.createIntent(context, isMultiVenue)
        // NEW_TASK lets startActivity work from a non-Activity context, such as the application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun incompleteUserPreferencesDismissed(isCompleteNowClicked: Boolean, context: Context) {
        return UserPreferencesRepository.incompleteUserPreferencesDismissed(isCompleteNowClicked, context)
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        // A later call for the same venue overwrites the earlier flag.
        this.inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String): Boolean {
        return this.inVenueMap[venueId] == true
    }

    suspend fun getVenueUserPreferences(): List<UserPreference> {
        Log.d(TAG, "getVenueUserPreferences()")
        val userTags: List<UserPreference>
        // The brand-level flag picks the customer screen flow over the current venue's flow. Both
        // branches build questions with no answers selected before handing them to the repository
        // for formatting.
        if (UserPreferencesRepository.isBrandLevelPreferences) {
            val customerResult = UserPreferencesRepository.getScreenFlowsByCustomerAsync()
            val questions = convertScreenFlowToQuestions(customerResult, selectAnswers = false)
            userTags = UserPreferencesRepository.formatUserPreferencesList(questions)
        } else { // venue level prefs.
            val venueResult = UserPreferencesRepository.getScreenFlowsByVenueAsync(venueId)
            val questions = convertScreenFlowToQuestions(venueResult, selectAnswers = false)
            userTags = UserPreferencesRepository.formatUserPreferencesList(questions)
        }
        return userTags
    }

}
