/*
 * Hosts the info module: it shows a spinner, then swaps child fragments into info_container as
 * InfoModuleViewModel publishes categories, link selections and loading errors. The host activity
 * must implement InfoModuleFragmentListener, which supplies the data provider, the module listener
 * and the toolbar-title callback in onAttach. The view model and its four observers are set up in
 * onActivityCreated, after onCreateView has bound progressContainer, so every observer can touch
 * the spinner. A selected link is routed by its type to a park-hours, detail or web-view child, or
 * to an email intent. handleBackPress lets the host pop that child back stack.
 */
package com.renvodex.android.te2.infos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renvodex.android.te2.infos.analytics.InfoAnalytics
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.infos.fragment.InfoDetailFragment
import com.renvodex.android.te2.infos.fragment.InfoHiddenFragment
import com.renvodex.android.te2.infos.fragment.InfoListFragment
import com.renvodex.android.te2.infos.fragment.InfoWebViewFragment
import com.renvodex.android.te2.infos.fragment.ParkHoursFragment
import com.renvodex.te2.core.fragment.ErrorFragment
import com.renvodex.te2.core.model.EmailLink
import com.renvodex.te2.core.model.HoursLink
import com.renvodex.te2.core.model.InfoCategory
import com.renvodex.te2.core.model.InfoLink
import com.renvodex.te2.core.model.InfoLinkData
import com.renvodex.te2.core.model.Link
import com.renvodex.te2.core.model.WebLink

/**
 * onHiddenSettingsReady is the callback of InfoDetailFragment.AboutTheAppListener, through which a
 * detail child asks this fragment to open the hidden settings page.
 */
class InfoModuleFragment : Fragment(), InfoDetailFragment.AboutTheAppListener {

    /**
     * Bound in onCreateView; any spinner call before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var progressContainer: LinearLayout
    private var mInfoModuleFragmentListener: InfoModuleFragmentListener? = null
    private var fragmentListener: InfoModuleListener? = null
    /**
     * Only ever set to true, so once the error page has been shown handleBackPress returns false
     * for the rest of this instance's life.
     */
    private var isErrorShown: Boolean = false
    private var infoListFragment: InfoListFragment? = null

    /**
     * Raised in onCreate and consumed in onActivityCreated; showLoadingContainer() clears it, so
     * that first call shows the spinner once.
     */
    private var showLoadingContainer: Boolean = false

    lateinit private var infoDataProvider: InfoDataProvider
    lateinit private var mInfoModuleViewModel: InfoModuleViewModel

    /**
     * Any non-null selection shows the spinner until linkObserver hides it; the two hours ids get
     * the fixed park-hours title, other links send their label, and a null label sends no title.
     */
    private val infoLinkSelectedDataObserver = object : Observer<InfoLinkData?> {
        override fun onChanged(infoLinkData: InfoLinkData?) {
            if (infoLinkData != null) {
                showLoadingContainer()
                if (infoLinkData.id == "info_hours" || infoLinkData.id == "info_web_hours_directions") {
                    mInfoModuleFragmentListener?.getInfoLinkTitle(getString(R.string.park_hour_toolbar_title))
                } else {
                    infoLinkData.label?.let { mInfoModuleFragmentListener?.getInfoLinkTitle(it) }
                }
            }
        }
    }

    /**
     * A non-null list, even an empty one, builds a fresh list fragment, which is shown only while
     * attached. A null list hides the spinner, asks the view model to report a loading error and
     * tells the module listener it stopped.
     */
    private val infoCategoriesLiveDataObserver = object : Observer<List<InfoCategory>?> {
        override fun onChanged(infoCategories: List<InfoCategory>?) {
            infoCategories?.let {
                infoListFragment = InfoListFragment.newInstance()
                if (isAdded) {
                    progressContainer.visibility = View.GONE
                    showInfoList()
                }
            } ?: run {
                progressContainer.visibility = View.GONE
                mInfoModuleViewModel.showLoadingError()
                fragmentListener?.onModuleStopped(null)
            }
        }
    }

    /**
     * Only true opens the error page; false and null are ignored. The error page goes on the back
     * stack, but the isErrorShown guard keeps handleBackPress from popping it.
     */
    private val infoErrorObserver = object : Observer<Boolean?> {
        override fun onChanged(isError: Boolean?) {
            if (isError == true) {
                isErrorShown = isError
                childFragmentManager.beginTransaction()
                        .addToBackStack("ErrorFragment")
                        .replace(R.id.info_container, ErrorFragment.newInstance())
                        .commit()
            }
        }
    }

    private val linkObserver = object : Observer<Link?> {
        override fun onChanged(link: Link?) {
            // The spinner is hidden on every emission, null included, because
            // infoLinkSelectedDataObserver showed it for the same selection.
            hideLoadingContainer()
            if (link != null) {
                fragmentListener?.infoDetailsPageViewed(link)
                if (link is HoursLink) {
                    if (isAdded) {
                        InfoAnalytics.reportTalviLioTappedFromInfo()
                        val parkHoursFragment = ParkHoursFragment.newInstance()
                        childFragmentManager
                                .beginTransaction()
                                .addToBackStack("ParkHoursFragment")
                                .replace(R.id.info_container, parkHoursFragment)
                                .commit()
                    }
                } else if (link is InfoLink) {
                    if (isAdded) {
                        val infoDetailFragment = InfoDetailFragment.newInstance(link, infoDataProvider)
                        childFragmentManager
                                .beginTransaction()
                                .replace(R.id.info_container, infoDetailFragment, infoDetailFragment.javaClass.name)
                                .addToBackStack(infoDetailFragment.javaClass.name)
                                .commit()
                    }
                } else if (link is EmailLink) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                    // address, subject and body travel as extras.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.type = "text/plain"
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(link.toAddress))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, link.subject)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, link.body)
                    // resolveActivity returns null when no app can handle the intent; in that case
                    // the tap does nothing rather than throwing ActivityNotFoundException.
                    if (activity != null && emailIntent.resolveActivity(activity!!.packageManager) != null) {
                        startActivity(emailIntent)
                    }
                } else if (link is WebLink) {
                    if (isAdded) {
                        val infoWebFragment = InfoWebViewFragment.newInstance(link.url)
                        childFragmentManager
                                .beginTransaction()
                                .replace(R.id.info_container, infoWebFragment, infoWebFragment.javaClass.name)
                                .addToBackStack(infoWebFragment.javaClass.name)
                                .commit()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingContainer = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onAttachFragment(this)
        try {
            // A host that does not implement the listener fails fast here with a message naming
            // the interface. infoDataProvider is filled here, before any observer that passes it
            // to InfoDetailFragment can run.
            mInfoModuleFragmentListener = context as InfoModuleFragmentListener
            infoDataProvider = mInfoModuleFragmentListener!!.infoDataProvider
            fragmentListener = mInfoModuleFragmentListener!!.infoModuleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InfoModuleFragment.InfoModuleFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_info_module, container, false)
        progressContainer = view.findViewById(R.id.progress_container)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes. Observing with viewLifecycleOwner detaches every observer when
        // the view is destroyed.
        val viewModel: InfoModuleViewModel = ViewModelProviders.of(this).get(InfoModuleViewModel::class.java)
        mInfoModuleViewModel = viewModel
        viewModel.onInfoLinkSelectedLiveData.observe(viewLifecycleOwner, infoLinkSelectedDataObserver)
        viewModel.infoCategoriesLiveData.observe(viewLifecycleOwner, infoCategoriesLiveDataObserver)
        viewModel.loadingErrorLiveData.observe(viewLifecycleOwner, infoErrorObserver)
        viewModel.linkSelectedLiveData.observe(viewLifecycleOwner, linkObserver)
        if (showLoadingContainer) {
            showLoadingContainer()
        }
    }

    /**
     * Replaces the listener taken from the host in onAttach; a later onAttach overwrites it again.
     */
    fun setFragmentListener(fragmentListener: InfoModuleListener) {
        this.fragmentListener = fragmentListener
    }

    private fun showLoadingContainer() {
        showLoadingContainer = false
        progressContainer.visibility = View.VISIBLE
    }

    /**
     * Posted through the activity so that it runs on the UI thread; while detached, activity is
     * null and the spinner stays as it is.
     */
    private fun hideLoadingContainer() {
        activity?.runOnUiThread {
            progressContainer.visibility = View.GONE
        }
    }

    /**
     * Returns true when a child entry was popped. The list is committed without a back-stack
     * entry, so after list then detail the count is 1: the first back press pops to the list and
     * returns true, and the second finds 0 and returns false for the host to handle.
     */
    fun handleBackPress(): Boolean {
        childFragmentManager.also {
            if (it.backStackEntryCount > 0 && !isErrorShown) {
                val current = it.findFragmentById(R.id.info_container)
                // The entry about to be popped decides the fix-up: leaving the hidden page
                // restores the about_the_app title, and leaving park hours calls setTodayDate on
                // it first.
                if (current is InfoHiddenFragment) {
                    val infoToolbar = (activity as? AppCompatActivity)?.supportActionBar
                    infoToolbar?.title = getString(R.string.about_the_app)
                } else if (current is ParkHoursFragment) {
                    current.setTodayDate()
                }
                it.popBackStack()
                return true
            }
            return false
        }
    }

    /**
     * commitAllowingStateLoss lets this run even after state is saved, at the cost of losing the
     * change on restore. It does nothing when the activity or the list fragment is null.
     */
    internal fun showInfoList() {
        activity?.let { activity ->
            infoListFragment?.let {
                activity.setTitle(R.string.info)
                childFragmentManager
                        .beginTransaction()
                        .replace(R.id.info_container, it)
                        .commitAllowingStateLoss()
            }
        }
    }

    override fun onHiddenSettingsReady(infoLink: InfoLink) {
        val infoWebFragment = InfoHiddenFragment.newInstance(infoLink)
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.info_container, infoWebFragment, infoWebFragment.javaClass.name)
        // The back-stack name is the simple class name, while the fragment tag is the fully
        // qualified one.
        transaction.addToBackStack(InfoHiddenFragment::class.java.simpleName)
        transaction.commit()
        fragmentListener?.hiddenSettingsPageViewed()
    }

    companion object {

        fun newInstance(): InfoModuleFragment {
            return InfoModuleFragment()
        }
    }

    /**
     * Contract the host activity must fulfil: provide the module listener and data provider, and
     * receive the toolbar title for each selected link.
     */
    interface InfoModuleFragmentListener {
        val infoModuleListener: InfoModuleListener
        val infoDataProvider: InfoDataProvider

        fun getInfoLinkTitle(infoLinkTitle: String)
    }
}
