/*
 * Shows each discount that could apply to an order as a checkable row. Each check or uncheck is
 * passed to the constructor callbacks and stored on the wrapper's isSelected. onBindViewHolder
 * does the work. It restores the checkbox from the wrapper, may auto-select a lone discount once,
 * and then installs the listener. DiscountViewHolder.bind fills in the name, a description from
 * getDescription, and any line-item radio buttons. Last, a row is greyed out if it is a line-item
 * discount with no options or its first error code is LOCKED. Selection lives on the wrappers, so
 * each full rebind redraws from them.
 */
package te2.io.commerce.foodandbeverage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.NumberFormat
import java.util.Locale

import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.OrderDiscountWrapper
import te2.io.commerce.foodandbeverage.rest.DiscountErrorCode
import te2.io.commerce.foodandbeverage.rest.errorCodeEnum

/* Adapter for the list of discounts available on an order. */
class AvailableDiscountAdapter(private val context: Context,
                               private val onDiscountSelected: (available: OrderDiscountWrapper) -> Unit,
                               private val onDiscountDeselected: (available: OrderDiscountWrapper) -> Unit,
                               private val requiresLineItemSelection: (discountType: String?) -> Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val availableList = mutableListOf<OrderDiscountWrapper>()
    /**
     * Becomes false once the lone discount is auto-selected, so that happens at most once per
     * adapter. It stays true while a lone line-item discount has no options.
     */
    private var firstTime = true
    /**
     * This exposes the backing list itself, not a copy, so later changes show through.
     */
    val availableDiscounts: List<OrderDiscountWrapper> get() = availableList

    /**
     * This appends rather than replaces, so a second call keeps the earlier entries beside the new
     * ones.
     */
    fun setData(discounts: List<OrderDiscountWrapper>) {
        availableList.addAll(discounts)
        notifyDataSetChanged()
    }

    fun areDiscountsSelected(): Boolean {
        // Returns false for an empty list.
        return availableList.any { it.isSelected }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.available_discount_item,
                parent,
                false
        )
        return DiscountViewHolder(v)
    }

    override fun getItemCount(): Int = availableList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Only DiscountViewHolder is ever created here, so this check just narrows the type.
        if (holder !is DiscountViewHolder) return

        val discount = availableList[pos]
        // Without this, setting isChecked would fire the previous discount's listener and call the
        // callbacks for the wrong wrapper.
        holder.discountCheckBox.setOnCheckedChangeListener(null)
        holder.discountCheckBox.isChecked = discount.isSelected

        //apply the discount to selected if no other discounts are available
        if (availableList.size == 1 && firstTime) {
            // A line-item discount is auto-selected only when it has options. With none, firstTime
            // stays true and the row is disabled further down.
            if (requiresLineItemSelection(discount.apiOrderDiscount?.type)) {
                if (discount.apiOrderDiscount?.lineItemOptions?.isNotEmpty() == true) {
                    holder.discountCheckBox.isChecked = true
                    toggleItemSelection(true, discount)
                    firstTime = false
                }
            } else {
                holder.discountCheckBox.isChecked = true
                toggleItemSelection(true, discount)
                firstTime = false
            }
        }

        // The listener is set after the auto-select above, so setting isChecked there does not
        // fire it; a recycled holder's old listener is cleared before that point.
        holder.discountCheckBox.setOnCheckedChangeListener { _, isChecked ->
            toggleItemSelection(isChecked, discount)
            // A full refresh rebinds every row, so bind redraws the radio buttons as enabled or
            // disabled to match the new isSelected.
            notifyDataSetChanged()
        }

        // The radio callback only refreshes the list, because bind itself writes the chosen line
        // item onto the wrapper.
        holder.bind(discount, getDescription(discount), LayoutInflater.from(context)) { _, _ ->
            notifyDataSetChanged()
        }

        val problem = discount.apiOrderProblem
        val selectedDiscount = discount.apiOrderDiscount

        // A line-item discount with no options is disabled and returns early, so its problem is
        // never checked.
        if (requiresLineItemSelection(selectedDiscount?.type)
                && discount.apiOrderDiscount?.lineItemOptions?.isEmpty() == true){
            holder.disable()
            return
        }

        // With no problem, the row stays enabled as bind left it.
        if (problem == null) return

        val discountError = problem.discountErrors
        // Only the first error is checked. Codes other than LOCKED leave the row enabled.
        if (!discountError.isNullOrEmpty() &&
                discountError[0].errorCodeEnum() == DiscountErrorCode.LOCKED) {
            holder.disable()
        }
    }

    /**
     * Order of precedence is line-item type first, then LOCKED, then percent. For example, a plain
     * discount with percent 0.15 and no problem is formatted as "15%" under Locale.US, whatever
     * the device locale.
     */
    private fun getDescription(discountWrapper: OrderDiscountWrapper) : String? {
        val selectedDiscount = discountWrapper.apiOrderDiscount
        val problem = discountWrapper.apiOrderProblem
        if (selectedDiscount != null && requiresLineItemSelection(selectedDiscount.type)) {
            return if (selectedDiscount.lineItemOptions?.isNotEmpty() == true) {
                context.getString(R.string.food_and_bev_discount_available_dining_description)
            } else {
                context.getString(R.string.food_and_bev_discount_available_dining_no_items_description)
            }
        }

        if (problem != null) {
            val discountError = problem.discountErrors
            if (!discountError.isNullOrEmpty()
                    && discountError[0].errorCodeEnum() == DiscountErrorCode.LOCKED) {
                return context.getString(R.string.food_and_bev_discount_problem_locked)
            }
        }
        if (selectedDiscount != null && selectedDiscount.percent != null) {
            val percent = NumberFormat.getPercentInstance(Locale.US).format(selectedDiscount.percent)
            return context.getString(R.string.food_and_bev_discount_available_description, percent)
        }
        // Null clears the description view.
        return null
    }

    private fun toggleItemSelection(isChecked: Boolean, discount: OrderDiscountWrapper) {
        if (isChecked) {
            // The callback runs before isSelected changes, so the receiver still sees the old
            // value.
            onDiscountSelected(discount)
        } else {
            onDiscountDeselected(discount)
        }
        discount.isSelected = isChecked
    }

    class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val discountName: TextView = itemView.findViewById(R.id.discounts_available_discounts_name)
        private val discountDescription: TextView = itemView.findViewById(R.id.discounts_available_discounts_description)
        /**
         * This is public and mutable because the adapter attaches its own checked listener to it.
         */
        var discountCheckBox: CheckBox = itemView.findViewById(R.id.discounts_available_discounts_check_box)
        private val lineItemLayout: LinearLayout = itemView.findViewById(R.id.discounts_available_line_item_layout)

        fun bind(orederDiscount: OrderDiscountWrapper,
                 description: String?,
                 layoutInflater: LayoutInflater,
                 onlineItemSelected: (lineItemId: String?, isChecked: Boolean) -> Unit) {

            discountName.text = orederDiscount.apiOrderDiscount?.displayName
            // A null description clears the view so text from a reused holder does not remain.
            discountDescription.text = description
            // These resets undo any disable() from an earlier binding of this recycled holder.
            discountCheckBox.isEnabled = true
            discountCheckBox.alpha = 1F
            discountName.alpha = 1F
            discountDescription.alpha = 1F

            if (orederDiscount.apiOrderDiscount?.lineItemOptions.isNullOrEmpty()) {
                lineItemLayout.visibility = View.GONE
            } else {
                // Clears radio rows left over from the last discount bound to this holder.
                lineItemLayout.removeAllViews()
                lineItemLayout.visibility = View.VISIBLE

                for (options in orederDiscount.apiOrderDiscount?.lineItemOptions.orEmpty()) {
                    val itemView = layoutInflater.inflate(R.layout.line_item, null)
                    val radioButton : RadioButton = itemView.findViewById(R.id.discounts_season_pass_radio_button)
                    val description : TextView = itemView.findViewById(R.id.discounts_season_pass_description)
                    description.text = options.displayName
                    // An option starts checked when its lineItemId matches the wrapper's
                    // selectedLineItem.
                    radioButton.isChecked = options.lineItemId == orederDiscount.selectedLineItem
                    if (orederDiscount.isSelected) {
                        radioButton.isEnabled = true
                        radioButton.alpha = 1F
                        description.alpha = 1F
                        // For a selected discount with exactly one option, that option is forced
                        // checked.
                        radioButton.isChecked = (orederDiscount.apiOrderDiscount?.lineItemOptions?.size == 1) ||radioButton.isChecked
                    } else {
                        radioButton.isEnabled = false
                        radioButton.alpha = 0.5F
                        description.alpha = 0.5F
                    }
                    // Writing back the checked option keeps the wrapper in step with the screen.
                    // For example, a single forced option is recorded on the first bind after
                    // selection.
                    if (radioButton.isChecked) {
                        options.lineItemId?.let { orederDiscount.selectedLineItem = it }
                        orederDiscount.selectedProductId = options.menuOption?.id
                    }
                    // The listener is attached after the initial isChecked, so setting it does not
                    // fire. Unchecking only reports to the callback and leaves the wrapper
                    // unchanged.
                    radioButton.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            options.lineItemId?.let { orederDiscount.selectedLineItem = it }
                            orederDiscount.selectedProductId = options.menuOption?.id
                        }
                        onlineItemSelected(options.lineItemId, isChecked)
                    }
                    // Using childCount as the index appends options in list order.
                    lineItemLayout.addView(itemView, lineItemLayout.childCount)
                }
            }
        }

        /**
         * bind re-enables a holder, so a recycled view that was disabled is restored for any
         * discount bound to it later.
         */
        fun disable() {
            discountCheckBox.isEnabled = false
            discountCheckBox.alpha = 0.5F
            discountName.alpha = 0.5F
            discountDescription.alpha = 0.5F
        }
    }
}
