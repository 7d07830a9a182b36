/*
 * Hosts the events screens in one container view and swaps child fragments in response to one-shot
 * events from a view model shared with the activity. It also drives a search bar inside an app
 * bar. onCreateView inflates the layout, titles the activity's action bar and wires the search
 * field's listeners. onActivityCreated then fetches the view model and subscribes observers, each
 * of which adds or replaces a child fragment on fragment_container with a back-stack entry and
 * shows or hides the app bar. A search press reveals the app bar with a circular animation and
 * then shows SearchFragment, and the search text is forwarded to the view model as it changes. The
 * host calls handleBackPressed, which pops one child entry and restores either the search bar or
 * the action bar depending on the view model's isEventsSearchShown flag.
 */
package com.renvodex.android.te2.events

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.events2.SelectedDateEvent
import com.renvodex.android.te2.events.fragment.CategoryData
import com.renvodex.android.te2.events.fragment.CategoryEventsListFragment
import com.renvodex.android.te2.events.fragment.EventsDetailsFragment
import com.renvodex.android.te2.events.fragment.EventsErrorFragment
import com.renvodex.android.te2.events.fragment.EventsListFragment2
import com.renvodex.android.te2.events.fragment.SearchFragment
import com.renvodex.android.te2.events.fragment.SelectedEventFragment
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.EventFilter

import java.util.Date

/**
 * The host creates this through newInstance and must route back presses to handleBackPressed for
 * child fragment navigation to unwind.
 */
class EventsModuleFragment : Fragment() {

    /**
     * These references are assigned when each child fragment is created and are not cleared, so a
     * non-null value only means the fragment was made once. Callers must also check isVisible to
     * know it is on screen.
     */
    private var eventsListFragment: EventsListFragment2? = null
    private var categoryEventsListFragment: CategoryEventsListFragment? = null
    private var searchFragment: SearchFragment? = null
    private var selectedEventFragment: SelectedEventFragment? = null
    private var eventsDetailsFragment: EventsDetailsFragment? = null

    /**
     * Read only by setupActivityToolbar, where its description becomes the action bar title if the
     * events list fragment also exists.
     */
    private var lastEventFilter: EventFilter? = null

    /**
     * Assigned in onActivityCreated; the search listeners and handleBackPressed read it, so they
     * throw UninitializedPropertyAccessException if they run before that point.
     */
    private lateinit var events2ViewModel: Events2ViewModel

    /**
     * Looked up in setupSearchToolbar and used only through safe calls, so a missing view just
     * makes the matching step a no-op.
     */
    private var eventsAppBar: AppBarLayout? = null

    private var eventSearchLayout: ConstraintLayout? = null
    private var eventSearchBack: ImageView? = null
    private var eventVoiceSearch: ImageView? = null
    private var eventSearchClear: ImageView? = null
    private var eventSearchEditText: EditText? = null
    private var searchToolbar: View? = null

    /**
     * Updates the date in place when the SelectedEventFragment found by tag is visible and is the
     * same instance held here, so picking dates repeatedly does not stack entries. Otherwise it
     * replaces the container with a new instance, tagged with the simple class name so the next
     * lookup can find it.
     */
    private val selectedDateCalendarObserver = EventObserver<Date> { date ->
        val selectedFrag = childFragmentManager.findFragmentByTag(SelectedEventFragment::class.java.simpleName)
            as SelectedEventFragment?
        if (selectedFrag != null && selectedFrag.isVisible && selectedEventFragment == selectedFrag) {
            selectedFrag.setNewDate(date)
        } else {
            selectedEventFragment = SelectedEventFragment.newInstance(date)
            childFragmentManager.beginTransaction()
                .addToBackStack(SelectedEventFragment::class.java.name)
                .replace(R.id.fragment_container, selectedEventFragment!!, SelectedEventFragment::class.java.simpleName)
                .commit()
        }
    }

    /**
     * Uses add rather than replace, so the fragment underneath stays in the container beneath the
     * details view. The app bar is hidden after commit because details is shown full screen.
     */
    private val onSelectedEventObserver = EventObserver<String> { eventId ->
        hideSoftKeyboard()
        // Default to the current date
        eventsDetailsFragment = EventsDetailsFragment.newInstance(eventId, Date())
        // The slide-in animation applies on entry and the slide-out on pop, so backing out of
        // details slides it away.
        childFragmentManager.beginTransaction()
            .addToBackStack(EventsDetailsFragment::class.java.name)
            .setCustomAnimations(android.R.anim.slide_in_left, 0, 0, android.R.anim.slide_out_right)
            .add(R.id.fragment_container, eventsDetailsFragment!!)
            .commit()
        eventsAppBar?.visibility = View.GONE
    }

    /**
     * Listener set upon pressing search icon so app bar layout animates in after the app bar is set to visible
     * This listener is then removed after the layout event occurs and circular reveal happens
     */
    private val onSearchEventObserver = EventObserver<Unit> {
        // Made visible first so that a layout pass follows and fires the listener below; the
        // reveal needs the toolbar to have real width and height.
        eventsAppBar?.visibility = View.VISIBLE
        eventsAppBar?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed before doing anything else so the reveal runs only once per search
                // press, even if later layouts change the app bar again.
                eventsAppBar?.removeOnLayoutChangeListener(this)
                // When search button pressed, launch reveal animation for events bar layout
                eventSearchEditText?.setText("") // clear edit text first
                // Reveals with isShow true, whose end callback focuses the field and shows
                // SearchFragment.
                circleReveal(R.id.events_search_toolbar, true)
            }
        })
    }

    /**
     * Hides the app bar and keyboard, then replaces the container with the category list so back
     * returns to the previous screen.
     */
    private val onSelectedCategoryObserver = EventObserver<CategoryData> { data ->
        eventsAppBar?.visibility = View.GONE
        hideSoftKeyboard()
        categoryEventsListFragment = CategoryEventsListFragment.newInstance(data)
        childFragmentManager.beginTransaction()
            .addToBackStack(CategoryEventsListFragment::class.java.name)
            .replace(R.id.fragment_container, categoryEventsListFragment!!)
            .commit()
    }

    //TODO Implement this
    private val onCategoryFragmentSetTitleObserver = EventObserver<String> {
        // The string payload is ignored; the event only hides the app bar and the keyboard.
        eventsAppBar?.visibility = View.GONE
        hideSoftKeyboard()
    }

    /**
     * The back-stack entry is a literal name and no field holds this fragment, so
     * handleBackPressed matches none of its cases while the error screen shows.
     */
    private val showErrorLoadingEventsObserver = EventObserver<Unit> {
        childFragmentManager.beginTransaction()
            .addToBackStack("EventsErrorFragment")
            .replace(R.id.fragment_container, EventsErrorFragment.newInstance())
            .commit()
    }

    /**
     * Same as the event-selected path, but it replaces the current fragment instead of adding over
     * it. It also passes the date carried by the event rather than today.
     */
    private val onSelectedDateSelectedEventObserver = EventObserver<SelectedDateEvent> { selectedDateEvent ->
        hideSoftKeyboard()
        eventsDetailsFragment = EventsDetailsFragment.newInstance(
            selectedDateEvent.eventId,
            selectedDateEvent.dateSelected
        )
        childFragmentManager.beginTransaction()
            .addToBackStack(EventsDetailsFragment::class.java.name)
            .setCustomAnimations(android.R.anim.slide_in_left, 0, 0, android.R.anim.slide_out_right)
            .replace(R.id.fragment_container, eventsDetailsFragment!!)
            .commit()
        eventsAppBar?.visibility = View.GONE
    }

    private val eventsListObserver = Observer<List<CompleteEvent>?> { // the repository posts null for a failed load
        // Any non-null list, including an empty one, leads to showing the list fragment; a null
        // from a failed load is skipped.
        it?.let { showEventsListFragment() } //TODO Handle empty list-empty view (probably don't call this if it's empty)
    }

    /**
     * Acts only when the search field currently has focus. Focus is moved to the search layout
     * after clearFocus so that it does not fall straight back onto the edit text.
     */
    private val showFullCategoryListObserver = EventObserver<Unit> {
        if (eventSearchEditText != null) {
            // Hide the keyboard if we select a category
            if (eventSearchEditText!!.hasFocus()) {
                hideSoftKeyboard()
                eventSearchEditText!!.clearFocus()
                eventSearchLayout?.requestFocus()
            }
        }
    }

    /**
     * setupActivityToolbar runs here before the view model exists, which works because it reads
     * only fields and the activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_events_module, container, false)
        setupActivityToolbar()
        setupSearchToolbar(view)
        return view
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered again when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Need to use the Activity's ViewModel instance
        events2ViewModel = ViewModelProviders.of(requireActivity()).get(Events2ViewModel::class.java)

        events2ViewModel.onEventSelectedLiveData.observe(viewLifecycleOwner, onSelectedEventObserver)
        events2ViewModel.selectedCalendarDate.observe(viewLifecycleOwner, selectedDateCalendarObserver)
        events2ViewModel.onSearchPressedLiveData.observe(viewLifecycleOwner, onSearchEventObserver)
        events2ViewModel.onSelectedCategoryLiveData.observe(viewLifecycleOwner, onSelectedCategoryObserver)
        events2ViewModel.categoryEventsListFragmentShowTitleLiveData.observe(viewLifecycleOwner, onCategoryFragmentSetTitleObserver)
        events2ViewModel.showErrorLoadingEventsLiveData.observe(viewLifecycleOwner, showErrorLoadingEventsObserver)
        events2ViewModel.onSelectedDateEventSelectedLiveData.observe(viewLifecycleOwner, onSelectedDateSelectedEventObserver)
        events2ViewModel.eventsListLiveData.observe(viewLifecycleOwner, eventsListObserver)
        events2ViewModel.userWantsToSeeFullCategoryList.observe(viewLifecycleOwner, showFullCategoryListObserver)
        // Reset on each view creation so back handling starts in the non-search mode until
        // showSearchFragment sets it.
        events2ViewModel.isEventsSearchShown = false


        //TODO Listen for successful event loads here, and finish set-up. Loading, success and failures
    }

    /**
     * The title is the filter description only when the events list fragment exists and the
     * description is non-null; for example, with no list fragment yet, the default string is used
     * even if a filter is set. AppCompat activities use the support action bar, and other
     * activities use the framework one on Lollipop and above. The method returns silently when
     * detached.
     */
    internal fun setupActivityToolbar() {
        val activity = activity
        if (activity == null) {
            return
        } else {
            if (activity is AppCompatActivity) {
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    val actionBarTitle = lastEventFilter?.filterDescription
                    if (eventsListFragment != null && actionBarTitle != null) {
                        actionBar.title = actionBarTitle
                    } else {
                        actionBar.title = getString(R.string.events_and_activities)
                    }
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val actionBar = activity.actionBar // FIXME How do I prevent this from showing
                if (actionBar != null) {
                    val actionBarTitle = lastEventFilter?.filterDescription
                    if (eventsListFragment != null && actionBarTitle != null) {
                        activity.actionBar!!.setTitle(actionBarTitle)
                    } else {
                        activity.actionBar!!.setTitle(R.string.events_and_activities)
                    }
                    activity.actionBar!!.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
    }

    /**
     * Fragments less neatly managed than I would like; add as necessary
     * @return true if the backstack has been successfully moved, else false
     */
    fun handleBackPressed(): Boolean {
        // Cases are checked in a fixed order and the first visible fragment wins; each pops
        // exactly one child entry and returns true. Details must come first because it is added
        // over another fragment, which can still report isVisible underneath it. Returning false
        // lets the caller handle the back press itself.
        return when {
            eventsDetailsFragment != null && eventsDetailsFragment!!.isVisible -> {
                childFragmentManager.popBackStack()
                when {
                    // If search was active before details opened, the search bar comes back
                    // instead of the titled action bar.
                    events2ViewModel.isEventsSearchShown -> {
                        showEventsSearchBar()
                        true
                    }
                    else -> {
                        setupActivityToolbar()
                        true
                    }
                }
            }
            searchFragment != null && searchFragment!!.isVisible -> {
                childFragmentManager.popBackStack()
                // Leaving search clears the flag and hides the app bar, so later back presses
                // restore the action bar title.
                events2ViewModel.isEventsSearchShown = false
                eventsAppBar?.visibility = View.GONE
                setupActivityToolbar()
                true

            }
            selectedEventFragment != null && selectedEventFragment!!.isVisible -> {
                childFragmentManager.popBackStack()
                when {
                    events2ViewModel.isEventsSearchShown -> {
                        showEventsSearchBar()
                        true
                    }
                    else -> {
                        setupActivityToolbar()
                        true
                    }
                }

            }
            // Returning from a category list shows the search bar and asks the view model to load
            // the categories again.
            categoryEventsListFragment != null && categoryEventsListFragment!!.isVisible -> {
                childFragmentManager.popBackStack()
                showEventsSearchBar()
                events2ViewModel.getEventsCategoryLiveData()
                true
            }
            else -> false
        }
    }

    /**
     * Visibility here uses the same check as handleBackPressed, so these queries agree with how
     * back will be handled.
     */
    fun isEventDetailsFragmentShown(): Boolean {
        return eventsDetailsFragment != null && eventsDetailsFragment!!.isVisible
    }

    fun isEventsSearchFragmentShown(): Boolean {
        return (searchFragment != null && searchFragment!!.isVisible)
    }

    fun isEventsCategoriesFragmentShown(): Boolean {
        return (categoryEventsListFragment != null && categoryEventsListFragment!!.isVisible)
    }

    fun getSelectedFilters(): Set<EventFilter>? {
        return null
    }

    /**
     * Only wires views and listeners; the listeners call the view model, so they depend on
     * onActivityCreated having run first.
     */
    private fun setupSearchToolbar(rootView: View) {
        eventsAppBar = rootView.findViewById(R.id.events_app_bar)
        searchToolbar = rootView.findViewById(R.id.events_search_toolbar)
        eventSearchLayout = rootView.findViewById(R.id.event_search_layout)
        eventSearchBack = rootView.findViewById(R.id.event_search_back)
        eventVoiceSearch = rootView.findViewById(R.id.event_voice_search)
        eventSearchClear = rootView.findViewById(R.id.event_search_clear)
        eventSearchEditText = rootView.findViewById(R.id.event_search_edit_text)

        // Clearing the text programmatically, as the search-press and clear-button paths do, also
        // goes through this watcher.
        eventSearchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Show or hide clear button
                if (eventSearchEditText?.text.toString().isEmpty()) {
                    eventSearchClear?.visibility = View.GONE
                    eventVoiceSearch?.visibility = View.VISIBLE
                    events2ViewModel.hideSearchResults()
                } else {
                    eventSearchClear?.visibility = View.VISIBLE
                    eventVoiceSearch?.visibility = View.GONE
                }
                events2ViewModel.searchEvents(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Done drops focus and the keyboard, then searches the full text again. Returning false
        // lets the IME's default handling of the action continue.
        eventSearchEditText?.setOnEditorActionListener { v, actionId, event ->
            // Done button pressed
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                eventSearchEditText?.clearFocus()
                hideSoftKeyboard()
                events2ViewModel.searchEvents(eventSearchEditText?.text.toString())
            }
            false
        }

        // toggleSoftInput flips the keyboard's current state, so gaining focus shows it when
        // hidden; losing focus does nothing here.
        eventSearchEditText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val mgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (hasFocus && mgr != null)
                (mgr as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Goes through the activity's back handling rather than popping anything directly.
        eventSearchBack?.setOnClickListener {
            hideSoftKeyboard()
            activity?.onBackPressed()
        }
        eventVoiceSearch?.setOnClickListener {
            startVoiceRecognitionActivity() // REQUEST CODE AT END OF CLASS
        }
        // setText("") already triggers the watcher's empty branch, which hides results; the
        // explicit call repeats that.
        eventSearchClear?.setOnClickListener {
            eventSearchEditText?.setText("")
            events2ViewModel.hideSearchResults()
        }
    }

    /**
     * Shows the bar without the reveal animation. The focus request triggers the focus listener,
     * which toggles the keyboard.
     */
    private fun showEventsSearchBar() {
        eventsAppBar?.visibility = View.VISIBLE
        searchToolbar?.visibility = View.VISIBLE
        eventSearchEditText?.requestFocus()
        //TODO circular reveal here, or showSearchFragment() called herein

    }

    /**
     * The flag is set and the categories are requested even when this fragment is not visible;
     * only the transaction is skipped then. It uses SearchFragment.instance instead of creating a
     * new one.
     */
    private fun showSearchFragment() {
        events2ViewModel.isEventsSearchShown = true //shows search bar instead of cat buttons
        events2ViewModel.getEventsCategoryLiveData()
        searchFragment = SearchFragment.instance
        if (isVisible) {
            childFragmentManager.beginTransaction()
                .addToBackStack(SearchFragment::class.java.name)
                .replace(R.id.fragment_container, searchFragment!!)
                .commit()
        }
    }

    /**
     * Created lazily and reused. The isAdded guard keeps repeated list emissions from pushing
     * duplicate back-stack entries.
     */
    private fun showEventsListFragment() {
        //TODO Pretty sure we don't need to distinguish between when we have a filter vs not
        //TODO However don't think we are clearing an event category filter on exiting list
        if (eventsListFragment == null) {
            eventsListFragment = EventsListFragment2.newInstance()
        }
        if (eventsListFragment!!.isAdded) {
            return
        }
        childFragmentManager.beginTransaction()
            .addToBackStack(EventsListFragment2::class.java.name)
            .replace(R.id.fragment_container, eventsListFragment!!, EventsListFragment2::class.java.name)
            .commit()
    }

    /**
     * Uses the window token of this fragment's root view; flag 0 hides the keyboard without
     * conditions.
     */
    private fun hideSoftKeyboard() {
        //TODO I don't think there is any circumstance in which we do not want the keyboard hidden
        //TODO whenever exiting a view, make sure we hide the keyboard because since the search cat bar
        //TODO and keyboard are now one view, there's no need to ever show the cat bar while the keyboard is up

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    // Create an intent that can start the Speech Recognizer activity.
    private fun startVoiceRecognitionActivity() {
        // Asks for free-form dictation with a prompt, so results come back as plain phrases suited
        // to a search query.
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).also {
            it.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            it.putExtra(RecognizerIntent.EXTRA_PROMPT, resources.getString(R.string.event_voice_search))
        }

        // Start the activity, the intent will be populated with the speech text
        startActivityForResult(speechIntent, REQUEST_CODE)

    }

    /**
     * Only our request code with RESULT_OK is handled. Results arrive ordered by recognizer
     * confidence, so index 0 is the best guess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Populate the wordsList with the String values the recognition engine thought it heard
            val matches: ArrayList<String>? = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.isNotEmpty()) {
                // Setting the text fires the text watcher, so the spoken phrase is searched right
                // away.
                val spokenText = matches[0]
                // Put the spoken text into the search field
                eventSearchEditText?.setText(spokenText)
                // Set EditText cursor at end of the text
                eventSearchEditText?.let { it.setSelection(it.text.length) }
            }
        }
        // Called for every result so other request codes still reach the base handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Animate the actual magnifying glass press to triggering events appbar animation
     * Search fragment will also be shown on SearchButton Pressed
     */
    internal fun circleReveal(viewID: Int, isShow: Boolean) {
        // get the center for the clipping circle
        val activity = requireActivity()
        // Looked up in the activity's view hierarchy rather than this fragment's view.
        val myView = activity.findViewById<View>(viewID)
        // The center sits one overflow-button width in from the right edge. For example, a 1080 px
        // wide view with a 144 px dimen gives x = 936, and y is half the height.
        val xCoordinate =
            myView.width - resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material)
        val yCoordinate = myView.height / 2

        // Showing grows the radius from 0 to x, and hiding shrinks it from x to 0. A radius of x
        // reaches the view's left edge from the center.
        val animator = if (isShow)
            ViewAnimationUtils.createCircularReveal(
                myView,
                xCoordinate, yCoordinate, 0f, xCoordinate.toFloat()
            )
        else
            ViewAnimationUtils.createCircularReveal(
                myView,
                xCoordinate, yCoordinate, xCoordinate.toFloat(), 0f
            )
        // In milliseconds.
        animator.duration = 220
        // Only the show path acts at the end, moving focus and switching to SearchFragment; the
        // hide path runs no follow-up.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isShow) {
                    super.onAnimationEnd(animation)
                    eventSearchEditText?.requestFocus()
                    // Show the SearchFragment, not the categories
                    showSearchFragment()
                }
            }
        })

        // make the view visible and start the animation
        if (isShow) {
            // The view must be visible before the reveal starts, or the animation would not be
            // seen; the hide path leaves visibility unchanged.
            myView.visibility = View.VISIBLE
        }

        // start the animation
        animator.start()
    }

    companion object {
        const val TAG = "EventsModuleFragment"

        /**
         * Pairs the speech intent launch with its result in onActivityResult.
         */
        private const val REQUEST_CODE = 5678

        /**
         * Attaches an empty arguments bundle; nothing is read from it in this class.
         */
        fun newInstance(): EventsModuleFragment {
            val fragment = EventsModuleFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
