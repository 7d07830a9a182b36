/*
 * Shows the account plugin sections in a list when the user module is disabled. onAttach gets the
 * ViewModel scoped to the host activity, so the list outlives this fragment's views. The steps run
 * in order: onAttach, then onCreateView sets up the RecyclerView, then onViewCreated observes the
 * sections. Each step relies on the one before it, which is why the non-null assertions hold.
 */
package io.te2.defaults.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.user.adapter.AccountOverviewPluginAdapter
import io.te2.defaults.R

class DisabledUserModuleFragment : Fragment() {

    private var mDisabledUserModuleFragmentViewModel: DisabledUserModuleFragmentViewModel? = null

    private var accountOverviewPluginAdapter: AccountOverviewPluginAdapter? = null
    private var pluginRecyclerView: RecyclerView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_disabled_user_module, container, false)

        // The view id comes from the user module's resources, so the layout must include a view
        // with that id.
        pluginRecyclerView = view.findViewById(com.renvodex.android.te2.user.R.id.plugin_recycler_view)
        pluginRecyclerView!!.layoutManager = LinearLayoutManager(context)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed once per view with the view's lifecycle as owner; the observer is removed when
        // the view is destroyed.
        mDisabledUserModuleFragmentViewModel!!.fetchAccountPluginSectionsLiveData().observe(viewLifecycleOwner, Observer { accountPluginSections ->
            accountOverviewPluginAdapter = AccountOverviewPluginAdapter(null, accountPluginSections)
            pluginRecyclerView!!.adapter = accountOverviewPluginAdapter
            accountOverviewPluginAdapter!!.notifyDataSetChanged()
        })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host is not a FragmentActivity.
        mDisabledUserModuleFragmentViewModel = ViewModelProviders.of(context as FragmentActivity).get(DisabledUserModuleFragmentViewModel::class.java)
    }
}
