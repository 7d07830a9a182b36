/*
 * Drives a home-screen RecyclerView from a flat list of HomeItem values, where each item's type
 * code chooses which nested view holder is inflated for it. The flow runs from
 * replaceAllHomeItems, which swaps in a new list and forces a full rebind, to getItemViewType and
 * onCreateViewHolder, which inflate the matching layout, to onBindViewHolder, which fills in the
 * holder. onBindViewHolder dispatches first on the item's class, for events and messages, and then
 * on the holder's class for every other card. Click listeners forward to a HomeVenueViewModel
 * shared through the hosting activity. replaceHomeTilesImages stores takeover tiles that the
 * navigation tile holder reads each time it binds.
 */
package io.te2.refapp.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.renvodex.te2.core.model.openinghours.OpeningHours
import com.renvodex.te2.core.util.ImageUtils

import io.te2.defaults.takeover.model.TakeoverTheme
import io.te2.refapp.R

import java.util.Locale

/**
 * The context must be a FragmentActivity: the view model lookup and onBindViewHolder both cast it,
 * and the inner holders use it to load images and resolve strings.
 */
class HomeRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Type codes returned by getItemViewType and matched in onCreateViewHolder. EVENTS_TYPE
         * and MESSAGES_TYPE have no branch of their own, so they reach the else branch and get a
         * MessagesEventsViewHolder, as does any unknown code.
         */
        const val HOME_NAVIGATION_TILES_TYPE = 1
        const val OPENING_HOURS_TYPE = 2
        const val WEATHER_CONDITIONS_TYPE = 3
        const val LIFTS_TRAILS_CONDITIONS_TYPE = 4
        const val EVENTS_TYPE = 5
        const val MESSAGES_TYPE = 6
        const val LABEL_TYPE = 7
        const val MAP_TYPE = 8
        const val ORDER_COMPLETE = 9
        /**
         * A 12-hour clock with an AM/PM marker, used to format the start and end of today's
         * opening schedule.
         */
        private const val TIME_FORMAT_PATTERN = "h:mm a"
    }

    /**
     * The adapter owns this list: addAll copies the elements, so later changes to the caller's
     * list do not reach the adapter until replaceAllHomeItems is called again.
     */
    private val homeItemsList = ArrayList<HomeItem>()
    /**
     * Stays null until replaceHomeTilesImages is called; while it is null or empty, every
     * navigation tile shows its default drawable.
     */
    private var takeOverHomeTiles: List<TakeoverTheme.Definition.HomeTile>? = null
    /**
     * Scoped to the hosting activity, so this adapter shares the view model instance with anything
     * else that requests it from the same activity.
     */
    internal val homeVenueViewModel: HomeVenueViewModel = ViewModelProviders.of(context as FragmentActivity).get(HomeVenueViewModel::class.java)
    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible holder is rebound,
     * including cards whose content did not change.
     */
    fun replaceAllHomeItems(homeItems: List<HomeItem>) {
        homeItemsList.clear()
        homeItemsList.addAll(homeItems)
        notifyDataSetChanged()
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the item view
     * to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HOME_NAVIGATION_TILES_TYPE -> HomeNavigationTileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_nav_tile_layout, parent, false))
            OPENING_HOURS_TYPE -> OpeningHoursViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.opening_hours_item, parent, false))
            WEATHER_CONDITIONS_TYPE -> WeatherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_weather_item, parent, false))
            LIFTS_TRAILS_CONDITIONS_TYPE -> LiftsTrailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_lift_trails_item, parent, false))
            LABEL_TYPE -> LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_screen_label, parent, false))
            MAP_TYPE -> MapViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_screen_map_tile, parent, false))
            ORDER_COMPLETE -> OrderCompleteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_complete_home_item, parent, false))
            else -> MessagesEventsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_screen_item, parent, false))
        }

    /**
     * Holders are recycled, so each branch sets or resets the views it owns rather than assuming a
     * freshly inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activity = context as FragmentActivity
        // Guards the index lookup below; getItemCount reports the same list size, so a position
        // past the end is not expected here.
        if (homeItemsList.isNotEmpty()) {
            val homeEvent = homeItemsList[position]
            when {
                // Events and messages are matched on the item class before any holder check, so
                // these two branches cast the holder and depend on the item's type code mapping to
                // the else branch of onCreateViewHolder.
                homeEvent is HomeEventItem -> {
                    (holder as MessagesEventsViewHolder).apply {
                        val imageUrl = homeEvent.event.mainImageUrl
                        // With no image URL the placeholder is set directly; otherwise a recycled
                        // holder would keep the previous card's image.
                        if (imageUrl != null) {
                            ImageUtils.loadImage(activity, imageUrl, this.imageView, R.drawable.image_placeholder)
                        } else {
                            this.imageView.setImageResource(R.drawable.image_placeholder)
                        }

                        this.titleTextView.text = homeEvent.event.title
                        this.detailTextView.text = homeEvent.event.description
                        // The listener captures this item's event, so rebinding a recycled holder
                        // replaces the earlier item's listener.
                        itemView.setOnClickListener { homeVenueViewModel.onEventSelected(homeEvent.event) }
                    }
                }
                homeEvent is HomeMessageItem -> {
                    (holder as MessagesEventsViewHolder).apply {
                        val imageUrl = homeEvent.message.headerImageUrl
                        if (imageUrl != null) {
                            ImageUtils.loadImage(activity, imageUrl, this.imageView, R.drawable.image_placeholder)
                        } else {
                            this.imageView.setImageResource(R.drawable.image_placeholder)
                        }

                        this.titleTextView.text = homeEvent.message.title
                        this.detailTextView.text = homeEvent.message.description
                        itemView.setOnClickListener { homeVenueViewModel.onMessageSelected(homeEvent.message) }
                    }
                }
                // From here on, dispatch is on the holder's class, which onCreateViewHolder chose
                // from the item's type code.
                holder is HomeNavigationTileViewHolder -> {
                    (holder as HomeNavigationTileViewHolder).apply {
                        this.setTiles(homeEvent.homeNavigationOptions)
                        // getOrNull makes a tap a no-op when fewer than three options exist; in
                        // that case setTiles also leaves the tiles unchanged.
                        navTileOne.setOnClickListener { homeEvent.homeNavigationOptions?.getOrNull(0)?.let { homeVenueViewModel.navTileClicked(it) } }
                        navTileTwo.setOnClickListener { homeEvent.homeNavigationOptions?.getOrNull(1)?.let { homeVenueViewModel.navTileClicked(it) } }
                        navTileThree.setOnClickListener { homeEvent.homeNavigationOptions?.getOrNull(2)?.let { homeVenueViewModel.navTileClicked(it) } }
                    }
                }
                holder is OrderCompleteViewHolder -> {
                    // A null or empty order id hides the banner, and the view model is not told
                    // that it was shown.
                    if (homeEvent.orderId.isNullOrEmpty()) {
                        (holder as OrderCompleteViewHolder).toggleOrderCompleteBanner(false)
                    } else {
                        (holder as OrderCompleteViewHolder).apply {
                            this.toggleOrderCompleteBanner(true)
                            val isPending = homeEvent.isPending
                            // Text is bound only when all three fields are present; if any is
                            // missing the banner is visible but keeps whatever text the layout or
                            // an earlier bind left.
                            if (isPending != null && homeEvent.orderId != null && homeEvent.poiName != null) {
                                this.bind(isPending, homeEvent.orderId!!, homeEvent.poiName!!)
                            }
                            // The click listener is set only when the pending flag is known; the
                            // flag is captured so the tap reports the state that was displayed.
                            isPending?.let { isPendingNonNull -> itemView.setOnClickListener { homeVenueViewModel.orderCompleteBannerClicked(isPendingNonNull) } }
                        }
                        // Runs on every bind of a visible banner, so scrolling the card back into
                        // view or calling notifyDataSetChanged reports it again.
                        homeVenueViewModel.reportCheckinBannerDisplayed()
                    }
                }
                holder is LabelViewHolder -> {
                    homeEvent.label?.let { label ->
                        (holder as LabelViewHolder).setLabel(label)
                    }
                }
                holder is MapViewHolder -> {
                    holder.apply {
                        itemView.setOnClickListener { homeVenueViewModel.defaultHomeCardClicked() }
                        // A missing config leaves the image and text from the layout or an earlier
                        // bind, while the click listener is still set.
                        homeEvent.homeMapTileConfig?.let { config -> (holder as MapViewHolder).setConfiguration(config) }
                    }
                }
                holder is LiftsTrailsViewHolder -> {
                    // With null data nothing is changed, so the card keeps its inflated or last
                    // bound state. Otherwise exactly one of three states is chosen: loading, empty
                    // or bound.
                    if (homeEvent.liftTrails != null) {
                        if (homeEvent.liftTrails!!.isLoading) {
                            (holder as LiftsTrailsViewHolder).showLoadingViews()
                        } else {
                            if (homeEvent.liftTrails!!.isLiftsTrailsEmpty) {
                                (holder as LiftsTrailsViewHolder).showEmptyLiftsTrails()
                            } else {
                                (holder as LiftsTrailsViewHolder).apply {
                                    this.bind(homeEvent.liftTrails!!)
                                    // The click listener is attached only in the bound state; the
                                    // loading and empty states do not set one.
                                    liftTrailsLayout.setOnClickListener { homeVenueViewModel.onConditionsSelected() }
                                }
                            }
                        }
                    }
                }
                holder is WeatherViewHolder -> {
                    if (homeEvent.weather != null) {
                        if (homeEvent.weather!!.isLoading) {
                            (holder as WeatherViewHolder).showLoadingViews()
                        } else {
                            if (homeEvent.weather!!.isWeatherEmpty) {
                                (holder as WeatherViewHolder).showEmptyWeather()
                            } else {
                                (holder as WeatherViewHolder).bind(homeEvent.weather!!)
                            }
                        }
                    }
                }
                else -> {
                    // Opening hours is the remaining holder expected here, since every other
                    // holder class has its own branch above.
                    val hoursItem = homeEvent.openingHours
                    (holder as OpeningHoursViewHolder).apply {
                        if (hoursItem != null) {
                            this.bind(hoursItem)
                        }
                        // The listener is added only when hours were fetched; in the error state
                        // bind shows the not-available text instead.
                        if (hoursItem?.hours != null) {
                            itemView.setOnClickListener { homeVenueViewModel.onOpeningHoursSelected(hoursItem.hours) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the type code stored on the item itself, so whoever builds the list decides which card
     * each position shows.
     */
    override fun getItemViewType(position: Int): Int = homeItemsList[position].type

    override fun getItemCount(): Int = homeItemsList.size

    /**
     * Triggers a full rebind so that nav tile holders already on screen read the new takeover list
     * in setTileContent.
     */
    fun replaceHomeTilesImages (takeoverHomeTiles: List<TakeoverTheme.Definition.HomeTile>) {
        takeOverHomeTiles = takeoverHomeTiles
        notifyDataSetChanged()
    }

    class MessagesEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view)
        var titleTextView: TextView = itemView.findViewById(R.id.title_text_view)
        var detailTextView: TextView = itemView.findViewById(R.id.detail_text_view)
    }

    inner class HomeNavigationTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var navTileOne: CardView = itemView.findViewById(R.id.nav_tile_one)
        var navTileTwo: CardView = itemView.findViewById(R.id.nav_tile_two)
        var navTileThree: CardView = itemView.findViewById(R.id.nav_tile_three)

        /**
         * At least three options are required; a shorter list or a null one leaves all three tiles
         * exactly as they were.
         */
        fun setTiles(navOptions: List<HomeNavigationTileConfig>?) {
            if (navOptions == null || navOptions.isEmpty() || navOptions.size < 3) return
            setTileContent(navTileOne, navOptions[0], 0)
            setTileContent(navTileTwo, navOptions[1], 1)
            setTileContent(navTileThree, navOptions[2], 2)
        }

        /**
         * The index is the tile's slot, 0 to 2, and it is compared with the index field of each
         * takeover tile.
         */
        private fun setTileContent(cardView: CardView, navOption: HomeNavigationTileConfig, index: Int) {
            val navText = cardView.findViewById<TextView>(R.id.nav_tile_text)
            val navImage = cardView.findViewById<ImageView>(R.id.nav_tile_image)

            navText.setText(navOption.title)
            // A takeover tile with a matching index replaces the default image
            for (si in 0..2) {
                // The loop checks only the first three takeover tiles. With takeover indices [2],
                // tile 2 matches at si = 0 and loads the remote image, then breaks. Tile 0 finds
                // no match at si = 0, 1 or 2 and sets the default drawable on each pass.
                val analyticImage = ContextCompat.getDrawable(cardView.context, navOption.image)
                if (takeOverHomeTiles != null && takeOverHomeTiles?.isNotEmpty() == true) {
                    if (takeOverHomeTiles!!.getOrNull(si)?.index == index) {
                        if (analyticImage != null) {
                            // The remote image is requested at 312 by 216, and the default
                            // drawable is passed as the placeholder while it loads.
                            val imageUrl = ImageUtils.getFullThumborURL(takeOverHomeTiles!![si].url, 312, 216)
                            ImageUtils.loadImage(context, imageUrl, navImage, navOption.image)
                        }
                        // Breaking here skips setImageDrawable, so the default drawable does not
                        // overwrite the image being loaded. If the default drawable fails to
                        // resolve, neither image is set.
                        break
                    }
                }
                navImage.setImageDrawable(analyticImage)
            }
        }
    }

    /**
     * Switches one card among three states: loading, empty and bound. Each state method sets the
     * visibility of the shared views it uses, because recycled holders carry over the previous
     * state.
     */
    class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val temp: TextView = itemView.findViewById(R.id.temp_value)
        private val tempUnit: TextView = itemView.findViewById(R.id.temp_unit)
        private val tempGroup: Group = itemView.findViewById(R.id.temp_group)
        private val weatherGroup: Group = itemView.findViewById(R.id.weather_group)
        private val base: TextView = itemView.findViewById(R.id.base_value)
        private val next24: TextView = itemView.findViewById(R.id.next_24_value)
        private val metricGroup: Group = itemView.findViewById(R.id.metric_group)
        private val imperialGroup: Group = itemView.findViewById(R.id.imperial_group)
        private val weatherEmpty: TextView = itemView.findViewById(R.id.weather_data_unavailable)
        private val weatherLoading: ProgressBar = itemView.findViewById(R.id.weather_loading)

        /**
         * Hides the loading and empty views before showing data, which undoes whichever of the
         * other two states ran last.
         */
        fun bind(config: HomeWeatherConfig) {
            weatherLoading.visibility = View.GONE
            weatherEmpty.visibility = View.GONE
            weatherGroup.visibility = View.VISIBLE
            tempUnit.text = Locale.getDefault().getTemperatureUnits(itemView.context)
            if (config.temp != null) {
                tempGroup.visibility = View.VISIBLE
                // "%.0f" rounds to a whole number, so 23.6 is shown as "24". A null temperature
                // hides the temperature group instead of printing a value.
                temp.text = String.format("%.0f", config.temp)
            } else {
                tempGroup.visibility = View.GONE
            }
            base.text = String.format("%.0f", config.base)
            next24.text = String.format("%.0f", config.next24)

            // In the metric case the imperial group is INVISIBLE and still takes up layout space,
            // while in the other case the metric group is GONE and takes none.
            if (Locale.getDefault().isMetricSystem()) {
                metricGroup.visibility = View.VISIBLE
                imperialGroup.visibility = View.INVISIBLE
            } else {
                metricGroup.visibility = View.GONE
                imperialGroup.visibility = View.VISIBLE
            }
        }

        /**
         * The weather group is made INVISIBLE rather than GONE, so it keeps its space while the
         * progress bar shows.
         */
        fun showLoadingViews() {
            weatherLoading.visibility = View.VISIBLE
            weatherEmpty.visibility = View.GONE
            tempGroup.visibility = View.GONE
            weatherGroup.visibility = View.INVISIBLE
        }

        /**
         * The empty state hides the metric group, and the imperial group keeps whatever visibility
         * it had before.
         */
        fun showEmptyWeather() {
            weatherEmpty.visibility = View.VISIBLE
            weatherLoading.visibility = View.GONE
            tempGroup.visibility = View.GONE
            weatherGroup.visibility = View.GONE
            metricGroup.visibility = View.GONE
        }
    }

    /**
     * Uses the same loading, empty and bound pattern as WeatherViewHolder. liftTrailsLayout is
     * public so that onBindViewHolder can attach the click listener to it.
     */
    class LiftsTrailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val liftTrailsLayout: ConstraintLayout = itemView.findViewById(R.id.trails_lifts_layout)
        private val liftsLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_lifts)
        private val trailsLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_trails)
        private val lifts: TextView = itemView.findViewById(R.id.lifts_value)
        private val liftsTotal: TextView = itemView.findViewById(R.id.lifts_value_total)
        private val trails: TextView = itemView.findViewById(R.id.trails_value)
        private val trailsTotal: TextView = itemView.findViewById(R.id.trails_value_total)
        private val liftsEmpty: TextView = itemView.findViewById(R.id.lift_data_unavailable)
        private val liftsTrailsLoading: ProgressBar = itemView.findViewById(R.id.lift_trails_loading)

        fun bind(config: HomeLiftTrailsConfig) {
            liftsTrailsLoading.visibility = View.GONE
            liftsEmpty.visibility = View.GONE
            liftsLayout.visibility = View.VISIBLE
            trailsLayout.visibility = View.VISIBLE
            // The open counts are assigned as they are, while the totals go through format strings
            // that take the total as an argument.
            lifts.text = config.openLifts
            trails.text = config.openTrails
            liftsTotal.text = itemView.context.getString(R.string.home_lifts_value, config.totalLifts)
            trailsTotal.text = itemView.context.getString(R.string.home_trails_value, config.totalTrails)
        }

        fun showEmptyLiftsTrails() {
            liftsTrailsLoading.visibility = View.GONE
            liftsEmpty.visibility = View.VISIBLE
            liftsLayout.visibility = View.GONE
            trailsLayout.visibility = View.GONE
        }

        /**
         * The lift and trail layouts are INVISIBLE rather than GONE, so the card keeps its size
         * while data loads.
         */
        fun showLoadingViews() {
            liftsTrailsLoading.visibility = View.VISIBLE
            liftsEmpty.visibility = View.GONE
            liftsLayout.visibility = View.INVISIBLE
            trailsLayout.visibility = View.INVISIBLE
        }
    }

    class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image_view)
        private val titleTextView: TextView = itemView.findViewById(R.id.title_text_view)
        private val detailTextView: TextView = itemView.findViewById(R.id.detail_text_view)

        /**
         * Only sets content; the click listener for this card is attached in onBindViewHolder.
         */
        fun setConfiguration(config: HomeMapTileConfig) {
            imageView.setImageDrawable(config.drawable)
            titleTextView.text = config.title
            detailTextView.text = config.description
        }
    }

    /**
     * Renders one row of a stacked opening-hours group. The first and last flags choose the
     * rounded background, the top margin and the extra padding, so adjacent rows join into one
     * block.
     */
    class OpeningHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvIsOpen: TextView = itemView.findViewById(R.id.tvIsOpen)
        private val tvOpenHours: TextView = itemView.findViewById(R.id.tvOpenHours)
        /**
         * The dimensions are resolved once per holder and reused on each bind.
         */
        private val topMargin: Int = itemView.resources.getDimensionPixelSize(R.dimen.home_hours_item_top_margin)
        private val topPadding: Int = itemView.resources.getDimensionPixelSize(R.dimen.home_hours_item_top_padding)
        private val bottomPadding: Int = itemView.resources.getDimensionPixelSize(R.dimen.home_hours_item_bottom_padding)
        /**
         * Fetched hours show the label and schedule; null hours show the not-available texts.
         * Layout styling is applied in both cases.
         */
        fun bind(item: HoursItem) {
            if (item.hours != null) {
                displayOpeningHours(item.hours)
            } else {
                displayFetchingOpeningHoursError()
            }

            updateBackground(item)
            updateTopMargin(item.isFirstItem)
            updateTopPadding(item.isFirstItem)
            updateBottomPadding(item.isLastItem)
        }

        private fun displayOpeningHours(openingHours: OpeningHours) {
            tvIsOpen.setText(openingHours.label)
            // The schedule is shown only when it is both displayable and open now, for example ":
            // 9:00 AM - 5:00 PM". Otherwise the status label follows the colon.
            val todayOpeningTime = if (openingHours.displaySchedule && openingHours.isOpen()) {
                val schedule = openingHours.schedule
                "${schedule.start.toString(TIME_FORMAT_PATTERN)} - ${schedule.end.toString(TIME_FORMAT_PATTERN)}"
            } else {
                openingHours.statusLabel
            }
            val timingText = ": $todayOpeningTime"
            tvOpenHours.text = timingText
        }

        private fun displayFetchingOpeningHoursError() {
            tvIsOpen.setText(R.string.home_hours_not_available_label)
            tvOpenHours.setText(R.string.home_hours_not_available_message)
        }

        private fun updateBackground(item: HoursItem) {
            // A row that is both first and last, such as a list with a single entry, gets the
            // background rounded at both ends. A middle row gets the plain background.
            if (item.isFirstItem && item.isLastItem) {
                itemView.setBackgroundResource(R.drawable.hours_top_bottom_bg)
            } else if (item.isFirstItem) {
                itemView.setBackgroundResource(R.drawable.hours_top_bg)
            } else if (item.isLastItem) {
                itemView.setBackgroundResource(R.drawable.hours_bottom_bg)
            } else {
                itemView.setBackgroundResource(R.drawable.hours_item_bg)
            }
        }

        /**
         * Every row gets an explicit top margin, 0 unless it is first, so a recycled holder does
         * not keep the margin from an earlier first row.
         */
        private fun updateTopMargin(hasTopMargin: Boolean) {
            val top = if (hasTopMargin) topMargin else 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, top, rightMargin, bottomMargin)
            }
            // A layout request is needed because changing the margin on the existing params object
            // does not by itself trigger a new layout.
            itemView.requestLayout()
        }

        /**
         * Padding is changed only when the flag is set; otherwise the current top padding is left
         * as it is.
         */
        private fun updateTopPadding(isTop: Boolean) {
            if (isTop) {
                itemView.setPadding(itemView.paddingLeft, topPadding, itemView.paddingRight, itemView.paddingBottom)
            }
        }

        private fun updateBottomPadding(isBottom: Boolean) {
            if (isBottom) {
                itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomPadding)
            }
        }
    }

    /**
     * Inner so that it can use the adapter's context to resolve format strings.
     */
    inner class OrderCompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layout: ConstraintLayout = itemView.findViewById(R.id.food_and_bev_order_complete_layout)
        private val descriptionTv: TextView = itemView.findViewById(R.id.order_tv_description)
        private val orderNumber: TextView = itemView.findViewById(R.id.order_tv_number)

        /**
         * The pending flag chooses between the pending text and the pick-up text; both insert the
         * point-of-interest name, and the order number line inserts the id.
         */
        fun bind(isPending: Boolean, orderId: String, poiName: String) {
            if (isPending) {
                descriptionTv.text = context.getString(R.string.food_and_bev_order_complete_pending, poiName)
            } else {
                descriptionTv.text = context.getString(R.string.food_and_bev_order_complete_pick_up, poiName)
            }

            orderNumber.text = context.getString(R.string.food_and_bev_order_complete_order_number, orderId)
        }

        /**
         * Uses GONE rather than INVISIBLE, so a hidden banner takes no space in the list.
         */
        fun toggleOrderCompleteBanner(isShow: Boolean) {
            if (isShow) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * The inflated layout's root view must itself be a TextView, otherwise the cast fails as soon
     * as the holder is created.
     */
    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: TextView = itemView as TextView

        fun setLabel(label: String) {
            this.label.text = label
        }
    }
}
