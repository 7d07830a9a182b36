/*
 * Shows a user-preferences panel that starts hidden, binds to an activity-scoped view model when
 * attached, and switches between loading, empty and list states. setUserPreferences stores each
 * incoming list and picks a state from it, and setupViews makes the same choice again on attach
 * from the stored list, so data delivered before attachment is still shown. On every activity
 * resume the panel becomes visible and, while bound, shows the loading state. Detaching
 * unregisters the lifecycle observer and drops the view model.
 */
package te2.io.userpreferences.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.UserPreference
import io.te2.usercore.UserPreferencesAccountPlugin
import java.util.Locale
import te2.io.userpreferences.R
import te2.io.userpreferences.adapter.UserPreferencesAdapter
import te2.io.userpreferences.viewmodel.UserPreferencesPluginViewModel

class UserPreferencesPluginView : ConstraintLayout, UserPreferencesAccountPlugin {



    /**
     * Null before attach and after detach, so every callback reaches it by safe call and does
     * nothing while unbound.
     */
    internal var userPreferencesPluginViewModel: UserPreferencesPluginViewModel? = null
    private var adapter: UserPreferencesAdapter? = null
    /**
     * Last list given to setUserPreferences, kept so setupViews can render it on a later attach.
     */
    private var userPreferencesList: List<UserPreference>? = null


    private var activityLifecycle: Lifecycle? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                visibility = View.VISIBLE
                // The non-null check limits the loading state to the span between attach and
                // detach.
                userPreferencesPluginViewModel?.let { showLoading() }
            }
            else -> {}
        }
    }

    constructor(context: Context) : super(context) {
        // Stays hidden until the first ON_RESUME seen by lifecycleObserver.
        visibility = View.GONE
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        visibility = View.GONE
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Log.d(TAG, "onAttachedToWindow()")

        context?.let {
            // The cast requires the view to be inflated with a FragmentActivity context and throws
            // ClassCastException otherwise.
            val activity = it as FragmentActivity

            val viewModelProvider = ViewModelProviders.of(activity)
            userPreferencesPluginViewModel = viewModelProvider.get(UserPreferencesPluginViewModel::class.java)

            activityLifecycle = activity.lifecycle
            // A lifecycle registry replays events up to its current state to a new observer, so
            // attaching to an already resumed activity runs ON_RESUME here (visible, loading)
            // before setupViews replaces the loading state.
            activityLifecycle?.addObserver(lifecycleObserver)
        }
        setupViews()
    }

    override fun onDetachedFromWindow() {
        // Unregister before the lifecycle reference is cleared, or the activity keeps calling back
        // into a detached view.
        activityLifecycle?.removeObserver(lifecycleObserver)

        activityLifecycle = null
        userPreferencesPluginViewModel = null
        super.onDetachedFromWindow()

        Log.d(TAG, "onDetachedFromWindow()")
    }

    private fun setupViews() {

        findViewById<View>(R.id.no_preferences_view).findViewById<View>(R.id.no_preferences_add_preferences).setOnClickListener {
            userPreferencesPluginViewModel?.launchPreferencesActivity(context)
        }

        // A new adapter is built on each attach, and taps on an item pass its Question to the view
        // model.
        adapter = UserPreferencesAdapter { question: Question ->
            userPreferencesPluginViewModel?.launchEditPreferenceFragment(question)
        }

        val userPreferencesList = this.userPreferencesList

        // all() is true for an empty list, and a null list yields null, which the isNullOrEmpty
        // check covers.
        val allPreferencesSetToNone = userPreferencesList?.all {
            // Case-insensitive: "None" and "NONE" both count, but a null preferenceValue does not,
            // so one null-valued item is enough to show the list.
            it.preferenceValue?.lowercase(Locale.getDefault()) == "none"
        }

        if (userPreferencesList.isNullOrEmpty() || allPreferencesSetToNone == true) {
            showNoPreferencesView()
        } else {
            adapter?.setData(userPreferencesList)
            showPreferencesView()
            findViewById<RecyclerView>(R.id.user_preferences_recycler_view).visibility = View.VISIBLE
        }

        findViewById<RecyclerView>(R.id.user_preferences_recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.user_preferences_recycler_view).adapter = adapter

    }



    internal fun showLoading() {
        findViewById<View>(R.id.preferences_view).visibility = GONE
        findViewById<View>(R.id.no_preferences_view).visibility = GONE
        findViewById<FrameLayout>(R.id.loading_View).visibility = VISIBLE
    }

    private fun showPreferencesView() {
        findViewById<View>(R.id.no_preferences_view).visibility = GONE
        findViewById<View>(R.id.preferences_view).visibility = VISIBLE
        findViewById<FrameLayout>(R.id.loading_View).visibility = GONE
    }

    private fun showNoPreferencesView() {
        findViewById<View>(R.id.preferences_view).visibility = GONE
        findViewById<FrameLayout>(R.id.loading_View).visibility = GONE
        findViewById<View>(R.id.no_preferences_view).visibility = VISIBLE
    }

    /**
     * May run before attach, when adapter is still null and setData is skipped. The stored list is
     * then rendered by setupViews.
     */
    override fun setUserPreferences(userPreferencesList: List<UserPreference>?) {
        Log.d(TAG, "userPreferencesObserver got userPreferences size = ${userPreferencesList?.size}")
        this.userPreferencesList = userPreferencesList

        // orEmpty makes a null list count as all "none", so null and empty both lead to the
        // no-preferences view.
        val allPreferencesSetToNone = userPreferencesList.orEmpty().all {
            it.preferenceValue?.lowercase(Locale.getDefault()) == "none"
        }
        Log.d(TAG, "userPreferencesObserver allPreferencesSetToNone = $allPreferencesSetToNone")

        if (!userPreferencesList.isNullOrEmpty() && !allPreferencesSetToNone) {
            Log.d(TAG, "userPreferencesObserver showing Prefs View")
            adapter?.setData(userPreferencesList)
            showPreferencesView()
        } else {
            Log.d(TAG, "userPreferencesObserver showing No Prefs")
            showNoPreferencesView()
        }
    }

    companion object {
        private const val TAG = "UserPreferencesPluginV"
    }

}
