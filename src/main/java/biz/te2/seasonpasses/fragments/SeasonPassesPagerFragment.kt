/*
 * Shows the season passes passed in through arguments as a swipeable pager with a dot indicator, a
 * background image loaded by Glide and a one-time coach-mark tooltip. Arguments are read in
 * onCreate and views are bound in onCreateView. initUI then runs from onActivityCreated, and again
 * whenever refreshSeasonPasses delivers a new list. The info menu item toggles between an icon and
 * a done title. The isDoneMenuItemVisible flag lets a page swipe undo the done state by calling
 * onInfoSelected and rebuilding the menu.
 */
package biz.te2.seasonpasses.fragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.activities.BeldaVexDetailsActivity
import biz.te2.seasonpasses.custom.adapters.BeldaVexDetailsAdapter
import biz.te2.seasonpasses.custom.views.TooltipView
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.mvp.views.BeldaVexPagerView
import biz.te2.seasonpasses.network.AppResources
import biz.te2.seasonpasses.utils.SharedPrefsHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import me.relex.circleindicator.CircleIndicator

class SeasonPassesPagerFragment : BaseFragment(), BeldaVexPagerView, ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The keys written here must match the ones read in onCreate. Passes go in as
         * Serializable, so BeldaVex has to be serializable.
         */
        fun newInstance(position: Int, passes: ArrayList<BeldaVex>): Fragment {
            val fragment = SeasonPassesPagerFragment()
            val bundle = Bundle()

            bundle.putInt("season_pass_position", position)
            bundle.putSerializable("passes", passes)

            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var root: RelativeLayout
    private lateinit var viewpager: ViewPager
    private lateinit var indicator: CircleIndicator

    private lateinit var tooltipStub: ViewStub

    /**
     * Null until arguments or a refresh supply a list; while null, onActivityCreated skips initUI
     * and onPageSelected sends no analytics.
     */
    private var seasonPasses: ArrayList<BeldaVex>? = null

    private var tooltipView: TooltipView? = null

    /**
     * Starting page taken from the arguments; getInt yields 0 when the key is absent.
     */
    private var selectedPosition: Int = 0
    private var currentFragmentPosition: Int = 0

    /**
     * True only while the info item shows the done title; cleared by toggling back or by selecting
     * another page.
     */
    private var isDoneMenuItemVisible: Boolean = false
    /**
     * Guards the stub, because a ViewStub can be inflated only once and a second inflate throws
     * IllegalStateException.
     */
    private var isTooltipInflated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)

        //Get arguments
        val arguments = arguments

        if (arguments != null) {
            seasonPasses = arguments.getSerializable("passes") as ArrayList<BeldaVex>?
            selectedPosition = arguments.getInt("season_pass_position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_season_passes_pager, container, false)

        root = view.findViewById(R.id.root) as RelativeLayout
        viewpager = view.findViewById(R.id.viewpager) as ViewPager
        indicator = view.findViewById(R.id.indicator) as CircleIndicator
        tooltipStub = view.findViewById(R.id.tooltip_stub) as ViewStub
        // Page changes, from swipes or from setCurrentItem, reach onPageSelected, which drives the
        // menu reset and the analytics call.
        viewpager.addOnPageChangeListener(this)

        sendScreenNameToGA(getString(R.string.ga_pass_details))

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (seasonPasses != null) {
            initUI(seasonPasses!!)
        }
    }

    private fun initUI(seasonPasses: List<BeldaVex>) {
        // The image loads asynchronously: the root keeps its layout background until Glide
        // delivers, and onResourceReady does not run if the load fails.
        val detailImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASSES_BACKGROUND_IMAGE_URL_STRING)

        Glide.with(this)
                .load(detailImageUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                        root.background = resource
                    }
                })

        // A new adapter is built on each call, so a refresh replaces every page. The pager then
        // scrolls smoothly to the position from the arguments, for example page 2.
        viewpager.adapter = BeldaVexDetailsAdapter(childFragmentManager, seasonPasses)
        viewpager.setCurrentItem(selectedPosition, true)

        // Bound after the adapter is set, since the indicator draws one dot per adapter page.
        indicator.setViewPager(viewpager)

        handleTooltipVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.season_pass_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            if (activity is BeldaVexDetailsActivity) {
                (activity as BeldaVexDetailsActivity).onInfoSelected()
            }

            // Marking the benefits as seen first makes the next call hide the tooltip instead of
            // showing it.
            SharedPrefsHelper.setHasUserSeenPassBenefits()

            handleTooltipVisibility()

            activity?.let { switchMenuIcon(item, it) }

            return true
        } else if (item.itemId == android.R.id.home) {
            activity?.finish()
            return true
        } else {
            // Other items still refresh the tooltip state before normal handling.
            handleTooltipVisibility()
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * On first use the flag is unset, so the stub is inflated once with the coach-mark background.
     * After the info item is tapped, the flag is set, so an existing tooltip is hidden with GONE.
     */
    private fun handleTooltipVisibility() {
        if (!SharedPrefsHelper.hasUserSeenPassBenefits()) {
            if (!isTooltipInflated) {
                isTooltipInflated = true

                val view = tooltipStub.inflate()
                val tooltip = view.findViewById(R.id.tooltip) as TooltipView
                tooltip.setBackgroundResource(R.drawable.coachmark_pass_benefits)

                tooltipView = tooltip
            }
        } else if (tooltipView != null) {
            tooltipView!!.visibility = View.GONE
        }
    }

    private fun switchMenuIcon(item: MenuItem, activity: Activity) {
        val passDetailsDone: String = AppResources.getString(VenueMessage.Key.TEXT_PASS_DETAILS_DONE)
        val info: String = getString(R.string.info)

        // The state is detected by title text. The info title switches to the done title with icon
        // 0, which clears the icon. The done title switches back and loads the white info icon
        // asynchronously. A title matching neither leaves the item unchanged.
        if (item.title == info) {
            item.title = passDetailsDone
            item.setIcon(0)

            isDoneMenuItemVisible = true
        } else if (item.title == passDetailsDone) {
            item.title = info
            val detailImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASSES_INFO_ICON_WHITE_IMAGE_URL_STRING)

            Glide.with(activity)
                    .load(detailImageUrl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                            item.icon = resource
                        }
                    })

            isDoneMenuItemVisible = false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * If the done title is showing when the user swipes, onInfoSelected is called again and the
     * menu is rebuilt from XML, so the item returns to its inflated info state.
     */
    override fun onPageSelected(position: Int) {
        if (isDoneMenuItemVisible) {
            if (activity is BeldaVexDetailsActivity) {
                (activity as BeldaVexDetailsActivity).onInfoSelected()
            }
            activity?.invalidateOptionsMenu()

            isDoneMenuItemVisible = false
        }

        currentFragmentPosition = position

        if (seasonPasses != null) {
            // The position indexes the same list the adapter was built from.
            val pass = seasonPasses!![position]
            if (pass != null) {
                BeldaVexModule.instance.analyticsListener?.beldaVexViewPassDetails(pass)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun refreshSeasonPasses(seasonPasses: List<BeldaVex>?) {
        // A null list is ignored and an empty list closes the activity. Otherwise the list is
        // copied into the field and the pager is rebuilt, so a refresh returning 3 passes yields 3
        // pages.
        seasonPasses?.let { if (it.isEmpty()) activity?.finish() else { this.seasonPasses = ArrayList(it); initUI(it) } }
    }
}
