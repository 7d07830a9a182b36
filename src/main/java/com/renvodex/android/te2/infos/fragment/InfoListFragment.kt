/*
 * Shows the info categories as a list with sticky headers, fed by a view model shared through the
 * parent InfoModuleFragment. onCreateView inflates the layout and sets up the RecyclerView.
 * onActivityCreated then fetches the view model and observes its category list, building the
 * adapter and header decoration when data arrives. Item clicks are turned back into link
 * selections on the same view model, and each onStart reports a page view to it.
 */
package com.renvodex.android.te2.infos.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.renvodex.android.te2.infos.InfoModuleFragment
import com.renvodex.android.te2.infos.InfoModuleViewModel
import com.renvodex.android.te2.infos.R
import com.renvodex.android.te2.infos.adapter.InfoListAdapter
import com.renvodex.te2.core.model.InfoCategory

class InfoListFragment : Fragment(), InfoListAdapter.InfoListListener {

    private var mRecyclerView: RecyclerView? = null
    private var listAdapter: InfoListAdapter? = null
    private var mInfoModuleViewModel: InfoModuleViewModel? = null

    internal var categories: List<InfoCategory>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_info_list, container, false)
        setupUI(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host activity hears about this fragment again each time it
        // comes back to the foreground; nothing happens while the fragment is detached.
        activity?.onAttachFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the parent fragment gives every child of the same parent the same view model
        // instance; the cast throws if the parent is not an InfoModuleFragment.
        mInfoModuleViewModel = ViewModelProviders.of(parentFragment as InfoModuleFragment).get(InfoModuleViewModel::class.java)
        // Observing with the view lifecycle removes the observer when the view is destroyed, so
        // mRecyclerView is not touched after that.
        mInfoModuleViewModel!!.infoCategoriesLiveData.observe(viewLifecycleOwner, object : Observer<List<InfoCategory>?> {
            override fun onChanged(infoCategories: List<InfoCategory>?) {
                // A null emission leaves the current list and adapter untouched.
                if (null != infoCategories) {
                    categories = infoCategories
                    listAdapter = InfoListAdapter(infoCategories, this@InfoListFragment)
                    // The decoration reads headers from the adapter, so it can only be built once
                    // the adapter exists.
                    val headersDecor = StickyHeaderDecoration(listAdapter!!)
                    mRecyclerView?.addItemDecoration(headersDecor, 0)
                    mRecyclerView?.adapter = listAdapter
                }
            }
        })
    }


    private fun setupUI(view: View) {
        mRecyclerView = view.findViewById<View>(R.id.info_list_view) as RecyclerView

        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    //region Interface(s)
    override fun onItemClick(view: View, position: Int) {
        // The position is mapped to a link through the adapter; before any data has arrived there
        // is no adapter, and null is passed on.
        mInfoModuleViewModel?.onInfoLinkSelected(listAdapter?.getLinkItem(position))
    }
    //endregion

    override fun onStart() {
        super.onStart()

        mInfoModuleViewModel?.infoListPageViewed()
    }
    companion object {
        @JvmStatic
        fun newInstance(): InfoListFragment {
            return InfoListFragment()
        }

        const val TAG: String = "InfoListFragment"
    }
}
