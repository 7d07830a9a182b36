/*
 * Binds a list of points of interest into RecyclerView rows, showing each one's name, an image, up
 * to two tags or a description, and, inside the venue, a distance. onBindViewHolder picks an image
 * source, trims the preferred tags and decides which tag views show, fading or hiding them by
 * status label and venue presence. Distance lookups run as coroutines on the main dispatcher under
 * one job that is cancelled when the adapter leaves its RecyclerView. The isSecondTagVisible field
 * is shared by every row and rewritten on each bind before it is read.
 */
package io.te2.poi.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.glide.GlideRequests
import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Tag
import io.te2.poi.PoiDataProvider
import io.te2.poi.PoiModuleRepository
import io.te2.poi.R
import io.te2.poi.util.ImageUtils
import io.te2.poi.util.TagUtil
import io.te2.poi.util.WaitTimeUtils
import io.te2.poi.view.CustomTagView
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * @param poiList List of [Poi]s used as the dataSource of the RecyclerView's Adapter.
 */
class PoiListAdapter(
    poiList: List<Poi>,
    internal var listener: PoiListListener,
    private var dataProvider: PoiDataProvider,
    private var mGlideRequests: GlideRequests,
    var shouldShowRideStatus: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * The setter is internal, so outside this module the list can only be replaced through
     * setPoiList, which also triggers a redraw.
     */
    var pois: List<Poi> = poiList
        internal set

    /**
     * Parent of every distance coroutine launched in onBindViewHolder; cancelling its children
     * stops pending lookups without cancelling the job itself, so the scope still works
     * afterwards.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Re-queried on every read, so separate checks within one bind can see different values.
     */
    private val isInVenue: Boolean
        get() = PoiModuleRepository.isInVenue()

    companion object {
        // Feet per meter, used to turn a distance in meters into feet for US-locale users.
        const val METER_TO_FEET_RATIO = 3.28084
    }

    /**
     * Suspending lookup whose result is treated as meters; if the provider is unset or returns
     * null, the distance text is left unchanged.
     */
    var distanceProvider: (suspend (Poi) -> Double?)? = null

    fun setPoiList(poiList: List<Poi>) {
        this.pois = poiList
        notifyDataSetChanged()
    }

    /**
     * Passes a mutable copy of the current list to WaitTimeUtils, stores the list it returns, and
     * then redraws every row.
     */
    fun refreshPoiWaitTimesDisplay(shouldShowWaitTimes: Boolean) {
        pois = WaitTimeUtils.updateRideWaitTimes(pois.toMutableList(), shouldShowWaitTimes)
        notifyDataSetChanged()
    }

    /**
     * Every view type inflates the same row layout, so the per-position types only keep holders
     * from being shared between positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PoiViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_poi_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val poi = pois[position]
        when (holder) {
            is PoiViewHolder -> {
                // A placeholder Image is built when the POI has none, but only its content
                // description is used below.
                val image = poi.image ?: Image().apply { contentDescription = holder.poiIconImageView.context.getString(R.string.no_poi_image_content_description) }
                val context = holder.poiIconImageView.context
                holder.poiTitleTextView.text = poi.name
                holder.poiIconImageView.contentDescription = image.contentDescription
                // Every POI must have a marker icon; a null one throws here, because the icon id
                // feeds the placeholder drawable.
                val markerIcon = poi.markerIcon!!
                val placeholderPair = ImageUtils.loadDrawable(context, markerIcon.id)

                // Image source priority is sticker URL, then the POI image URL, then the default
                // drawable from the marker icon's pair.
                val stickerUrl = poi.sticker?.image?.url
                if (stickerUrl != null) {
                    ImageUtils.loadRoundedImage(holder.poiIconImageView, stickerUrl, placeholderPair.second, dataProvider.fetchPlaceholderDrawable())
                } else {
                    val pidUrl = poi.image?.url
                    if (pidUrl != null) {
                        ImageUtils.loadRoundedImage(holder.poiIconImageView, pidUrl, placeholderPair.second, dataProvider.fetchPlaceholderDrawable())
                    } else {
                        ImageUtils.loadDefaultImage(mGlideRequests, placeholderPair, holder.poiIconImageView)
                    }
                }

                var physicalStatusLabel: String? = ""
                var physicalStatusValueLabel: String?
                val preferredTags: MutableList<Tag> = TagUtil.buildPreferredTags(poi.tags)

                if (isInVenue) {
                    // Runs on the main dispatcher as a child of job. For 100 m under a US locale
                    // the text is 100 × 3.28084 = 328.084, rounded to "328 ft"; other locales get
                    // "100 m".
                    this.launch {
                        distanceProvider?.invoke(poi)?.let {
                            // Compares the default locale's three-letter country code with the US
                            // one, ignoring case.
                            val distInFeet: Boolean = (Locale.getDefault().getISO3Country().equals(
                                Locale.US.getISO3Country(),
                                true
                            ))
                            val distanceString = if (distInFeet)
                                "${(it * METER_TO_FEET_RATIO).roundToInt()} ft"
                            else
                                "${it.roundToInt()} m"
                            holder.poiDistanceTextView.apply {
                                post {
                                    text = distanceString
                                }
                            }
                        }
                    }
                }

                // If ride status should be shown and prioritized, check first preferredTag for existing ride status and whether there is a value label. If there is one, then remove that preferredTag.
                if (shouldShowRideStatus && !preferredTags.isNullOrEmpty()) {
                    val firstTagPosition = 0
                    val physicalStatus = preferredTags[firstTagPosition]
                    // A label counts as a status label when it equals one of these three strings
                    // as is, or after uppercasing with Locale.ROOT.
                    val physicalStatusLabelsArray = listOf(context.getString(R.string.wait_time), context.getString(R.string.closed), context.getString(R.string.sorry))
                    physicalStatusLabel = physicalStatus.label
                    val physicalStatusIsNameChanged = physicalStatusLabelsArray.contains(physicalStatusLabel) || physicalStatusLabelsArray.contains(physicalStatusLabel?.uppercase(Locale.ROOT))
                    physicalStatusValueLabel = physicalStatus.valueLabel
                    if (physicalStatusIsNameChanged && physicalStatusValueLabel != null) {
                        preferredTags.removeAt(firstTagPosition)
                    }
                }

                // Finally, check if the preferredTags is still populated.
                if (!preferredTags.isNullOrEmpty()) {
                    // The description is hidden whenever any preferred tag is left, even if no tag
                    // passes the length check below.
                    holder.poiDescriptionTextView.visibility = View.GONE
                    // For processing custom tag views
                    var customTagsCount = 0
                    val customTagsList: MutableList<Tag> = ArrayList()
                    // Collects at most two tags whose labels are non-null and at most 25
                    // characters long. For labels of 30, 5, 8 and 3 characters, the 5- and
                    // 8-character tags are kept.
                    for (tag in preferredTags) {
                        physicalStatusLabel = tag.label
                        if (physicalStatusLabel != null && physicalStatusLabel.length < 26) {
                            customTagsCount++
                            customTagsList.add(tag)
                        }
                        if (customTagsCount >= 2) {
                            break
                        }
                    }
                    if (customTagsList.isNotEmpty()) {
                        // Populate tag 1
                        val firstTag = customTagsList[0]
                        holder.firstCustomTagView.setTagContent(firstTag)
                        // Alpha is reset on each bind because holders are reused and may still be
                        // faded from an earlier bind.
                        holder.firstCustomTagView.alpha = 1.0f
                        physicalStatusLabel = firstTag.label
                        // Don't show the first tag if it's wait time and we're not in venue. Also, fade the first tag if it is a status label and the poi is down.
                        if (physicalStatusLabel != null && physicalStatusLabel.equals(holder.poiIconImageView.context.getString(R.string.wait_time))) {
                            if (isInVenue) {
                                holder.firstCustomTagView.visibility = View.VISIBLE
                            } else {
                                holder.firstCustomTagView.visibility = View.GONE
                            }
                            // A wait-time first tag always suppresses the second tag, whether or
                            // not the first tag is shown.
                            isSecondTagVisible = false
                        } else {
                            holder.firstCustomTagView.visibility = View.VISIBLE
                            val physicalStatusLabelsList = listOf(context.getString(R.string.wait_time), context.getString(R.string.closed), context.getString(R.string.sorry))
                            val physicalStatusIsNameChanged = physicalStatusLabelsList.contains(physicalStatusLabel) || physicalStatusLabelsList.contains(physicalStatusLabel?.uppercase(Locale.ROOT))
                            // Evaluated only when the label is a status label, because the &&
                            // below stops early otherwise.
                            val physicalStatusIsDown by lazy { poi.operationalStatus?.equals(Poi.OperationalStatus.DOWN.toString(), ignoreCase = true) }
                            if (physicalStatusIsNameChanged && (physicalStatusIsDown == true)) {
                                holder.firstCustomTagView.alpha = 0.5f
                            }
                            // The second tag shows only when the first tag is not a status label.
                            isSecondTagVisible = !physicalStatusIsNameChanged
                        }
                        // Populate tag 2 unless the first tag is a status label.
                        if (customTagsList.size > 1 && isSecondTagVisible) {
                            val secondTag = customTagsList[1]
                            holder.secondCustomTagView.setTagContent(secondTag)
                            // Uses the first tag's label, which is still held in
                            // physicalStatusLabel.
                            val containsWaitTime by lazy { physicalStatusLabel?.equals(context.getString(R.string.wait_time)) }
                            if (containsWaitTime == true) {
                                if (isInVenue) {
                                    holder.firstCustomTagView.visibility = View.VISIBLE
                                } else {
                                    holder.firstCustomTagView.visibility = View.GONE
                                }
                            } else {
                                holder.secondCustomTagView.visibility = View.VISIBLE
                            }
                        } else {
                            holder.secondCustomTagView.visibility = View.GONE
                        }
                    } else {
                        // Reached when preferred tags exist but none has a usable label, so both
                        // tag views and the description stay hidden.
                        holder.firstCustomTagView.visibility = View.GONE
                        holder.secondCustomTagView.visibility = View.GONE
                    }
                } else {
                    // TextUtils.isEmpty is true for both null and an empty string.
                    if (!TextUtils.isEmpty(poi.description)) {
                        holder.poiDescriptionTextView.visibility = View.VISIBLE
                        holder.poiDescriptionTextView.text = poi.description
                    } else {
                        holder.poiDescriptionTextView.visibility = View.GONE
                        // The text is cleared as well so a reused holder does not keep an earlier
                        // POI's description.
                        holder.poiDescriptionTextView.text = ""
                    }
                    holder.firstCustomTagView.visibility = View.GONE
                    holder.secondCustomTagView.visibility = View.GONE
                }
                // The listener captures the POI from this bind, so a click reports the item the
                // row currently shows.
                holder.itemView.setOnClickListener { listener.poiItemSelected(poi) }
            }
        }
    }

    override fun getItemCount() = pois.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops distance lookups still running for rows that are no longer attached, while leaving
        // the scope usable if the adapter is attached again.
        job.cancelChildren()
    }

    /**
     * Each position gets its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders by view type, so each holder is only rebound at the same
        // position.
        return position
    }

    /**
     * One value for the whole adapter, not one per row. Each bind that has at least one qualifying
     * tag sets it before reading it.
     */
    var isSecondTagVisible = true

    interface PoiListListener {
        fun poiItemSelected(poi: Poi)
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    class PoiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var poiIconImageView: ImageView = view.findViewById(R.id.poi_icon_image_view)
        var poiTitleTextView: TextView = view.findViewById(R.id.poi_title_text_view)
        var poiDescriptionTextView: TextView = view.findViewById(R.id.poi_details_description_text_view)
        var poiDistanceTextView: TextView = view.findViewById(R.id.poi_distance)
        var firstCustomTagView: CustomTagView = view.findViewById(R.id.poi_first_custom_tag_view)
        val walkingTimeTextView: TextView = view.findViewById(R.id.walking_man_with_walk_time)
        var secondCustomTagView: CustomTagView = view.findViewById(R.id.poi_second_custom_tag_view)
    }
}
