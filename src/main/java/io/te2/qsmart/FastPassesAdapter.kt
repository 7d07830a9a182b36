/*
 * Shows a list of fast-track items in a RecyclerView, with at most one active session kept at the
 * front and the entitlements after it. setData and setActiveSessionData each build a new full list
 * and diff it against the current entitlements list. They dispatch the changes to the adapter and
 * only then replace that list, so the field always matches what the RecyclerView was last told.
 * Each item's FastTrackType picks its row layout. Taps go to onItemClicked for entitlement rows
 * and to onActiveClicked for active rows.
 */
package io.te2.qsmart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.qsmart.R
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.util.TE2ImageService
import io.te2.qsmart.model.EntitlementType
import io.te2.qsmart.view.FastTrackType
import io.te2.qsmart.view.FastTrackView

class FastPassesAdapter(
        context: Context,
        private val onItemClicked: (fastTrack: FastTrackView) -> Unit,
        private val onActiveClicked: (fastTrack: FastTrackView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context = context
    private val inflater = LayoutInflater.from(context)
    /**
     * Held separately so that setData can keep putting the active session in front of each fresh
     * entitlement list.
     */
    private var activeSession: FastTrackView? = null

    /**
     * The exact list the adapter reports to the RecyclerView; the active session, if any, sits at
     * index 0.
     */
    private var entitlements = mutableListOf<FastTrackView>()

    /**
     * Example: with active session A and newList [E1, E2], the new list is [A, E1, E2]. The diff
     * runs against the old entitlements, so unchanged items are not rebound.
     */
    fun setData(newList: List<FastTrackView>) {
        val combinedList = mutableListOf<FastTrackView>()
        if (activeSession != null)
            combinedList.add(activeSession!!)
        combinedList.addAll(newList)
        val diffCalc = DiffUtilCallbackFastTrack(entitlements, combinedList)
        val result = DiffUtil.calculateDiff(diffCalc)
        result.dispatchUpdatesTo(this)
        // Assigned after dispatchUpdatesTo, because the diff result refers to the old list's
        // positions.
        entitlements = combinedList
    }

    /**
     * Example: if entitlements is [A, E1] and A was the active session, passing B gives [B, E1].
     * With no earlier session, [E1] becomes [B, E1].
     */
    fun setActiveSessionData(fastTrackView: FastTrackView) {
        val oldActiveSession = activeSession
        val oldList = mutableListOf<FastTrackView>().apply { addAll(entitlements) }
        val newList = mutableListOf<FastTrackView>()

        newList.add(fastTrackView)

        //Remove old active session
        oldActiveSession?.also {
            // remove drops only the first item equal to the old session.
            oldList.remove(it)
        }

        newList.addAll(oldList)

        // Diffed against entitlements itself, not oldList, because oldList has already had the old
        // session taken out.
        val diffCalc = DiffUtilCallbackFastTrack(entitlements, newList)
        val result = DiffUtil.calculateDiff(diffCalc)
        result.dispatchUpdatesTo(this)

        activeSession = fastTrackView
        entitlements = newList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                //Entitlement
                VIEW_TYPE_ENTITLEMENT -> {
                    val view = inflater.inflate(R.layout.list_item_entitlement, parent, false)
                    EntitlementViewHolder(view)
                }
                //Active
                VIEW_TYPE_ACTIVE -> {
                    val view = inflater.inflate(R.layout.list_item_fast_pass, parent, false)
                    ActiveViewHolder(view)
                }
                else -> {
                    // Any view type other than the two constants gets a bare TextView.
                    // onBindViewHolder leaves that holder unbound.
                    val view = TextView(context)
                    DefaultViewHolder(view)
                }
            }

    override fun getItemCount(): Int = entitlements.size

    override fun getItemViewType(position: Int): Int {
        val fastTrack = entitlements[position]
        // The when must cover every FastTrackType, so USER_TAG items use the active-session layout
        // and ENTITLEMENT items use the entitlement layout.
        return when (fastTrack.type) {
            FastTrackType.ENTITLEMENT -> VIEW_TYPE_ENTITLEMENT
            FastTrackType.USER_TAG -> VIEW_TYPE_ACTIVE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entitlement = entitlements[position]
        when (holder) {
            is EntitlementViewHolder -> {
                holder.bind(holder.itemView.context, entitlement)
                holder.itemView.setOnClickListener { onItemClicked(entitlement) }
            }
            is ActiveViewHolder -> {
                holder.bind(entitlement)
                holder.itemView.setOnClickListener { onActiveClicked(entitlement) }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_ENTITLEMENT = 0
        const val VIEW_TYPE_ACTIVE = 1
    }

    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EntitlementViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val iconImageView = rootView.findViewById<ImageView>(R.id.imageViewEntitlementIcon)
        private val textViewShortTitle = rootView.findViewById<TextView>(R.id.textViewShortTitle)
        private val fastPassLayout = rootView.findViewById<View>(R.id.constraint_layout_entitlement)

        fun bind(context: Context, fastTrackView: FastTrackView) {

            val entitlementName = fastTrackView.name

            // A missing icon gives an empty path and zero sizes. If the load fails, the error
            // drawable from drawableIcon is shown instead.
            val image = TE2ImageService.Image(path = fastTrackView.icon?.src ?: "", width = fastTrackView.icon?.width
                    ?: 0, height = fastTrackView.icon?.height ?: 0)
            val imageUrl = TE2ImageService.fetchImageUrl(image)
            GlideApp.with(context)
                    .load(imageUrl)
                    .error(context.getDrawable(fastTrackView.drawableIcon))
                    .into(iconImageView)

            textViewShortTitle.text = entitlementName

            // Highlighted styling applies only to items that are neither EXPIRED nor INACTIVE and
            // whose orderPriority is above 1. For example, priority 2 gets white text, while
            // priority 1 falls through to the else branch.
            if (fastTrackView.status != EntitlementType.EXPIRED
                    && fastTrackView.status != EntitlementType.INACTIVE
                    && fastTrackView.orderPriority > 1) {
                val colorWhite = ContextCompat.getColor(context, R.color.colorWhite)
                textViewShortTitle.setTextColor(colorWhite)
                iconImageView.setColorFilter(colorWhite)
                fastTrackView.color?.let { color ->
                    if (color.isNotEmpty()) {
                        // Color.parseColor throws IllegalArgumentException if the string is not a
                        // colour it can parse.
                        val backgroundColor = Color.parseColor(color)
                        fastPassLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    }
                }
            } else {
                val availableColor = ContextCompat.getColor(context, R.color.textPrimary)
                textViewShortTitle.setTextColor(availableColor)
                iconImageView.setColorFilter(availableColor)
                val color = ContextCompat.getColor(context, R.color.colorDarkHighlight)
                fastPassLayout.backgroundTintList = ColorStateList.valueOf(color)
                // The case-insensitive check stops a name that already contains "expired" from
                // going through the format string.
                if (!entitlementName.contains("expired", true))
                    textViewShortTitle.text = String.format(textViewShortTitle.context.getString(R.string.fast_track_available_expired), entitlementName)
            }

        }
    }

    class ActiveViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val textViewShortTitle = rootView.findViewById<TextView>(R.id.textViewShortTitle)
        private val imageView = rootView.findViewById<ImageView>(R.id.imageViewTicketIcon)

        fun bind(item: FastTrackView) {
            // Active rows use only the local drawable and load no remote image.
            imageView.setImageResource(item.drawableIcon)
            textViewShortTitle.text = item.name
        }
    }

    /**
     * Both checks compare whole items with equals. A changed item therefore shows up as a removal
     * plus an insertion, and areContentsTheSame is only called on pairs that are already equal.
     */
    class DiffUtilCallbackFastTrack(val oldViews: List<FastTrackView>, val newViews: List<FastTrackView>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldViews[oldItemPosition] == newViews[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldViews.size
        }

        override fun getNewListSize(): Int {
            return newViews.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldViews[oldItemPosition] == newViews[newItemPosition]
        }
    }

}
