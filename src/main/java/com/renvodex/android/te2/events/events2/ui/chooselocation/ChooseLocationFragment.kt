/*
 * Shows a screen where the user picks one of several POIs, listed with distances by a view model
 * that this fragment shares with its host activity. onCreateView inflates the layout and
 * onViewCreated sets up the toolbar's back arrow. onActivityCreated binds the list once the view
 * model publishes it. Picking a row hands the POI to the view model and reports the choice to
 * analytics.
 */
package com.renvodex.android.te2.events.events2.ui.chooselocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.events2.EventsLocationAnalytics

/**
 * A simple [Fragment] subclass.
 * Use the [ChooseLocationFragment.newInstance] factory method to create an instance of this fragment.
 *
 */
class ChooseLocationFragment : Fragment() {

    /**
     * Assigned in onActivityCreated. Because it is lateinit, reading it before then throws.
     */
    private lateinit var viewModel: ChooseLocationViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choose_location_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The drawable is tinted white and then set as the toolbar's navigation icon. If it cannot
        // be loaded, the toolbar gets no icon.
        val backIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_arrow_back_24)
        backIcon?.setTint(ContextCompat.getColor(view.context, R.color.colorPureWhite))

        requireView().findViewById<Toolbar>(R.id.toolbar2).run {
            navigationIcon = backIcon
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so this fragment gets the same instance and
        // POI list as the activity and its other fragments.
        val model: ViewModel = ViewModelProviders.of(requireActivity()).get(ChooseLocationViewModel::class.java)
        viewModel = model as ChooseLocationViewModel
        // The observer is tied to the view's lifecycle, so it is dropped when the view is
        // destroyed. A null list is ignored, which leaves the spinner showing.
        viewModel.poiWithDistanceListLiveData.observe(viewLifecycleOwner, Observer<List<ChooseLocationViewModel.PoiWithDistance>?> { list ->
            list?.let {
                // Each emission builds a new layout manager and adapter instead of updating the
                // existing ones.
                with(requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { layoutManager = LinearLayoutManager(this@ChooseLocationFragment.context) }) {
                    adapter = PoiChooserAdapter(this@ChooseLocationFragment.context!!) { poi ->
                        viewModel.poiSelected(poi)
                        EventsLocationAnalytics.reportMultipleLocationDirectionsPoiSelected(
                                viewModel.eventNameToChooseMultiplePoi,
                                poi.name ?: ""
                        )
                    }
                    (adapter as PoiChooserAdapter).setData(list)
                }
                // The spinner is hidden and the disclaimer shown on the first non-null list. This
                // includes the empty list the view model publishes when loading fails.
                requireView().findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.choose_location_disclaimer).visibility = View.VISIBLE
            }

        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ChooseLocationFragment.
         */
        fun newInstance(poiIdArray: Array<String>?) =
                ChooseLocationFragment().apply {
                    arguments = Bundle().apply {
                        putStringArray("poiIdArray", poiIdArray)
                    }
                }
    }
}
