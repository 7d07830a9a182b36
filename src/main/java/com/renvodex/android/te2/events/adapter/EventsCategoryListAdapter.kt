/*
 * Binds a list of event categories to rows that show a label and an icon loaded through Glide.
 * setData replaces the whole list and redraws every row. The adapter itself is the click listener
 * for all rows. Each row keeps its position in the view tag, which onClick uses to find the
 * category and pass its id and label to the listener.
 */
package com.renvodex.android.te2.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.events2.CompleteEventsCategory
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.glide.GlideRequests

class EventsCategoryListAdapter(context: Context, val listener: OnItemClickListener) : RecyclerView.Adapter<EventsCategoryListAdapter.ViewHolder>(), View.OnClickListener {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    private var data: List<CompleteEventsCategory> = emptyList()

    private var glide: GlideRequests = GlideApp.with(context)

    /**
     * The list reference is kept as given, and notifyDataSetChanged rebinds every visible row.
     */
    fun setData(categories: List<CompleteEventsCategory>) {
        data = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.events_search_category_list_item, parent, false)
        // The listener is set once per created view, so binding only has to refresh the tag.
        view.setOnClickListener(this)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = data[position]
        holder.run {
            // If row 3 is bound, the tag holds 3, and a click on it reads data[3].
            itemView.tag = position
            tvName.text = category.label
            loadImage(ivIcon, category.imageUrl)
        }
    }


    private fun loadImage(iv: ImageView, url: String?) {
        // A null url cancels any pending load and clears the ImageView.
        if (url == null) {
            glide.clear(iv)
            iv.setImageDrawable(null)
            return
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // a rebound row can skip the network.
        glide.load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv)
    }

    override fun onClick(v: View?) {
        (v?.tag as? Int)?.let {
            val category = data[it]
            listener.onClick(category.id, category.label)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.events_search_category_item_icon_iv)
        val tvName: TextView = itemView.findViewById(R.id.events_search_category_item_name_tv)
    }

    interface OnItemClickListener {
        fun onClick(categoryId: String, categoryName: String)
    }
}
