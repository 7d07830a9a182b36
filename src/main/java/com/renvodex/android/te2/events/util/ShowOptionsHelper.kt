/*
 * Shows a full-screen, focusable popup that lists strings and reports the tapped row's index back
 * to the caller. Only one such popup is kept open at a time, through the companion's shared window
 * field. showOptions inflates the layout, dismisses any earlier popup and wires the exit button.
 * It also sets up a RecyclerView whose adapter forwards row clicks through OnItemClickListener to
 * the caller's OnOptionSelectedListener, then shows the window at the top of the parent. Selecting
 * a row leaves the popup open; dismissOptions or the exit button closes it.
 */
package com.renvodex.android.te2.events.util

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.R

class ShowOptionsHelper {

    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int)
    }
    companion object {
        /**
         * Shared across calls. Each call dismisses and replaces it, and it is cleared once its
         * window is dismissed.
         */
        var popupWindow: PopupWindow? = null

        @JvmStatic
        fun showOptions(context: Context, locations: List<String>, parent: View, titleResId: Int, listener: OnOptionSelectedListener) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.events_detail_choose_location, null)
            // Closing the old window first fires its dismiss listener while the field still points
            // to it, so the field is cleared before the new window is stored.
            ShowOptionsHelper.popupWindow?.dismiss()
            val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            ShowOptionsHelper.popupWindow = window
            window.setOnDismissListener {
                // The identity check stops a late dismiss of an older window from clearing the
                // field that now holds a newer one.
                if (ShowOptionsHelper.popupWindow === window) {
                    ShowOptionsHelper.popupWindow = null
                }
            }

            // Zero is never a valid resource id, so it means the layout's own title is kept.
            if (titleResId != 0) {
                view.findViewById<TextView>(R.id.title_tv).setText(titleResId)
            }
            view.findViewById<View>(R.id.events_detail_choose_location_exit_btn).setOnClickListener { ShowOptionsHelper.popupWindow?.dismiss() }
            view.findViewById<RecyclerView>(R.id.events_detail_choose_location_rv).let {locationsRv ->
                locationsRv.layoutManager = LinearLayoutManager(context)
                locationsRv.adapter = LocationListAdapter(inflater, locations, object: OnItemClickListener {
                    override fun onItemClicked(position: Int) {
                        listener.onOptionSelected(position)
                    }
                })
            }
            // The same exit button is looked up again as an ImageView so its icon can be tinted
            // white; this cast fails if that view is not an ImageView.
            view.findViewById<ImageView>(R.id.events_detail_choose_location_exit_btn).drawable
                    .setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)

            // At this point the shared field holds the window created above, since nothing has
            // dismissed it yet.
            popupWindow?.isOutsideTouchable = true
            popupWindow?.showAtLocation(parent, Gravity.TOP, 0, 0)
        }

        @JvmStatic
        fun dismissOptions() {
            ShowOptionsHelper.popupWindow?.dismiss()
        }
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvLocationName: TextView = itemView.findViewById(R.id.events_detail_choose_location_item_tv)

    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    //region Adapter
    internal class LocationListAdapter(val inflater: LayoutInflater,
                                       val data: List<String>,
                                       val listener: OnItemClickListener) : RecyclerView.Adapter<ViewHolder>(), View.OnClickListener {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val view = inflater.inflate(R.layout.events_detail_choose_location_item, parent, false)
            // The adapter itself is the click listener for every row, instead of one lambda per
            // row.
            view.setOnClickListener(this)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val locationName = data[position]

            // The position is stored in the row's tag at bind time, so the single shared listener
            // can recover it, and rebinding a recycled row replaces it.
            holder.itemView.tag = position

            holder.tvLocationName.text = locationName
        }


        override fun onClick(v: View?) {
            val tag = v?.tag
            // A null view or a view without an Int tag is ignored.
            if (tag is Int) {
                listener.onItemClicked(tag)
            }
        }
    }
}
//endregion
