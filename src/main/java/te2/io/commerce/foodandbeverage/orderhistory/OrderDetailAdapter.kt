/*
 * Shows an order's details as a RecyclerView list built from a flat list of OrderHistoryListItem
 * rows, where each row's runtime type picks one of six layouts and any other type gets a bare
 * TextView. setData installs the rows and the adapter-wide display flags. setDiscountsData can
 * later supply discounted totals. Both pass through applyOrderDiscounts, which swaps the summary
 * row for a copy carrying those totals. onBindViewHolder casts each row to the type its holder
 * expects, reads the shared flags on every bind, and sends clicks back through the constructor
 * callbacks.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renvodex.te2.core.util.SwipeRevealLayout
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.rest.ApiDiscountResponse

/**
 * The callbacks run only from click listeners set in onBindViewHolder, except
 * requiresLineItemSelection, which is handed on to the summary holder's bind.
 */
class OrderDetailAdapter(
    private val context: Context,
    private val onOrderDiscountClicked: () -> Unit,
    private val removeDiscount: (OrderDiscountsItem) -> Unit,
    private val onOrderEditItemClicked: (OrderHistoryItem) -> Unit,
    private val onOrderRemoveItemClicked: (OrderHistoryItem) -> Unit,
    private val requiresLineItemSelection: (String) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isThemePark: Boolean = false
    private var isItemModifiable: Boolean = false
    /**
     * Holds the discounts from the last successful setDiscountsData and is set to null on each
     * call before success is checked; setData does not reset it.
     */
    private var discountsApplied: List<ApiDiscountResponse>? = null
    /**
     * These three display strings work together: applyOrderDiscounts replaces the summary row only
     * when all three are non-empty, so a single empty string leaves the original totals in place.
     */
    private var discountsSubtotal: String = ""
    private var discountsTaxes: String = ""
    private var discountsOrderTotal: String = ""
    private var isFoodAndBeverageShowSalesTax: Boolean = false
    private var isFoodAndBeverageShowSubtotal: Boolean = false

    private val layoutInflater = LayoutInflater.from(context)
    private val glideRequests = Glide.with(context)
    /**
     * Can be replaced by applyOrderDiscounts with a new list in which the summary row has been
     * swapped.
     */
    private var orderHistoryItemsList: List<OrderHistoryListItem> = emptyList()

    /**
     * Clears the discounted totals before installing the new rows, so totals from an earlier
     * setDiscountsData vanish until it is called again; notifyDataSetChanged then rebinds every
     * row with the new flags.
     */
    fun setData(itemList: List<OrderHistoryListItem>,
                isThemePark: Boolean,
                isItemModifiable: Boolean,
                isFoodAndBeverageShowSalesTax: Boolean,
                isFoodAndBeverageShowSubtotal: Boolean) {
        orderHistoryItemsList = itemList
        this.isThemePark = isThemePark
        this.isItemModifiable = isItemModifiable
        discountsSubtotal = ""
        discountsTaxes = ""
        discountsOrderTotal = ""
        this.isFoodAndBeverageShowSalesTax = isFoodAndBeverageShowSalesTax
        this.isFoodAndBeverageShowSubtotal = isFoodAndBeverageShowSubtotal
        // The three strings were just cleared, so this call leaves the list unchanged and returns
        // -1.
        applyOrderDiscounts(itemList)
        notifyDataSetChanged()
    }

    /**
     * Only the rows are dropped; the flags and the discount strings are kept.
     */
    fun clearData() {
        orderHistoryItemsList = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Resolves the discount response into the display strings and refreshes only the summary row.
     */
    fun setDiscountsData(orderDiscounts: OrderSuccessStatus) {
        // A failed response still clears discountsApplied but keeps the earlier strings, so if
        // those were set, the summary is copied again with the old totals and discounts = null.
        discountsApplied = null
        if (orderDiscounts.isSuccessful) {
            discountsApplied = orderDiscounts.discountsApplied
            // Inside apply, this is the nullable display string; orEmpty turns null into "", which
            // blocks the substitution in applyOrderDiscounts.
            orderDiscounts.orderSubtotalDisplay.apply { discountsSubtotal = this.orEmpty() }
            orderDiscounts.taxesDisplay.apply { discountsTaxes = this.orEmpty() }
            orderDiscounts.displayOrderTotal.apply { discountsOrderTotal = this.orEmpty() }
        }
        // Only the summary row changes, so one notifyItemChanged is enough; -1 means there was no
        // summary row or a total was empty, and nothing is redrawn.
        val position = applyOrderDiscounts(orderHistoryItemsList)
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * viewType comes from getItemViewType; the else branch covers VIEW_TYPE_DEFAULT with a
     * TextView built in code, which onBindViewHolder never binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> {
                val view = layoutInflater.inflate(R.layout.order_history_detail_title_section_item, parent, false)
                SectionTitleViewHolder(view)
            }
            VIEW_TYPE_SECTION_DESCRIPTION -> {
                val view = layoutInflater.inflate(R.layout.order_cart_info_item, parent, false)
                SectionDescriptionViewHolder(view)
            }
            VIEW_TYPE_ORDER_INFO -> {
                val view = layoutInflater.inflate(R.layout.order_history_detail_order_info_item, parent, false)
                OrderDetailInfoViewHolder(view)
            }
            VIEW_TYPE_ORDER_ITEM-> {
                val view = layoutInflater.inflate(R.layout.order_history_detail_item, parent, false)
                OrderDetailItemViewHolder(view)
            }
            VIEW_TYPE_ORDER_SUMMARY -> {
                val view = layoutInflater.inflate(R.layout.order_history_detail_summary_item, parent, false)
                OrderDetailSummaryViewHolder(view)
            }
            VIEW_TYPE_ORDER_DISCOUNTS -> {
                val view = layoutInflater.inflate(R.layout.order_cart_discounts_item, parent, false)
                SectionDiscountsViewHolder(view)
            }
            else -> {
                val view = TextView(context)
                DefaultViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = orderHistoryItemsList.size

    /**
     * Delegates to the companion extension, which maps each row's class to a view-type constant.
     */
    override fun getItemViewType(position: Int): Int {
        return orderHistoryItemsList.getItemType(position)
    }

    /**
     * Each cast below depends on getItemType having matched the holder to the row's class; a row
     * paired with the wrong holder would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = orderHistoryItemsList[position]
        when (holder) {
            is OrderDetailItemViewHolder -> {
                // A recycled holder may still be swiped open from the row it showed before, so it
                // is closed first and the new row starts closed.
                if (holder.isViewRevealed()) {
                    holder.close()
                }
                holder.bind(item as OrderHistoryItem,
                    isItemModifiable,
                    layoutInflater)

                // After the earlier as cast, item is smart-cast to OrderHistoryItem; a null or
                // empty customization list hides the group, otherwise the list is rebuilt.
                if (item.itemCustomizationList.isNullOrEmpty()) {
                    holder.customizationGroup.visibility = View.GONE
                } else {
                    holder.customizationGroup.visibility = View.VISIBLE
                    holder.addCustomizationLayout(item.itemCustomizationList, layoutInflater)
                }
                // A null URL is passed as an empty string; the placeholder shows until Glide
                // finishes loading.
                loadImage(holder.itemImage, item.imageUrl ?: "")

                // Listeners are attached only for modifiable orders; bind has already called
                // dragLock(true) on the swipe layout when the order is not modifiable.
                if (isItemModifiable) {
                    holder.editButton.setOnClickListener {
                        onOrderEditItemClicked(item as OrderHistoryItem)
                    }
                    holder.removeButton.setOnClickListener {
                        onOrderRemoveItemClicked(item as OrderHistoryItem)
                    }
                }
            }
            is SectionTitleViewHolder -> {
                holder.bind(item)
            }
            is SectionDescriptionViewHolder -> {
                holder.bind(item)
            }
            is SectionDiscountsViewHolder -> {
                // A null or empty title means no order discount is applied, so the tap-to-add
                // layout is shown; otherwise the applied layout shows the title, and its remove
                // action passes this row back.
                val discounts = item as OrderDiscountsItem
                val title = discounts.discountTitle
                if (title.isNullOrEmpty()) {
                    holder.discountLayout.visibility = View.VISIBLE
                    holder.discountLayoutApplied.visibility = View.GONE
                    holder.discountLayout.setOnClickListener {
                        onOrderDiscountClicked()
                    }
                } else {
                    holder.discountLayout.visibility = View.GONE
                    holder.discountLayoutApplied.visibility = View.VISIBLE
                    holder.discountTitleApplied.text = title
                    holder.removeDiscount.setOnClickListener {
                        removeDiscount(item)
                    }
                }
            }
            is OrderDetailInfoViewHolder -> {
                holder.bind(item)
            }
            is OrderDetailSummaryViewHolder -> {
                // The sales-tax and subtotal groups follow their flags separately.
                if (isFoodAndBeverageShowSalesTax) {
                    holder.salesTaxGroup.visibility = View.VISIBLE
                } else {
                    holder.salesTaxGroup.visibility = View.GONE
                }

                if (isFoodAndBeverageShowSubtotal) {
                    holder.subtotalGroup.visibility = View.VISIBLE
                } else {
                    holder.subtotalGroup.visibility = View.GONE
                }

                // The separator above the total is hidden only when both groups are hidden; for
                // example, tax hidden with subtotal shown keeps the separator.
                if (!isFoodAndBeverageShowSalesTax && !isFoodAndBeverageShowSubtotal) {
                    holder.orderTotalSeparator.visibility = View.GONE
                } else {
                    holder.orderTotalSeparator.visibility = View.VISIBLE
                }
                holder.bind(item, layoutInflater, isItemModifiable, requiresLineItemSelection)
            }
        }
    }

    /**
     * Center-crops first and then rounds the corners, so the rounding applies to the cropped
     * bounds; the corner radius comes from a dimension resource in pixels.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String) {
        val cornerSize = imageView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner_size)
        val transformationOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(cornerSize))
        glideRequests.load(imageUrl).placeholder(R.drawable.img_placeholder_poi_marker).apply(transformationOptions).into(imageView)
    }

    // Swaps the summary item for a copy holding the discounted totals; returns its position or -1.
    private fun applyOrderDiscounts(originalList: List<OrderHistoryListItem>): Int {
        // The first pass finds the summary row; if more than one matches, the last one's index and
        // copy win. Example: rows [title, info, item, summary] with all three strings set return
        // 3, and position 3 gets the copy.
        var newDiscountsPosition = -1
        var newDiscountsItem: OrderHistoryListItem? = null
        originalList.forEachIndexed { index, s ->
            if (s is OrderHistorySummaryItem && discountsSubtotal.isNotEmpty() && discountsTaxes.isNotEmpty() && discountsOrderTotal.isNotEmpty()) {
                newDiscountsItem = s.copy(subtotal = discountsSubtotal, taxes = discountsTaxes, total = discountsOrderTotal, discounts = discountsApplied)
                newDiscountsPosition = index
            }
        }

        // A new list is built rather than editing originalList, which is typed as a read-only
        // List; every other row keeps its identity.
        newDiscountsItem?.apply {
            val newOrderHistoryItemList = arrayListOf<OrderHistoryListItem>()
            originalList.forEachIndexed { index, s ->
                if (newDiscountsPosition != index) {
                    newOrderHistoryItemList.add(s)
                } else {
                    newOrderHistoryItemList.add(this)
                }
            }
            // This replaces the adapter's list even when the caller's own list was passed in from
            // setData.
            orderHistoryItemsList = newOrderHistoryItemList
        }
        return newDiscountsPosition
    }

    /**
     * Shows the title of an OrderHistoryTitleItem row.
     */
    class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.order_history_items_title)

        fun bind(item: OrderHistoryListItem) {
            title.text = (item as OrderHistoryTitleItem).title
        }
    }

    /**
     * Exposes both discount layouts so onBindViewHolder can show exactly one of them per bind.
     */
    class SectionDiscountsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val discountLayout: ConstraintLayout = itemView.findViewById(R.id.discount_layout)
        val discountLayoutApplied: ConstraintLayout = itemView.findViewById(R.id.discount_applied_layout)
        val discountTitleApplied: TextView = itemView.findViewById(R.id.food_and_bev_discounts_applied_description)
        val removeDiscount: TextView = itemView.findViewById(R.id.food_and_bev_discounts_remove)
    }

    class SectionDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val description: TextView = itemView.findViewById(R.id.food_and_bev_delivery_description)

        fun bind(item: OrderHistoryListItem) {
            description.text = (item as OrderDescriptionItem).description
        }
    }


    /**
     * Shows the location and the display order number of an OrderHistoryInfoItem row.
     */
    class OrderDetailInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val location: TextView = itemView.findViewById(R.id.item_order_menu_tv)
        private val orderNumber: TextView = itemView.findViewById(R.id.item_order_number_or_price)

        fun bind(item: OrderHistoryListItem) {
            location.text = (item as OrderHistoryInfoItem).location
            orderNumber.text = item.displayOrderNumber
        }
    }

    /**
     * Binds a single order line inside a swipe layout whose hidden edit and remove frame is sized
     * to the row.
     */
    class OrderDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemLayout: SwipeRevealLayout = itemView.findViewById(R.id.order_item_detail_layout)
        private val itemName: TextView = itemView.findViewById(R.id.order_history_item_name)
        private val itemSizeQuantity: TextView = itemView.findViewById(R.id.order_history_item_size)
        private val itemPrice: TextView = itemView.findViewById(R.id.order_history_item_price)
        private val textViewEach: TextView = itemView.findViewById(R.id.textViewEach)
        private val customizationLayout: LinearLayout = itemView.findViewById(R.id.order_history_detail_customizations_layout)
        private val discountsLayout: LinearLayout = itemView.findViewById(R.id.order_history_line_item_discount_applied_layout)
        internal val mainSwipeLayout: FrameLayout = itemView.findViewById(R.id.main_frame_layout)
        internal val editRemoveFrameLayout: FrameLayout = itemView.findViewById(R.id.edit_remove_frame_layout)
        val itemImage: ImageView = itemView.findViewById(R.id.order_detail_item_iv)
        val customizationGroup: Group = itemView.findViewById(R.id.customization_group)
        val editButton: TextView = itemView.findViewById(R.id.order_item_edit_tv)
        val removeButton: TextView = itemView.findViewById(R.id.order_item_remove_tv)

        fun bind(item: OrderHistoryItem, isItemModifiable: Boolean, layoutInflater: LayoutInflater) {
            itemName.text = item.itemName
            // A missing currency shows the plain amount.
            itemPrice.text = CommerceRepository.formatCurrency(item.itemPriceAmount, item.currency)
            // textViewEach is shown only when the quantity is above 1, so a quantity of 1 hides
            // it.
            if(item.itemQuantity > 1)
                textViewEach.visibility = View.VISIBLE
            else
                textViewEach.visibility = View.GONE

            // A non-empty required modifier replaces the formatted quantity string entirely.
            if (item.itemRequiredModifier.isEmpty()) {
                val quantityString = itemSizeQuantity.context.getString(R.string.order_history_item_quantity, item.itemQuantity)
                itemSizeQuantity.text = quantityString
            } else {
                itemSizeQuantity.text = item.itemRequiredModifier
            }

            if (isItemModifiable) {
                itemLayout.dragLock(false)
                // doOnLayout waits until the row has a size, and post defers once more, so
                // mainSwipeLayout.height is read after layout and the edit/remove frame is set to
                // the same height.
                itemView.doOnLayout { view ->
                    view.post {
                        editRemoveFrameLayout.layoutParams.height = mainSwipeLayout.height
                        editRemoveFrameLayout.requestLayout()
                    }
                }
            } else {
                itemLayout.dragLock(true)
            }

            // resolveAttribute with resolveRefs true puts the theme's discount color into
            // value.data. removeAllViews runs before a single label is added, so a reused holder
            // never shows two labels.
            if (item.lineItemDiscount != null) {
                val value = TypedValue()
                discountsLayout.context.theme.resolveAttribute(R.attr.colorDiscount, value, true)
                itemPrice.setTextColor(value.data)
                discountsLayout.removeAllViews()
                discountsLayout.visibility = View.VISIBLE
                // Inflated with a null root, so the layout's own root params are ignored and
                // addView gives the label LinearLayout's default params.
                val discountItemView = layoutInflater.inflate(R.layout.order_history_discount_detail_item, null)
                val discountAppliedLabelView = discountItemView.findViewById<TextView>(R.id.discount_line_item_applied_label)
                discountAppliedLabelView.text =  discountItemView.context.getString(R.string.discount_dining_plan_applied)
                discountsLayout.addView(discountItemView, discountsLayout.childCount)
            } else {
                discountsLayout.visibility = View.GONE
                val value = TypedValue()
                discountsLayout.context.theme.resolveAttribute(R.attr.textPrimary, value, true)
                itemPrice.setTextColor(value.data)
            }
        }

        /**
         * Clears first so rebinding does not duplicate rows, then adds one view per customization
         * in list order; the price is shown as an already formatted string.
         */
        fun addCustomizationLayout(itemCustomizationList: List<OrderHistoryItemCustomization>, layoutInflater: LayoutInflater) {
            customizationLayout.removeAllViews()
            for (customization in itemCustomizationList) {
                val customizationItemView = layoutInflater.inflate(R.layout.order_history_detail_customization_item, null)
                val customizationItemNameView = customizationItemView.findViewById<TextView>(R.id.order_detail_customization_item_name)
                customizationItemNameView.text = customization.customizationItemName
                val customizationItemPriceView = customizationItemView.findViewById<TextView>(R.id.order_detail_customization_item_price)
                customizationItemPriceView.text = customization.customizationItemPrice
                customizationLayout.addView(customizationItemView, customizationLayout.childCount)
            }
        }

        /**
         * onBindViewHolder uses this with close to reset a reused row before binding it.
         */
        fun isViewRevealed(): Boolean {
            return itemLayout.isOpen
        }

        fun close() {
            itemLayout.close(false)
        }
    }

    /**
     * Fills the totals, the charge line and order-level discount rows from an
     * OrderHistorySummaryItem.
     */
    class OrderDetailSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val subtotal: TextView = itemView.findViewById(R.id.order_history_summary_subtotal_price)
        private val taxes: TextView = itemView.findViewById(R.id.order_history_summary_sales_tax_price)
        private val total: TextView = itemView.findViewById(R.id.order_history_summary_order_total_price)
        private val charge: TextView = itemView.findViewById(R.id.order_history_charge_tv)
        private val discountsLayout: LinearLayout = itemView.findViewById(R.id.order_history_discount_applied_layout)
        val salesTaxGroup: Group = itemView.findViewById(R.id.sales_taxes_group)
        val subtotalGroup: Group = itemView.findViewById(R.id.subtotal_group)
        val orderTotalSeparator: View = itemView.findViewById(R.id.food_and_bev_order_total_separator)

        fun bind(item: OrderHistoryListItem, layoutInflater: LayoutInflater, isItemModifiable: Boolean, requiresLineItemSelection: (String) -> Boolean) {

            // All three amounts use the item's currency; the cast throws if a non-summary row
            // reaches this holder.
            subtotal.text = CommerceRepository.formatCurrency((item as OrderHistorySummaryItem).subtotalAmount, item.currency)
            taxes.text = CommerceRepository.formatCurrency(item.taxesAmount, item.currency)
            total.text = CommerceRepository.formatCurrency(item.totalAmount, item.currency)
            charge.text = item.chargedString

            // Only discounts whose lineItems is null or empty are listed here. For example, with
            // discounts [A without line items, B with line items], only A gets a row. If every
            // discount has line items, the layout is visible but empty.
            if (item.discounts.isNullOrEmpty()) {
                discountsLayout.visibility = View.GONE
            } else {
                discountsLayout.removeAllViews()
                discountsLayout.visibility = View.VISIBLE
                item.discounts.forEach { discounts ->
                    if (discounts.lineItems == null || discounts.lineItems.isEmpty()) {
                        val discountItemView = layoutInflater.inflate(R.layout.food_and_bev_billing_discount_item, null)
                        val discountAppliedLabelView = discountItemView.findViewById<TextView>(R.id.discount_applied_label)
                        discountAppliedLabelView.text = discounts.displayName
                        val discountAppliedValueView = discountItemView.findViewById<TextView>(R.id.discount_applied_value)
                        // The display subtotal is prefixed with a minus sign, so "$2.00" is shown
                        // as "-$2.00".
                        discountAppliedValueView.text = "-${discounts.displaySubtotal}"
                        discountsLayout.addView(discountItemView, discountsLayout.childCount)
                    }
                }
            }
            // The charge line is hidden while items can still be edited and shown otherwise.
            if (isItemModifiable)
                charge.visibility = View.GONE
            else
                charge.visibility = View.VISIBLE
        }
    }

    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The view-type constants are shared by getItemType and onCreateViewHolder; VIEW_TYPE_DEFAULT
     * is private because only the fallback uses it.
     */
    companion object {
        const val VIEW_TYPE_SECTION_TITLE = 0
        const val VIEW_TYPE_SECTION_DESCRIPTION = 1
        const val VIEW_TYPE_ORDER_INFO = 2
        const val VIEW_TYPE_ORDER_ITEM = 3
        const val VIEW_TYPE_ORDER_SUMMARY = 4
        const val VIEW_TYPE_ORDER_DISCOUNTS = 5
        private const val VIEW_TYPE_DEFAULT = 6

        /**
         * Maps a row's runtime class to its view type in the order listed, and the first match
         * wins; any other class gets VIEW_TYPE_DEFAULT and so a DefaultViewHolder.
         */
        fun List<OrderHistoryListItem>.getItemType(position: Int): Int {
            val item = this[position]
            return when (item) {
                is OrderHistoryTitleItem -> VIEW_TYPE_SECTION_TITLE
                is OrderDescriptionItem -> VIEW_TYPE_SECTION_DESCRIPTION
                is OrderHistoryInfoItem -> VIEW_TYPE_ORDER_INFO
                is OrderHistoryItem -> VIEW_TYPE_ORDER_ITEM
                is OrderHistorySummaryItem -> VIEW_TYPE_ORDER_SUMMARY
                is OrderDiscountsItem -> VIEW_TYPE_ORDER_DISCOUNTS
                else -> VIEW_TYPE_DEFAULT
            }
        }
    }
}
