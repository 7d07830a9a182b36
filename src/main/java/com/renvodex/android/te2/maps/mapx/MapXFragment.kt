/*
 * Runs a map screen of points of interest with a bottom-sheet list, a search toolbar, a peek card
 * for the selected point and a recenter button. State that must outlive the view sits in view
 * models shared with the activity: mapsModuleViewModel feeds the map its point lists, user
 * position, map image and location on/off, while poiListFragmentViewModel holds the query and the
 * searchActivated and seeResultsOnMap flags. onViewCreated wires the map and builds the
 * bottom-sheet delegate, onActivityCreated adds the search and wait-time observers and restores
 * the search mode, and onPause and onResume save and reapply the map scale and centre.
 * deactivateSearch, activateSearch and activateSeeOnMap switch between browsing, typing a search
 * and showing search results on the map. Nearly every view lookup goes through getView()!!, so
 * these methods must only run while the fragment has a view.
 */
package com.renvodex.android.te2.maps.mapx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.perf.FirebasePerformance
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.view.MapView
import com.renvodex.android.te2.maps.view.PoiListFragmentViewModel
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.hasWaitTime
import com.renvodex.te2.core.util.KeyboardUtils
import io.te2.poi.MapsModuleListener
import io.te2.poi.PoiModuleViewModel
import io.te2.poi.adapter.PoiListAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Acts as its own CoroutineScope: coroutines run on the main thread under job, which onDestroy
 * cancels, so they live as long as the fragment rather than its view.
 */
class MapXFragment : Fragment(R.layout.fragment_map_x), CoroutineScope {

    companion object {

        const val SCREEN_MAP_ANALYTICS_TAG = "POIMap"
        const val TAG = "MapXFragment"

        /**
         * Keys read from the parent fragment's arguments in onViewCreated; the category and
         * list-view values are cleared right after reading so they take effect once.
         */
        const val ARG_SHOW_LIST_VIEW = "show_list_view"
        const val ARG_POI_ID = "poi_id"
        const val ARG_TARGET_CATEGORY = "target_category"

        /**
         * Matches the voice-recognition result in onActivityResult to the request made in
         * startVoiceRecognitionActivity.
         */
        private const val REQUEST_CODE = 1234
    }

    internal val poiModuleViewModel by activityViewModels<PoiModuleViewModel>()
    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    val mapsModuleViewModel: MapsModuleViewModel by activityViewModels()
    private val poiListFragmentViewModel: PoiListFragmentViewModel by activityViewModels()
    /**
     * Built lazily by MapXFragmentMapsModuleProvider and may be null, so every use goes through a
     * safe call.
     */
    val mapsModule: MapsModule? by lazy(MapXFragmentMapsModuleProvider)

    private var mapviewX: MapView? = null
    private var locationTurnedOn: Boolean? = null
    /**
     * Public and passed as a navigation argument each time the detail screen is opened.
     */
    var walkingTime: String? = null
    /**
     * True while a wait-time banner message exists; passed to applyPoiToPeek so the peek card
     * shows the same second tag as the list rows.
     */
    private var isSecondTagVisible = false
    private var mapXBottomSheetDelegate: MapXBottomSheetDelegate? = null
    /**
     * Taken from MapsModule.instance when the fragment is constructed; stays null if no instance
     * exists then.
     */
    private var mapsModuleListener: MapsModuleListener? = MapsModule.instance?.moduleListener
    private var recenterFab: FloatingActionButton? = null

    /**
     * Handles a new banner message in three steps: the banner group shows it only when the
     * selected category has wait times; the adapter's tag flags follow whether a message exists at
     * all, even when the banner stays hidden; the peek's own wait-time text is shown only for a
     * selected point that has a wait time. Example: a message arrives while the category has no
     * wait times, so the banner hides but list rows still show the second tag.
     */
    private val waitTimeBannerMessageObserver = Observer<String?> {
        if (mapXBottomSheetDelegate?.selectedCategoryHasWaitTime() == true) {
            setWaitTimeMessage(it, getView()!!.findViewById(R.id.wait_time_tv), getView()!!.findViewById(R.id.group_wait_time))
        } else {
            setWaitTimeMessage(null, getView()!!.findViewById(R.id.wait_time_tv), getView()!!.findViewById(R.id.group_wait_time))
        }
        if (it != null) {
            isSecondTagVisible = true
            adapter.isSecondTagVisible = true
            adapter.shouldShowRideStatus = true
            // The flags change how every row binds, so the whole list is rebound.
            adapter.notifyDataSetChanged()
        } else {
            isSecondTagVisible = false
            adapter.isSecondTagVisible = false
            adapter.shouldShowRideStatus = false
            adapter.notifyDataSetChanged()
        }
        // Read once, not observed, so it reflects the selection at the moment the message arrives.
        val selectedPoi = mapsModuleViewModel.selectedPoiLiveData.value?.poi
        if (selectedPoi != null) {
            if (selectedPoi.hasWaitTime()) {
                setWaitTimeMessage(it, getView()!!.findViewById(R.id.poiPeek_wait_time_tv), seeOnMap = true)
            } else {
                getView()!!.findViewById<TextView>(R.id.poiPeek_wait_time_tv).visibility = View.GONE
            }
        } else {
            getView()!!.findViewById<TextView>(R.id.poiPeek_wait_time_tv).visibility = View.GONE
        }
    }

    /**
     * hide = true swaps the search icon for the back and clear icons; INVISIBLE rather than GONE
     * keeps each icon's space so the field does not shift.
     */
    private fun hideSearchFieldIcon(hide: Boolean) {
        if (hide) {
            getView()!!.findViewById<ImageView>(R.id.search_field_icon).visibility = View.INVISIBLE
            getView()!!.findViewById<ImageView>(R.id.search_field_back).visibility = View.VISIBLE
            getView()!!.findViewById<ImageView>(R.id.search_field_clear).visibility = View.VISIBLE
        } else {
            getView()!!.findViewById<ImageView>(R.id.search_field_icon).visibility = View.VISIBLE
            getView()!!.findViewById<ImageView>(R.id.search_field_back).visibility = View.INVISIBLE
            getView()!!.findViewById<ImageView>(R.id.search_field_clear).visibility = View.INVISIBLE
        }
    }

    /**
     * An empty query shows the placeholder text in the theme's nav text colour and hides the
     * see-on-map group; any other query is shown as is in black.
     */
    private val mapsQuerySearchObserver = Observer<String> {
        val searchTextView = getView()!!.findViewById<TextView>(R.id.search_field_text_view)
        if (searchTextView != null) {
            if (it.isEmpty()) {
                val typedValue = TypedValue()
                activity?.theme?.resolveAttribute(R.attr.textColorNav, typedValue, true)
                searchTextView.setTextColor(typedValue.data)
                getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.GONE
                searchTextView.text = getString(R.string.search_attractions)
            } else {
                searchTextView.setTextColor(requireContext().getColor(R.color.colorBlack))
                searchTextView.text = it
            }
        }
    }

    /**
     * Shows the message only when it is non-empty, shouldShowWaitTimes() returns false, and search
     * is inactive or seeOnMap is true. Example: with searchActivated true the banner call
     * (seeOnMap false) hides it, while the peek call passes seeOnMap true and shows it. When a
     * group is given its visibility is toggled; otherwise the text view's own is.
     */
    private fun setWaitTimeMessage(message: String?,
                                   waitTimeTv: TextView,
                                   groupWaitTime: Group? = null,
                                   seeOnMap: Boolean = false) {
        if (message.isNullOrEmpty().not() && !mapsModuleViewModel.shouldShowWaitTimes() &&
                (!poiListFragmentViewModel.searchActivated || seeOnMap)) {
            waitTimeTv.text = message
            if (groupWaitTime != null) {
                groupWaitTime.visibility = View.VISIBLE
            } else {
                waitTimeTv.visibility = View.VISIBLE
            }
            // setOnClickListener replaces the earlier listener, so repeated messages do not stack
            // handlers; a tap passes the activity and an empty string to locationCheck.
            waitTimeTv.setOnClickListener { activity?.let {
                mapsModuleListener?.locationCheck(it, "")
            } }
        } else {
            if (groupWaitTime != null) {
                groupWaitTime.visibility = View.GONE
            } else {
                waitTimeTv.visibility = View.GONE
            }
        }
    }

    /**
     * hidePoiPeekAnimation calls checkIsInVenue(true) and showPoiPeek calls checkIsInVenue(false)
     * on the view model; this observer turns the observed value into showing or hiding the
     * recenter button.
     */
    private val checkIsInVenueObserver = Observer<Boolean> {
        if (it) {
            showRecenterFAB()
        } else {
            hideRecenterFAB()
        }
    }

    /**
     * Anchors the button to the bottom sheet before showing it. The cast needs recenterFab to be
     * set, which happens at the end of onViewCreated.
     */
    private fun showRecenterFAB() {
        val params = recenterFab?.layoutParams as CoordinatorLayout.LayoutParams
        params.anchorId = requireView().findViewById<View>(R.id.mapXBottomSheet).id
        recenterFab?.layoutParams = params
        recenterFab?.show()
    }

    /**
     * Re-anchors the button to the peek card, then hides it; does nothing while the button or its
     * layout params are null.
     */
    fun hideRecenterFAB() {
        recenterFab?.layoutParams?.let {
            val params = it as CoordinatorLayout.LayoutParams
            params.anchorId = requireView().findViewById<View>(R.id.poiPeek).id
            recenterFab?.layoutParams = params
            recenterFab?.hide()
        }
    }

    /**
     * When the map is pressed on the detail screen, leaves search mode and hides the keyboard.
     */
    private val mapPressedInPoiDetail = EventObserver<Unit> {
        deactivateSearch()
        KeyboardUtils.hideSoftKeyboard(context, view)
    }

    /**
     * Treats x and y as fractions of the map, each in 0..1. Example: x = 0.5, y = 1.2 falls
     * outside, so the marker is cleared and the recenter button hidden. A null position also hides
     * the button.
     */
    private val userPositionObserver = Observer<Position?> { position ->
        if (position != null) {
            val currentMapView = getView()!!.findViewById<MapView>(R.id.mapView)
            val x = position.x
            val y = position.y
            if (x in 0.0..1.0 && y in 0.0..1.0) {
                currentMapView.setCurrentPosition(position)
            } else {
                currentMapView.setCurrentPosition(null)
                hideRecenterFAB()
            }
            // The flag is a fragment field, so the map centres on the user only for the first
            // position after the fragment is created, not each time the view is rebuilt.
            if (isFirstTE2Loading) {
                centerToUserPositionWithoutPanCallback(currentMapView)
                isFirstTE2Loading = false
            }
        } else {
            hideRecenterFAB()
        }
    }

    /**
     * Removes the pan listener during the call so any pan callback it fires does not hide the peek
     * or notify the delegate, then puts the same listener back.
     */
    private fun centerToUserPositionWithoutPanCallback(mapView: MapView) {
        val listener = mapView.onPanListener
        mapView.onPanListener = null
        mapView.centerMapToCurrentPositionFab(true)
        mapView.onPanListener = listener
    }

    private var isFirstTE2Loading = true

    /**
     * Inverted flag: onPause passes true (map not visible) and onResume passes false.
     */
    private fun setMapMode(hidden: Boolean) {
        mapsModule?.mapIsVisible = hidden.not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Times the whole view setup; stopped at the end of the method.
        val trace = FirebasePerformance.startTrace("MapXFragmentOnViewCreated")
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<MapView>(R.id.mapView).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorMapBackground))
            onPoiSelectedListener = MapXFragmentPoiSelectedListener(this@apply, this@MapXFragment)
            setMinimumTileDpi(320)
            // A user pan hides the peek and collapses the sheet to the selector height
            // (hidePoiPeek's default), then tells the delegate the map moved.
            onPanListener = {
                hidePoiPeek()
                mapXBottomSheetDelegate?.onMapMoved()
            }
            mapsModuleViewModel.currentLocationLiveData.observe(viewLifecycleOwner, userPositionObserver)
            mapviewX = this
        }

        // Dragging deselects the point and fades the hidden header out, half-expanded cancels any
        // fade-in, and expanded fades the header in and refreshes the banner message; other states
        // are ignored.
        val fadeBehavior = object : BottomSheetBehavior.BottomSheetCallback() {
            // One reusable fade-in animator (alpha 0 to 1); the fade-out builds a new animator on
            // each drag.
            private val objectAnimator = ObjectAnimator.ofFloat(getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader), "alpha", 0f, 1f)

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        deselectPoi()
                        getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader).apply {
                            // Fades only when the header is partly visible, so a drag with the
                            // header already hidden starts no animation.
                            if (alpha > 0f) {
                                ObjectAnimator.ofFloat(getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader), "alpha", 1f, 0f).apply {
                                    duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                                    start()
                                }
                            }
                        }
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> objectAnimator.cancel()
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        objectAnimator.start()
                        poiModuleViewModel.updateWaitTimeBannerMessage()
                    }
                    else -> { /* Do nothing */
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        }

        // Called by the delegate with the filtered list. It deselects the point when it is no
        // longer in the list, highlights the list on the map, and shows the see-on-map group only
        // when the list is non-empty, search is active, the field has text and focus, and results
        // are not already on the map.
        val queryListener = {
            filteredPois: List<Poi> ->

            mapsModuleViewModel.apply {
                // Un-select poi if it is not in the filtered list
                selectedPoiLiveData.value?.poi?.let {
                    // contains compares by Poi equality; the sheet is not collapsed here because
                    // hidePoiPeek gets false.
                    if (!filteredPois.contains(it)) {
                        getView()!!.findViewById<MapView>(R.id.mapView).setSelectedPoi(null)
                        hidePoiPeek(false)
                    }
                }
                setHighlightedPoi(filteredPois)
            }

            if (filteredPois.isNotEmpty() && poiListFragmentViewModel.searchActivated
                    && getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.toString().isNotEmpty()
                    && !poiListFragmentViewModel.seeResultsOnMap
                    && getView()!!.findViewById<EditText>(R.id.poi_search_edit_text)?.isFocused == true) {
                getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.GONE
            }
        }

        // Arguments come from the parent fragment, not from this fragment's own arguments.
        val targetCategory = parentFragment?.arguments?.getString(ARG_TARGET_CATEGORY)
        var showWithExpandedListView = parentFragment?.arguments?.getBoolean(ARG_SHOW_LIST_VIEW, false) ?: false

        // Cleared so a rebuilt view, for example after returning from the detail screen, does not
        // reapply the category or expand the list again.
        parentFragment?.arguments?.putString(ARG_TARGET_CATEGORY, null)
        parentFragment?.arguments?.putBoolean(ARG_SHOW_LIST_VIEW, false)

        // Unless results are on the map, an active search reopens with the list expanded, and an
        // inactive one starts from an empty query.
        if (!poiListFragmentViewModel.seeResultsOnMap) {
            if (poiListFragmentViewModel.searchActivated) {
                showWithExpandedListView = true
            } else {
                poiListFragmentViewModel.changeQuery("")
            }
        }

        // Reading adapter here triggers its lazy creation, so the delegate and the wait-time
        // observer share one instance.
        mapXBottomSheetDelegate = MapXBottomSheetDelegate(
                requireActivity(),
                this,
                lifecycleOwner = viewLifecycleOwner,
                view = view.findViewById(R.id.mapXBottomSheet),
                bottomSheetCallback = fadeBehavior,
                filteredPoiListener = queryListener,
                adapter = adapter,
                locationProvider = MapXFragmentCurrentLocation(),
                initialCategoryId = targetCategory,
                showFullyExpanded = showWithExpandedListView
        )

        // A null list becomes empty, which clears that layer from the map.
        mapsModuleViewModel.apply {
            wrappedPois.observe(viewLifecycleOwner, Observer { list ->
                getView()!!.findViewById<MapView>(R.id.mapView).showPois(list.orEmpty())
            })
            wrappedHighlightedPois.observe(viewLifecycleOwner, Observer { list ->
                getView()!!.findViewById<MapView>(R.id.mapView).showHighlightedPois(list.orEmpty())
            })
            wrappedLandmarkPois.observe(viewLifecycleOwner, Observer { list ->
                getView()!!.findViewById<MapView>(R.id.mapView).setLandmarkPoi(list.orEmpty())
            })

            categoriesLiveData.observe(viewLifecycleOwner, Observer {
                // A null category list is ignored and the delegate keeps its current categories.
                mapXBottomSheetDelegate?.setCategories(it ?: return@Observer)
            })

            // Restores a selection that survived the view, hiding the recenter button and showing
            // the peek; the value is read once, not observed.
            selectedPoiLiveData.value?.let {
                hideRecenterFAB()
                getView()!!.findViewById<MapView>(R.id.mapView).setSelectedPoi(it)
                showPoiPeek(it)
            }
            fetchMapImageLiveData().observe(viewLifecycleOwner, MapXFragmentMapUrlsObserver<Any>(viewLifecycleOwner, this@MapXFragment))
            // The same observer and owner were already registered above; LiveData ignores a repeat
            // registration with the same owner.
            currentLocationLiveData.observe(viewLifecycleOwner, userPositionObserver)
            locationOnOffLiveData.observe(viewLifecycleOwner, Observer {
                if (it) {
                    onLocationTurnedOn()
                } else {
                    onLocationTurnedOff()
                }
            })
        }

        // Sets the header straight to full alpha when the sheet is or will be expanded, because
        // the fade-in only runs on a state change.
        if (mapXBottomSheetDelegate?.isStateExpanded() == true || showWithExpandedListView) {
            getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader).apply {
                alpha = 1f
            }
        }

        // Without a target category the saved selection is applied to the map again.
        if (targetCategory == null) {
            mapsModuleViewModel.selectedPoiLiveData.value?.let {
                getView()!!.findViewById<MapView>(R.id.mapView).setSelectedPoi(it)
            }
        }

        parentFragment?.arguments?.let {
            val poiId = it.getString(ARG_POI_ID)

        }


        // The recenter button is looked up only after the toolbar setup; its click centres the map
        // on the user's position.
        setupSearchToolbar()
        recenterFab = view.findViewById(R.id.recenter_map_x_fab)
        recenterFab?.setOnClickListener { mapviewX?.centerMapToCurrentPositionFab(true) }
        trace.stop()
    }

    /**
     * Clears the selection on both the map and the view model, then hides the peek without
     * collapsing the sheet.
     */
    private fun deselectPoi() {
        getView()!!.findViewById<MapView>(R.id.mapView).setSelectedPoi(null)
        mapsModuleViewModel.setSelectedPoi(null)
        hidePoiPeekAnimation()
    }

    /**
     * Registers the search, banner, venue and map-press observers, then restores the mode. Nothing
     * is restored when validateMapPressedInPoiDetail() returns true; otherwise results on the map
     * with a fully collapsed list only collapse the sheet, results on the map otherwise re-enter
     * see-on-map mode, and an active search re-enters search mode.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("MapXFragmentOnActivityCreated")
        super.onActivityCreated(savedInstanceState)

        poiListFragmentViewModel.mapsQuerySearchLiveData
                .observe(viewLifecycleOwner, mapsQuerySearchObserver)

        poiModuleViewModel.waitTimeBannerMessageLiveData
                .observe(viewLifecycleOwner, waitTimeBannerMessageObserver)
        mapsModuleViewModel.checkIsInVenue
                .observe(viewLifecycleOwner, checkIsInVenueObserver)
        mapsModuleViewModel.mapPressedInPoiDetailLiveData
                .observe(viewLifecycleOwner, mapPressedInPoiDetail)

        if (mapsModuleViewModel.validateMapPressedInPoiDetail().not()) {
            if (poiListFragmentViewModel.seeResultsOnMap) {
                if (poiListFragmentViewModel.isFullyCollapsed) {
                    mapXBottomSheetDelegate?.collapseBottomSheet()
                } else {
                    activateSeeOnMap()
                }
            } else if (poiListFragmentViewModel.searchActivated) {
                activateSearch()
            }
        }
        trace.stop()
    }

    /**
     * Refreshes the banner message, re-arms the scale and centre restore, marks the map visible
     * and asks the view model to re-check location permissions.
     */
    override fun onResume() {
        val trace = FirebasePerformance.startTrace("MapXFragmentOnResume")
        super.onResume()

        poiModuleViewModel.updateWaitTimeBannerMessage()

        // The same observer is registered again on every resume. It reapplies the scale and centre
        // saved in onPause when the map becomes ready.
        getView()!!.findViewById<MapView>(R.id.mapView).mapReadyLiveData.run {
            // Removing first lets the same observer instance attach to the current
            // viewLifecycleOwner; LiveData rejects one observer added under two different owners,
            // which would happen after the view is rebuilt.
            removeObserver(mapReadyScaleAndCenterObserver)
            observe(viewLifecycleOwner, mapReadyScaleAndCenterObserver)
        }

        setMapMode(false)

        mapsModuleViewModel.validateLocationPermissionsEnabled()

        trace.stop()
    }

    /**
     * Created by MapXFragmentAdapterProvider on first access, which is the delegate construction
     * in onViewCreated.
     */
    val adapter by lazy(MapXFragmentAdapterProvider(this))

    /**
     * With collapse true (the default) the sheet also drops to the selector height; the query
     * listener passes false to keep the sheet where it is.
     */
    internal fun hidePoiPeek(collapse: Boolean = true) {
        hidePoiPeekAnimation()
        if (collapse){
            mapXBottomSheetDelegate?.collapseToSelectorHeight()
        }
    }

    /**
     * Stops any running slide (the slide keeps its end state through fillAfter) and hides the card
     * at once, along with its wait-time text.
     */
    private fun hidePoiPeekAnimation() {
        mapsModuleViewModel.checkIsInVenue(true)
        getView()!!.findViewById<View>(R.id.poiPeek).apply {
            clearAnimation()
            visibility = View.GONE
        }
        getView()!!.findViewById<TextView>(R.id.poiPeek_wait_time_tv).visibility = View.GONE
    }

    /**
     * Slides the card up from one card height below its place over 250 ms. Example: a 200 px tall
     * card starts 200 px low and ends at 0. A card never laid out has height 0 and appears without
     * sliding.
     */
    fun showPoiPeek(mapPoi: MapPoiWrapper) {
        mapsModuleViewModel.checkIsInVenue(false)
        getView()!!.findViewById<View>(R.id.poiPeek).apply {
            visibility = View.VISIBLE
            val offset = height.toFloat()
            val translateAnimation = TranslateAnimation(0.0f, 0.0f, offset, 0.0f).apply {
                duration = 250L
                fillAfter = true
            }
            startAnimation(translateAnimation)
        }
        // Wraps the peek view in the list's view holder so applyPoiToPeek binds it like a row; a
        // tap opens the detail screen with the holder's icon and title as shared elements.
        val peekHolder = PoiListAdapter.PoiViewHolder(getView()!!.findViewById(R.id.poiPeek))
        applyPoiToPeek(
                peekHolder,
                mapPoi,
                isSecondTagVisible ) {
            goToPoiDetails(it, peekHolder.poiIconImageView, peekHolder.poiTitleTextView)
        }
        // Collapses the sheet so the card is not covered.
        mapXBottomSheetDelegate?.collapseBottomSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Shares only the peek's icon, under the name "imageView"; the private overload below also
     * shares a title. These names must match the shared-element names on the destination's views.
     */
    fun goToPoiDetails(poi: Poi) {
        MapXFragmentDirections.actionMapXFragmentToPoiDetailFragment(poi, walkingTime).also {
            val extras = FragmentNavigatorExtras(
                    getView()!!.findViewById<View>(R.id.poiPeek).findViewById<View>(R.id.poi_icon_image_view) to "imageView"
            )
            findNavController().navigate(it, extras)

        }
    }

    private fun goToPoiDetails(poi: Poi, imageView: ImageView, textView: TextView) {
        MapXFragmentDirections.actionMapXFragmentToPoiDetailFragment(poi, walkingTime).also {
            val extras = FragmentNavigatorExtras(
                    imageView to "imageView",
                    textView to "titleTextView"
            )
            findNavController().navigate(it, extras)
        }
    }

    /**
     * Saves scale and centre only when the map has a centre; otherwise nothing is saved and the
     * map is not marked hidden.
     */
    override fun onPause() {
        super.onPause()

        getView()!!.findViewById<MapView>(R.id.mapView).apply {
            center?.let {
                mapsModuleViewModel.mapScaleAndCenter = Pair(scale, it)
                setMapMode(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports this fragment to the hosting activity's onAttachFragment.
        activity?.onAttachFragment(this)
    }

    /**
     * Loads the new image and preview, then re-registers mapReadyObserver so the view model is
     * told when this image is ready.
     */
    fun updateMapImage(mapImageUri: String, mapImagePreviewUri: String?) {
        Log.d("Te2MapFragment", "_xxx_updateMapImage: ")
        val mapView = getView()!!.findViewById<MapView>(R.id.mapView)
        if (mapView != null) {
            mapView.setImage(mapImageUri, mapImagePreviewUri)
            // The map-ready flag is set through one observer, registered again on each image
            // update.
            mapView.mapReadyLiveData.removeObserver(mapReadyObserver)
            mapView.mapReadyLiveData.observe(viewLifecycleOwner, mapReadyObserver)
        }
    }

    private val mapReadyObserver = Observer<Unit> {
        mapsModuleViewModel.setMapReady(true)
    }

    /**
     * Applies the scale and centre saved in onPause; the scale is converted to Float for
     * setScaleAndCenter.
     */
    private val mapReadyScaleAndCenterObserver = Observer<Unit> {
        // Set map scale and center
        mapsModuleViewModel.mapScaleAndCenter?.let {
            getView()!!.findViewById<MapView>(R.id.mapView).apply {
                setScaleAndCenter(it.first.toFloat(), it.second)
            }
        }
    }

    /**
     * Swaps the banner text for the location-services message, but only while the banner group is
     * visible; a hidden banner is left as it is.
     */
    private fun onLocationTurnedOff() {
        locationTurnedOn = true
        if (getView()!!.findViewById<Group>(R.id.group_wait_time).visibility == View.VISIBLE) {
            getView()!!.findViewById<TextView>(R.id.wait_time_tv).text = getString(R.string.location_services_msg)
        }
    }

    /**
     * Restores the wait-times text only when the banner is visible and the fragment is resumed.
     */
    private fun onLocationTurnedOn() {
        locationTurnedOn = false
        if (getView()!!.findViewById<Group>(R.id.group_wait_time).visibility == View.VISIBLE) {
            if (isResumed) {
                getView()!!.findViewById<TextView>(R.id.wait_time_tv).text = getString(R.string.wait_times_msg)
            }
        }
    }

    private fun setupSearchToolbar() {
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).addTextChangedListener(object : TextWatcher {

            // While search is active, swaps the clear and voice buttons by whether the field is
            // empty and filters the list. The query is pushed to the view model on every change,
            // including text set in code by setPoiSearchText, clearSearch or a voice result.
            override fun afterTextChanged(s: Editable) {
                if (poiListFragmentViewModel.searchActivated) {
                    if (getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.toString().count() == 0) {
                        getView()!!.findViewById<ImageView>(R.id.poi_search_clear).visibility = View.GONE
                        getView()!!.findViewById<ImageView>(R.id.poi_voice_search).visibility = View.VISIBLE
                    } else {
                        getView()!!.findViewById<ImageView>(R.id.poi_search_clear).visibility = View.VISIBLE
                        getView()!!.findViewById<ImageView>(R.id.poi_voice_search).visibility = View.GONE
                    }
                    searchPois(s.toString())
                }
                poiListFragmentViewModel.changeQuery(getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing on text change
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing on text change
            }
        })

        // Done clears focus and hides the keyboard, then an empty field leaves search and any
        // other text shows results on the map. Returning false lets the default editor handling
        // run as well.
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).clearFocus()
                    KeyboardUtils.hideSoftKeyboard(context, view)
                    if (getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.isEmpty()) {
                        deactivateSearch()
                    } else {
                        activateSeeOnMap()
                    }
                }
                return false
            }
        })

        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).onFocusChangeListener = object : View.OnFocusChangeListener {

            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Gaining focus toggles the soft keyboard and shows the see-on-map group even
                // before any results exist.
                if (hasFocus) {
                    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.VISIBLE
                }
            }
        }

        // Voice search opens the system recognizer; its result comes back through
        // onActivityResult.
        getView()!!.findViewById<ImageView>(R.id.poi_voice_search).setOnClickListener {
            startVoiceRecognitionActivity()
        }

        getView()!!.findViewById<ImageView>(R.id.poi_search_back).setOnClickListener {
            deactivateSearch()
        }

        getView()!!.findViewById<ImageView>(R.id.poi_search_clear).setOnClickListener {
            clearSearch()
        }

        // Tapping the collapsed search field, shown while browsing or in see-on-map mode, enters
        // search mode.
        getView()!!.findViewById<TextView>(R.id.search_field_text_view).setOnClickListener {
            activateSearch()
        }

        // Both clear buttons, in the search toolbar and on the collapsed field, share clearSearch;
        // both back buttons share deactivateSearch.
        getView()!!.findViewById<ImageView>(R.id.search_field_clear).setOnClickListener {
            clearSearch()
        }

        getView()!!.findViewById<ImageView>(R.id.search_field_back).setOnClickListener {
           deactivateSearch()
        }

        getView()!!.findViewById<TextView>(R.id.see_on_map_tv).setOnClickListener {
            activateSeeOnMap()
        }
    }

    /**
     * Empties the search and returns to the typing toolbar with the list expanded and categories
     * hidden. It clears seeResultsOnMap but leaves searchActivated and the sheet's scroll lock
     * unchanged.
     */
    private fun clearSearch() {
        poiListFragmentViewModel.seeResultsOnMap = false
        // Setting the text fires afterTextChanged, which filters only while search is active; the
        // explicit searchPois call filters in every case.
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setText("")
        searchPois("")
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).requestFocus()
        // The field is empty here, so the caret goes to position 0.
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setSelection(getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.length)
        mapXBottomSheetDelegate?.expandBottomSheet()
        mapXBottomSheetDelegate?.hideCategoryTab()
        getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.VISIBLE
        getView()!!.findViewById<View>(R.id.search_field_toolbar).visibility = View.GONE
        getView()!!.findViewById<View>(R.id.poi_search_toolbar).visibility = View.VISIBLE
        getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.GONE
    }

   /**
    * Sets the search flags, expands and locks the sheet, hides categories and wait times, swaps in
    * the search toolbar and plays the reveal. The reveal's end listener calls setPoiSearchText
    * with its default, which requests focus even when isFieldSetFocus is false.
    */
   private fun activateSearch(isFieldSetFocus: Boolean = true) {
       poiListFragmentViewModel.searchActivated = true
       poiListFragmentViewModel.seeResultsOnMap = false
       mapXBottomSheetDelegate?.expandBottomSheet()
       mapXBottomSheetDelegate?.hideCategoryTab()
       mapXBottomSheetDelegate?.lockBottomSheetScroll()
       getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.VISIBLE
       getView()!!.findViewById<View>(R.id.search_field_toolbar).visibility = View.GONE
       getView()!!.findViewById<View>(R.id.poi_search_toolbar).visibility = View.VISIBLE
       hideWaitTimesMessage()
       searchReveal(getView()!!.findViewById(R.id.poi_search_toolbar))
       setPoiSearchText(isFieldSetFocus)
   }

    /**
     * Returns to browsing: clears both flags, half-expands the sheet, shows the categories with
     * the first one selected, unlocks scrolling, restores the collapsed field and default handle
     * colours, refreshes the banner, empties the query, recentres on the user and deselects any
     * point.
     */
    private fun deactivateSearch() {
        poiListFragmentViewModel.searchActivated = false
        poiListFragmentViewModel.seeResultsOnMap = false
        KeyboardUtils.hideSoftKeyboard(context, view)
        mapXBottomSheetDelegate?.halfExpandBottomSheet()
        mapXBottomSheetDelegate?.showCategoryTab()
        mapXBottomSheetDelegate?.selectCategory(0)
        mapXBottomSheetDelegate?.unlockBottomSheetScroll()
        getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.VISIBLE
        // Hides the header at once rather than waiting for a sheet state change.
        getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader).alpha = 0f
        getView()!!.findViewById<View>(R.id.search_field_toolbar).visibility = View.VISIBLE
        getView()!!.findViewById<View>(R.id.poi_search_toolbar).visibility = View.GONE
        getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.GONE
        poiModuleViewModel.updateWaitTimeBannerMessage()
        poiListFragmentViewModel.changeQuery("")
        hideSearchFieldIcon(false)
        mapviewX?.centerMapToCurrentPositionFab(true)
        deselectPoi()
        changeColorHandleContainerDefault()
    }

    /**
     * Keeps searchActivated true while showing results on the map, so back still leaves search
     * through handleBack. The collapsed field then shows the query with back and clear icons, and
     * the handle takes the card colours.
     */
    fun activateSeeOnMap() {
        KeyboardUtils.hideSoftKeyboard(context, view)
        poiListFragmentViewModel.searchActivated = true
        poiListFragmentViewModel.seeResultsOnMap = true
        mapXBottomSheetDelegate?.halfExpandBottomSheet()
        mapXBottomSheetDelegate?.hideCategoryTab()
        mapXBottomSheetDelegate?.unlockBottomSheetScroll()
        getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.GONE
        getView()!!.findViewById<View>(R.id.bottomSheetHiddenHeader).alpha = 0f
        getView()!!.findViewById<View>(R.id.search_field_toolbar).visibility = View.VISIBLE
        getView()!!.findViewById<View>(R.id.poi_search_toolbar).visibility = View.GONE
        getView()!!.findViewById<Group>(R.id.group_see_on_map_tv).visibility = View.GONE
        hideWaitTimesMessage()
        hideSearchFieldIcon(true)
        changeColorHandleContainerSeeOnMap()
    }

    /**
     * Expanded keeps the label's space (INVISIBLE); otherwise the label is removed from layout
     * (GONE).
     */
    fun fixRecycler(isBottomSheetExpanded: Boolean) {
        if (isBottomSheetExpanded) {
            getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.INVISIBLE
        } else {
            getView()!!.findViewById<TextView>(R.id.filterby).visibility = View.GONE
        }
    }
    /**
     * Tints the handle container with the theme's backgroundCardColor and the handle with the dark
     * highlight colour; changeColorHandleContainerDefault undoes this with colorPrimary and white.
     */
    private fun changeColorHandleContainerSeeOnMap() {
        val typedValue = TypedValue()
        val context = getView()!!.findViewById<ImageView>(R.id.handleContainer).context
        if (context != null) {
            context.theme.resolveAttribute(R.attr.backgroundCardColor, typedValue, true)
            val backgoundColor = typedValue.data
            getView()!!.findViewById<ImageView>(R.id.handleContainer).backgroundTintList = ColorStateList.valueOf(backgoundColor)
            val color = context.getColor(R.color.colorDarkHighlight)
            getView()!!.findViewById<ImageView>(R.id.handle).setColorFilter(color)
        }
    }

    private fun changeColorHandleContainerDefault() {
        val typedValue = TypedValue()
        val context = getView()!!.findViewById<ImageView>(R.id.handleContainer).context
        if (context != null) {
            context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            val backgoundColor = typedValue.data
            getView()!!.findViewById<ImageView>(R.id.handleContainer).backgroundTintList = ColorStateList.valueOf(backgoundColor)
            val color = context.getColor(R.color.colorWhite)
            getView()!!.findViewById<ImageView>(R.id.handle).setColorFilter(color)
        }
    }

    /**
     * Copies the saved query, or an empty string, into the field and moves the caret to its end;
     * this fires afterTextChanged, which sends the same query back to the view model.
     */
    private fun setPoiSearchText(isFieldSetFocus: Boolean = true) {
        if (isFieldSetFocus) {
            getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).requestFocus()
        }
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setText(poiListFragmentViewModel.mapsQuerySearchLiveData.value ?: "")
        getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setSelection(getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.length)
    }

    private fun hideWaitTimesMessage() {
        getView()!!.findViewById<TextView>(R.id.poiPeek_wait_time_tv).visibility = View.GONE
        getView()!!.findViewById<Group>(R.id.group_wait_time).visibility = View.GONE
    }

    /**
     * Lets callers outside this class ask for a fresh banner message.
     */
    fun updateWaitTimeBannerMessage() {
        poiModuleViewModel.updateWaitTimeBannerMessage()
    }

    /**
     * Circular reveal of the search toolbar, centred at x = endRadius1 and y = h / 2 and growing
     * from 0 to endRadius1. With m the action-button minimum width, endRadius1 = w - (2m - m / 2).
     * Example: w = 1080, m = 144 gives 1080 - (288 - 72) = 864, so the circle centres 216 px from
     * the right edge and reaches the left edge when it ends.
     */
    private fun searchReveal(searchToolbar: View) {
        val w = searchToolbar.width
        val h = searchToolbar.height
        val endRadius1: Int = w - (resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) * 2 - resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2)
        val revealAnimator: Animator = ViewAnimationUtils.createCircularReveal(searchToolbar, endRadius1, h / 2, 0f, endRadius1.toFloat())
        revealAnimator.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        revealAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
               setPoiSearchText()
            }
        })
        revealAnimator.start()
    }

    private fun searchPois(query: String) {
        mapXBottomSheetDelegate?.searchPois(query)
    }

    /**
     * Asks the system recognizer for free-form speech with a fixed prompt, under REQUEST_CODE.
     */
    private fun startVoiceRecognitionActivity() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...")
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Accepts only this fragment's request, an OK result and non-null data. The top match goes
     * into the field, which fires afterTextChanged and so updates the query and, during search,
     * the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            val matches: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            if (!matches.isNullOrEmpty()) {
                val topResult: String = matches[0]
                getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setText(topResult)
                getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).setSelection(getView()!!.findViewById<EditText>(R.id.poi_search_edit_text).text.length)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Half-expanding the sheet is done by fully leaving search, which also resets the query, the
     * categories and the selection.
     */
    fun halfExpandBottomSheetMap() {
        deactivateSearch()
}

    /**
     * Returns true when back was used to leave search, false to let the caller handle it.
     */
    fun handleBack(): Boolean {
        if (poiListFragmentViewModel.searchActivated) {
            deactivateSearch()
            return true
        }
        return false
    }

}
