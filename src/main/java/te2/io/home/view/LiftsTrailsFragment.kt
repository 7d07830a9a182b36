package te2.io.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import te2.io.home.R
import te2.io.home.model.LiftInformation
import te2.io.home.model.TrailInformation
import te2.io.home.viewmodel.LiftsTrailsViewModel

class LiftsTrailsFragment : Fragment() {

    private lateinit var viewModel: LiftsTrailsViewModel
    /**
     * 0 selects lifts; any other value selects trails.
     */
    private val liftOrTrail get() = arguments?.getInt(LIFT_OR_TRAIL) ?: 0
    private lateinit var adapter: LiftsTrailsAdapter
    companion object {
        private const val LIFT_OR_TRAIL = "liftOrTrail"
        /**
         * liftOrTrail is kept in the arguments; viewModel is a plain field, so a page that the
         * system recreates takes the parent fragment's model in onActivityCreated instead.
         */
        fun newInstance(viewModel: LiftsTrailsViewModel, liftOrTrail: Int): LiftsTrailsFragment {
            val fragment =
                LiftsTrailsFragment()
            fragment.viewModel = viewModel
            fragment.arguments = Bundle().apply { putInt(LIFT_OR_TRAIL, liftOrTrail) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(te2.io.home.R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         adapter = LiftsTrailsAdapter()
        // The adapter is attached here; observers and onResume both depend on it being initialised
        // first.
        this.view!!.findViewById<RecyclerView>(R.id.rv_lifts)?.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireParentFragment()).get(LiftsTrailsViewModel::class.java)

        if (liftOrTrail == 0) {

            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.liftsLiveData.observe(viewLifecycleOwner, Observer {
                handleLiftsUpdate(it)
            })

        } else {
            viewModel.trailsLiveData.observe(viewLifecycleOwner, Observer {
                handleTrailsUpdate(it)
            })

        }
    }

    /**
     * Every resume hides the list and shows the spinner, then asks for fresh data, so returning to
     * the screen always reloads.
     */
    override fun onResume() {
        super.onResume()

        //initial loading
        view!!.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.rv_lifts)?.visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_last_updated)?.visibility = View.GONE
        // reloading this data with updated information
        if (liftOrTrail == 0) {
            viewModel.getLiftsConditions()

        } else {
            viewModel.getTrailsConditions()
        }

    }
    /**
     * Any list, empty too (as the view model posts on a failure), removes the spinner; an empty
     * list leaves the list hidden.
     */
    private fun handleLiftsUpdate(liftsList: List<LiftInformation>) {

        //remove loading
        view!!.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
        if (liftsList.isNotEmpty()) {
            //have the list visible
            view!!.findViewById<RecyclerView>(R.id.rv_lifts)?.visibility = View.VISIBLE
            // show label with current time
            view!!.findViewById<TextView>(R.id.tv_last_updated)?.visibility = View.VISIBLE
            // prepare and show last updated
            val formatter = DateTimeFormat.forPattern("h:mm a")
            // The time shown is when the data arrived on the device, not a server timestamp, e.g.
            // "3:05 PM" in 12-hour format.
            view!!.findViewById<TextView>(R.id.tv_last_updated)?.text = getString( R.string.last_updated, formatter.print(DateTime.now()))

            // update data from the list
            adapter.setData(liftsList)
        }
    }
    /**
     * Same as lifts: any list removes the spinner, only a non-empty one shows the list.
     */
    private fun handleTrailsUpdate(tailsList: List<TrailInformation>) {

        //remove loading
        view!!.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
        if (tailsList.isNotEmpty()) {
            //have the list visible
            view!!.findViewById<RecyclerView>(R.id.rv_lifts)?.visibility = View.VISIBLE
            // show label with current time
            view!!.findViewById<TextView>(R.id.tv_last_updated)?.visibility = View.VISIBLE
            // prepare and show last updated
            val formatter = DateTimeFormat.forPattern("h:mm a")
            view!!.findViewById<TextView>(R.id.tv_last_updated)?.text = getString( R.string.last_updated, formatter.print(DateTime.now()))

            // update data from the list
            adapter.setData(tailsList)
        }
    }
}
