/*
 * Shows a list of lift or trail items in one row layout and fills the shared views after a runtime
 * type check. setData swaps the whole list and redraws every row. Each position gets its own view
 * type, so RecyclerView reuses a holder only for the same position.
 */
package te2.io.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import te2.io.home.R
import te2.io.home.model.LiftInformation
import te2.io.home.model.TrailInformation

class LiftsTrailsAdapter: RecyclerView.Adapter<LiftsTrailsAdapter.ViewHolder>() {

    private var list = listOf<Any>()

    /**
     * Keeps the caller's list reference without copying it, and rebinds every row through
     * notifyDataSetChanged.
     */
    fun setData(list: List<Any>) {
        this.list = emptyList()
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.lifts_trails_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

    }

    override fun getItemCount(): Int {
        return list.count()
    }

    /**
     * Returning the position makes each row a distinct view type. For example, five items give
     * types 0 to 4, so no holder is shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val status: ImageView = view.findViewById(R.id.status_image_view)
        private val name: TextView = view.findViewById(R.id.tv_lift_trail_name)
        private val statusText: TextView = view.findViewById(R.id.tv_lift_trail_status)
        private val liftYpe: TextView = view.findViewById(R.id.tv_lift_type)
        private val iconType: ImageView = view.findViewById(R.id.trail_type_icon)

        /**
         * Items of any other type leave the holder's views as they were. Each branch sets the
         * visibility of both liftYpe and iconType, so the row shows exactly one of them.
         */
        fun bind(item: Any) {
            if (item is LiftInformation) {
                status.setImageResource(getStatusIcon(item.status))
                name.text = item.name
                statusText.text = item.statusLabel
                liftYpe.text = item.type
                liftYpe.visibility = View.VISIBLE
                iconType.visibility = View.GONE

            } else if (item is TrailInformation) {
                status.setImageResource(getStatusIcon(item.status))
                name.text = item.name
                statusText.text = item.statusLabel
                liftYpe.visibility = View.GONE
                iconType.visibility = View.VISIBLE
                iconType.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        item.getTrailIcon()
                    )
                )
            }
        }
    }
}
