/*
 * Shows a lifts page and a trails page in a swipeable pager with tabs, both built from
 * LiftsTrailsFragment with index 0 and 1 and sharing this fragment's view model. onCreate obtains
 * the view model, onCreateView inflates the layout, and onViewCreated attaches the adapter, links
 * the tabs and tints the tab bar. The page list and adapter are lazy, so they are first built
 * inside initViews, after the view model and context exist.
 */
package te2.io.home.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renvodex.te2.core.util.darken
import te2.io.home.R
import te2.io.home.viewmodel.LiftsTrailsViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A  Fragment that contains a viewpager with the Lifts fragment on the left and the Trails Fragment
 * on the right.
 */
class LiftsTrailsMainFragment : Fragment() {
    private lateinit var viewModel: LiftsTrailsViewModel

    /**
     * Built on first access, which comes through the adapter in initViews; touching it before
     * onCreate would throw because viewModel is still uninitialized.
     */
    private val pagerFragments: ArrayList<LiftsTrailsFragment> by lazy {
        arrayListOf(
            LiftsTrailsFragment.newInstance(viewModel, 0),
            LiftsTrailsFragment.newInstance(viewModel, 1)
        )
    }

    /**
     * Tab titles are listed in the same order as pagerFragments, so position 0 is titled lifts and
     * position 1 trails; getString needs an attached context, which the lazy init guarantees.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        val tabTitles = arrayListOf(
            getString(R.string.lifts),
            getString(R.string.trails)
        )

        // The child fragment manager keeps the pages owned by this fragment, and this behavior
        // lets only the visible page reach RESUMED.
        object : FragmentPagerAdapter(childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return pagerFragments[position]
            }

            override fun getCount(): Int {
                return pagerFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitles[position]
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = LiftsTrailsMainFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes and is the
        // one handed to both pages.
        viewModel = ViewModelProvider(this).get(LiftsTrailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.lifts_trails_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        //pager setup
        view?.findViewById<ViewPager>(R.id.viewPager_lifts_trails)?.adapter = pagerAdapter
        // setupWithViewPager creates tabs from the adapter's page titles, so the adapter must be
        // set on the pager first.
        view?.findViewById<TabLayout>(R.id.tabLayout_lifts_trails)
            ?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.viewPager_lifts_trails))

        //set tab layout background color to primaryColor darkened
        val out = TypedValue()
        // resolveRefs is true, so a colorPrimary that points at a color resource resolves to the
        // final color int in out.data.
        requireActivity().theme.resolveAttribute(R.attr.colorPrimary, out, true)
        val primaryColor = out.data
        view?.findViewById<TabLayout>(R.id.tabLayout_lifts_trails)
            ?.setBackgroundColor(primaryColor.darken())
    }
}
