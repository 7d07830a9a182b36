/*
 * Binds season passes to season_pass_item rows and keeps the single checked row as an index in
 * lastCheckedPosition, where -1 means none. Row taps and setBeldaVexAddedSelected both go through
 * toggleItemSelection, which stores the index, reports the pass and rebinds every row so the radio
 * states follow that index. clearItemSelection returns to -1 without reporting anything.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge
import te2.io.commerce.R

/**
 * Single-selection list of season passes; selecting one reports it through onBeldaVexSelected
 * and redraws every row so only that row shows as checked.
 */
class DiscountSeasonPassesAdapter(
        private val context: Context,
        private val onBeldaVexSelected: (beldaVex: BeldaVexBridge) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var seasonPasses = emptyList<BeldaVexBridge>()
    /**
     * An index into seasonPasses, not an id. setData leaves it unchanged, so with new data the
     * mark stays on the same index, and an index past the end matches no row.
     */
    var lastCheckedPosition =  -1

    fun setData(seasonPasses: List<BeldaVexBridge>) {
        this.seasonPasses = seasonPasses
        notifyDataSetChanged()
    }

    /**
     * Marks the pass whose id matches as checked and also fires onBeldaVexSelected for it; with
     * no match nothing changes.
     */
    fun setBeldaVexAddedSelected(beldaVexAddedId: Long) {
        // Each match is toggled in turn. With duplicate ids the callback fires once per match and
        // the last match stays checked.
        seasonPasses.forEachIndexed { index, beldaVex ->
            if(beldaVexAddedId == beldaVex.id) {
                toggleItemSelection(index, seasonPasses[index])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.season_pass_item, parent, false)
        return BeldaVexViewHolder(view)
    }

    override fun getItemCount(): Int = seasonPasses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BeldaVexViewHolder -> {
                val beldaVex = seasonPasses[position]
                // A null holderFirstName is formatted as an empty string.
                val title = context.getString(R.string.food_and_bev_discount_season_pass_description, beldaVex.label,
                        beldaVex.holderFirstName ?: "")
                holder.bind(title)
                if(position == lastCheckedPosition) {
                    holder.beldaVexRadioButton.isChecked = true
                } else {
                    holder.beldaVexRadioButton.isChecked = false
                }
                // Listeners are set again on every bind, so a recycled holder never keeps its
                // former row's position. Tapping the already checked row reports it again and does
                // not uncheck it.
                holder.beldaVexItemLayout.setOnClickListener {
                    toggleItemSelection(position, beldaVex)
                }
                holder.beldaVexRadioButton.setOnClickListener {
                    toggleItemSelection(position, beldaVex)
                }
            }
        }
    }

    class BeldaVexViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val beldaVexDescription: TextView = itemView.findViewById(R.id.discounts_season_pass_description)
        var beldaVexRadioButton: RadioButton = itemView.findViewById(R.id.discounts_season_pass_radio_button)
        var beldaVexItemLayout: ConstraintLayout = itemView.findViewById(R.id.season_pass_item_layout)

        fun bind(title: String) {
            beldaVexDescription.text = title
        }
    }

    private fun toggleItemSelection(position: Int, beldaVex: BeldaVexBridge) {
        lastCheckedPosition = position
        onBeldaVexSelected.invoke(beldaVex)
        // The full rebind unchecks the previous row. For example, with row 0 checked, tapping row
        // 2 sets the index to 2 and reports the pass; row 0 then binds unchecked and row 2 binds
        // checked.
        notifyDataSetChanged()
    }

    /**
     * This is the only way back to no selection, and it does not call onBeldaVexSelected.
     */
    fun clearItemSelection() {
        lastCheckedPosition = -1
        notifyDataSetChanged()
    }
}
