/*
 * Binds one POI into the map fragment's peek view holder: its title, its icon image, a
 * walking-time label, and either up to two tags or a description. Nothing is bound while the
 * fragment has no activity. Walking time is fetched in a coroutine launched from the fragment. The
 * label's tag holds the POI id, so a result that arrives after the holder was rebound to another
 * POI is dropped. When the view model asks for ride status, a leading status tag is removed before
 * the first two short tags are shown; a POI without tags shows its description instead.
 */
package com.renvodex.android.te2.maps.mapx

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.util.getThemeColorFromAttrId
import io.te2.poi.PoiModuleRepository
import io.te2.poi.PoiModuleViewModel
import io.te2.poi.adapter.PoiListAdapter
import io.te2.poi.util.ImageUtils
import io.te2.poi.util.TagUtil
import java.util.Locale
import kotlinx.coroutines.launch
import io.te2.poi.R as PoiR

fun MapXFragment.applyPoiToPeek(holder: PoiListAdapter.PoiViewHolder,
                                mapPoi: MapPoiWrapper,
                                isSecondTagVisible: Boolean,
                                poiSelectedListener: (Poi)->Unit) {
    val poi = mapPoi.poi
    activity?.let { activity ->
        val viewModelProvider = ViewModelProviders.of(activity)
        val poiModuleViewModel = viewModelProvider[PoiModuleViewModel::class.java]
        val dataProvider = poiModuleViewModel.getPoiDataProvider()
        val glide = GlideApp.with(activity)
        // The fallback image only supplies a content description when the POI has no image of its
        // own.
        val image = poi.image ?: Image().apply {
            contentDescription = getString(PoiR.string.no_poi_image_content_description)
        }
        val context = holder.poiIconImageView.context
        // Becomes true only when the first shown tag is not a status tag; at the second-tag check
        // it is ORed with isSecondTagVisible.
        var showSecondTag = false
        // Resets the label before the async lookup. The tag is compared against poi.id after the
        // result returns. Clearing the listener keeps a recycled holder from opening directions
        // for the previous POI. Alpha 0 hides the label until the fade runs.
        holder.walkingTimeTextView.apply {
            visibility = View.VISIBLE
            tag = poi.id
            setOnClickListener(null)
            alpha = 0f
        }

        holder.poiTitleTextView.text = poi.name
        holder.poiIconImageView.contentDescription =
            image.contentDescription

        val markerIconImage =
            ImageUtils.loadDrawable(context, poi.markerIcon?.id)

        poi.sticker?.let {
            ImageUtils.loadRoundedImage(
                holder.poiIconImageView,
                it.image?.url,
                markerIconImage.second,
                dataProvider.fetchPlaceholderDrawable()
            )
        }

        // A null URL falls back to the default image built from the marker icon; otherwise a
        // rounded image is requested, with the marker icon's second component and the provider's
        // placeholder.
        when (val imageUrl = poi.image?.url) {
            null -> ImageUtils.loadDefaultImage(
                glide,
                markerIconImage,
                holder.poiIconImageView
            )
            else -> ImageUtils.loadRoundedImage(
                holder.poiIconImageView,
                imageUrl,
                markerIconImage.second,
                dataProvider.fetchPlaceholderDrawable()
            )
        }

        // The returned list is mutated below, where a leading status tag is removed with
        // removeAt(0).
        val poiTags = TagUtil.buildPreferredTags(poi.tags)


        // Walking time is only looked up while in the venue; outside it the label stays visible
        // but at alpha 0.
        if (PoiModuleRepository.isInVenue()) {

            launch {
                val labelDrawableColor: Int
                val walkText: String

                // A POI without a position leaves the label at alpha 0 and keeps whatever text it
                // had before, with no click listener.
                val position = poi.position ?: return@launch
                // The fade starts before the walking time is known, so the label can briefly show
                // its previous text.
                val fadeAnimation = ObjectAnimator.ofFloat(holder.walkingTimeTextView, View.ALPHA, 0f, 1f).apply {
                    duration = holder.walkingTimeTextView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                }
                fadeAnimation.start()

                mapsModuleViewModel.getWalkingTimeMinutes(position).run {
                    // Drops the result if the holder now shows a different POI.
                    if (holder.walkingTimeTextView.tag != poi.id) return@launch
                    // A null minute count takes the shuttle branch: shuttle text, disabled color
                    // and no click action.
                    if (this != null) {
                        walkText = getString(R.string.walk_time_format_string).format(this)
                        labelDrawableColor = activity.getThemeColorFromAttrId(R.attr.colorAccent)

                        holder.walkingTimeTextView.setOnClickListener {
                            startActivity(WalkingDirectionsActivity.createIntent(context, poi.id))
                            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
                        }
                    } else {
                        walkText = getString(R.string.walk_time_requires_shuttle)
                        labelDrawableColor = ContextCompat.getColor(context, R.color.colorDisabled)
                        holder.walkingTimeTextView.setOnClickListener(null)
                    }
                    // Only the first non-null compound drawable is tinted.
                    holder.walkingTimeTextView.compoundDrawables.find { it != null }?.setTint(labelDrawableColor)
                    holder.walkingTimeTextView.setTextColor(labelDrawableColor)
                    holder.walkingTimeTextView.text = walkText
                }

            }

        }

        if (poiTags.isNotEmpty()) {
            var removeStatusTag: String? = null
            if (poiModuleViewModel.shouldShowRideStatus()) {
                val firstTag = poiTags[0]
                val statuses =
                    listOf(
                        context.getString(PoiR.string.wait_time),
                        context.getString(PoiR.string.closed),
                        context.getString(PoiR.string.sorry)
                    )

                // The label matches either as it is or upper-cased with Locale.ROOT. For example,
                // "Closed" matches a resource string "CLOSED".
                val statusFound = statuses.contains(firstTag.label) || statuses.contains(firstTag.label?.uppercase(Locale.ROOT))
                when {
                    statusFound -> {
                        removeStatusTag = firstTag.valueLabel
                    }
                }

                // The first tag is removed only when it matched and its valueLabel is non-null.
                removeStatusTag?.let {
                    poiTags.removeAt(0)
                }
            }

            holder.poiDescriptionTextView.visibility = View.GONE
            // Only tags with short labels fit into the peek view
            val filteredTags = poiTags.take(2).filter { it.label != null && it.label!!.length < 26 }
            if (filteredTags.isNotEmpty()) {
                var tag = filteredTags[0]
                holder.firstCustomTagView.setTagContent(tag)

                holder.firstCustomTagView.alpha = 1f

                // A wait-time tag is shown only while in the venue, and showSecondTag stays false
                // in this branch.
                if (tag.label != null && tag.label == context.getString(PoiR.string.wait_time)) {
                    when {
                        PoiModuleRepository.isInVenue() -> {
                            holder.firstCustomTagView.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.firstCustomTagView.visibility = View.GONE
                        }
                    }
                } else {
                    holder.firstCustomTagView.visibility = View.VISIBLE

                    val statuses =
                        listOf(
                            context.getString(PoiR.string.wait_time),
                            context.getString(PoiR.string.closed),
                            context.getString(PoiR.string.sorry)
                        )
                    val hasStatus = statuses.contains(tag.label) || statuses.contains(tag.label?.uppercase(Locale.ROOT))
                    // The lazy delegate means operationalStatus is only read when hasStatus is
                    // true. The comparison with DOWN ignores case.
                    val isDown by lazy { poi.operationalStatus?.equals(Poi.OperationalStatus.DOWN.toString(), true) }

                    if (hasStatus && isDown == true) {
                        // A status tag for a POI that is down is dimmed to half opacity.
                        holder.firstCustomTagView.alpha = 0.5f
                    }

                    showSecondTag = !hasStatus
                }

                // A second tag needs two tags that survived filtering, plus either the caller's
                // flag or a non-status first tag.
                if(filteredTags.size > 1 && (isSecondTagVisible || showSecondTag)) {
                    tag = filteredTags[1]

                    holder.secondCustomTagView.setTagContent(tag)
                    // This compares the label exactly, without the upper-case variant used for the
                    // first tag.
                    val isWaitTime by lazy { tag.label?.equals(context.getString(PoiR.string.wait_time)) }
                    if(isWaitTime == true) {
                        when {
                            PoiModuleRepository.isInVenue() -> {
                                holder.secondCustomTagView.visibility = View.VISIBLE
                            }
                            else -> {
                                holder.secondCustomTagView.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.secondCustomTagView.visibility = View.VISIBLE
                    }

                } else {
                    holder.secondCustomTagView.visibility = View.GONE
                }
            } else {
                // Every tag was filtered out; the description was already hidden above, so the
                // peek shows neither.
                holder.firstCustomTagView.visibility = View.GONE
                holder.secondCustomTagView.visibility = View.GONE
            }
        } else {
            // The description is only considered when the POI has no tags at all; an empty or null
            // description hides the view and clears its text.
            val descriptionAvailable = !poi.description.isNullOrEmpty()
            holder.poiDescriptionTextView.visibility = if (descriptionAvailable) View.VISIBLE else View.GONE
            holder.poiDescriptionTextView.text = if (descriptionAvailable) poi.description else ""
            holder.firstCustomTagView.visibility = View.GONE
            holder.secondCustomTagView.visibility = View.GONE
        }
        // Replaced on each bind so a tap reports the POI currently bound.
        holder.itemView.setOnClickListener {
            poiSelectedListener(poi)
        }
    }


}
