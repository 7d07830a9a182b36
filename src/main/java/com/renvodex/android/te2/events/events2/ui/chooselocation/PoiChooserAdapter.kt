/*
 * Lists points of interest with their distance in a RecyclerView and passes the tapped row's Poi
 * to poiClickListener. setData replaces the whole list, and onBindViewHolder formats each
 * distance. Feet are used when the default locale is exactly Locale.US, and meters otherwise. Each
 * row's click listener looks up the Poi by the holder's current position, so the tap always reads
 * whatever list is current.
 */
package com.renvodex.android.te2.events.events2.ui.chooselocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.R
import com.renvodex.te2.core.model.Poi
import java.util.Locale
import kotlin.math.roundToInt

class PoiChooserAdapter(val context: Context, val poiClickListener: (Poi) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var inflater: LayoutInflater? = null

    var poiList: List<ChooseLocationViewModel.PoiWithDistance> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created from the first parent's context, stored in the field, and reused
        // for every later view holder.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also {
            inflater = it
        }
        return PoiViewHolder(inflater.inflate(R.layout.events_detail_choose_location_item, parent, false))
    }

    override fun getItemCount(): Int = poiList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PoiViewHolder)?.apply {
            val poiWithDistance = poiList[position]

            // determine if locale is US, if so, use Feet as distance units, otherwise use meters
            val distance: Double
            val units: String
            // This is a plain equality check, so only a default locale equal to en_US gets feet.
            // Other English locales fall through to meters.
            if (Locale.getDefault() == Locale.US) {
                units = context.getString(R.string.event_choose_location_distance_unit_ft)
                // For example, 100 m becomes 328.084 ft, which roundToInt shows as 328.
                distance = poiWithDistance.distanceInMeters * METERS_TO_FEET_CONVERSION
            } else {
                units = context.getString(R.string.event_choose_location_distance_unit_meters)
                distance = poiWithDistance.distanceInMeters
            }

            // A negative distance marks an unknown one, which is not shown.
            tvDistance.text = if (distance < 0) "" else String.format(context.getString(R.string.event_choose_location_distance), distance.roundToInt(), units)
            tvLocationName.text = "${poiWithDistance.poi.name}"
            itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so rows
                // that moved after setData still map to the right Poi. NO_POSITION means the
                // holder is no longer laid out, and the tap is ignored.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    poiClickListener.invoke(poiList[clickedPosition].poi)
                }
            }
        }

    }

    /**
     * The old rows are reported removed before the swap and the new rows inserted after it, so the
     * RecyclerView sees a full replacement rather than a diff. An empty list on either side skips
     * its notification.
     */
    fun setData(newPoiList: List<ChooseLocationViewModel.PoiWithDistance>) {
        if (poiList.isNotEmpty()) {
            notifyItemRangeRemoved(0, poiList.size)
        }
        poiList = newPoiList
        if (newPoiList.isNotEmpty()) {
            notifyItemRangeInserted(0, newPoiList.size)
        }
    }

    class PoiViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tvLocationName = itemView.findViewById<TextView>(R.id.events_detail_choose_location_item_tv)
        val tvDistance = itemView.findViewById<TextView>(R.id.events_detail_distance_item_tv)
    }

    companion object {
        /**
         * The number of feet in one meter.
         */
        private const val METERS_TO_FEET_CONVERSION = 3.28084
    }
}
