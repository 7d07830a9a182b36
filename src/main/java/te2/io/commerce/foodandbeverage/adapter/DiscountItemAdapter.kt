/*
 * Lists the discounts already applied to an order, each as a label and a negated amount. setData
 * replaces the whole list and redraws every row. The first parent's LayoutInflater is cached and
 * reused for every later row.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse

/* Adapter for the discounts applied to an order. */
class DiscountItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this directly does not notify the adapter; setData does.
     */
    var discountsApplied: List<ApiDiscountResponse> = listOf()
    private var inflater: LayoutInflater? = null

    fun setData(discounts: List<ApiDiscountResponse>) {
        this.discountsApplied = discounts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The local shadows the field, so the cached inflater is used once set and stored on the
        // first call.
        @Suppress("NAME_SHADOWING")
        val inflater = inflater ?: LayoutInflater.from(parent.context)
        this.inflater = inflater

        val v = inflater.inflate(
                R.layout.food_and_bev_billing_discount_item,
                parent,
                false
        )

        return DiscountAppliedViewHolder(v)
    }

    override fun getItemCount(): Int = this.discountsApplied.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The list is indexed before the type check, so a position past the end throws even for
        // other holders.
        val discountsApplied = discountsApplied[pos]
        if (holder is DiscountAppliedViewHolder) {
            holder.bind(discountsApplied)
        }
    }

    class DiscountAppliedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var discountAppliedLabel: TextView = itemView.findViewById(R.id.discount_applied_label)
        var discountAppliedValue: TextView = itemView.findViewById(R.id.discount_applied_value)

        fun bind(discountApplied: ApiDiscountResponse) {
            discountAppliedLabel.text = discountApplied.displayName
            // The minus sign is prepended to the text as is. For example, a displaySubtotal of
            // "5.00" shows as "-5.00", and a null one shows as "-null".
            discountAppliedValue.text = "-${discountApplied.displaySubtotal}"
        }
    }
}
