/*
 * Shows a short order-history preview in a RecyclerView: up to two order cards, then one "see all"
 * row when more than two orders exist. The host calls setData with the full list, which replaces
 * the stored list and redraws every row. getItemCount caps the rows at three, and getItemViewType
 * maps the first two positions to order cards and any later position to the see-all row.
 * onBindViewHolder styles each card by order status and sends taps to the onOrderClicked or
 * seeAllOrdersClicked callback given at construction.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat

import te2.io.commerce.CommerceRepository
import te2.io.commerce.R

class OrderHistoryPluginAdapter(
    private val context: Context,
    private val onOrderClicked: (OrderHistory) -> Unit,
    private val seeAllOrdersClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full list from the last setData call, of which only the first two entries are ever shown; it
     * starts empty, so the adapter has zero rows before data arrives.
     */
    private var orderHistoryList: List<OrderHistory> = ArrayList()

    companion object {
        const val VIEW_TYPE_ORDER = 0

        // Positions 0 and 1 give VIEW_TYPE_ORDER and every later position gives 1, the see-all
        // type. Because getItemCount caps rows at three, position 2 is the only see-all row; five
        // orders give the rows order, order, see-all.
        fun getItemType(position: Int): Int {
            val viewTypeSeeAll = 1

            return when {
                position <= 1 -> VIEW_TYPE_ORDER
                else -> viewTypeSeeAll
            }
        }
    }

    private var isThemePark: Boolean = false

    fun setData(
        orderHistoryList: List<OrderHistory>,
        isThemePark: Boolean) {
        this.orderHistoryList = orderHistoryList
        this.isThemePark = isThemePark

        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        return if (viewType == VIEW_TYPE_ORDER) {
            val view = inflater.inflate(R.layout.order_history_item, parent, false)

            OrderHistoryViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.order_history_see_all, parent, false)

            SeeAllViewHolder(view)
        }
    }

    // At most two orders, followed by the "see all" item
    override fun getItemCount(): Int {
        return when {
            // Exactly two orders give two rows and no see-all row; one order gives one row and an
            // empty list gives none.
            orderHistoryList.size > 2 -> 3
            else -> orderHistoryList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Order History Item ViewHolder
            is OrderHistoryViewHolder -> {
                // Indexing by position works because only positions 0 and 1 are order rows, and
                // such a row exists only when the list has at least position + 1 entries.
                val orderItemHistory = orderHistoryList[position]

                val orderStatusText: String
                val orderNumOrPrice: String
                val orderLabelOrDate: String

                // Both branches set colors, alpha and image visibility, because a recycled holder
                // would otherwise keep the styling of the order it showed before.
                if (orderItemHistory.status == OrderHistory.OrderStatus.COMPLETED) {
                    holder.setItemColorsOrderCompleted()

                    orderStatusText = context.getString(R.string.order_history_food_order)
                    // A missing currency shows the plain amount.
                    val price = CommerceRepository.formatCurrency(orderItemHistory.priceAmount, orderItemHistory.currency)
                    orderNumOrPrice = price
                    // A completed order with no date shows an empty date label; the pattern gives
                    // a short month name and a two-digit day.
                    orderLabelOrDate = orderItemHistory.date?.let { SimpleDateFormat("MMM dd").format(it) } ?: ""

                    holder.orderImage.visibility = View.GONE
                } else {
                    holder.setItemColorsOrderPending()

                    // Only PENDING gets the pending label; any other status that is not COMPLETED
                    // shows the checked-in label.
                    orderStatusText = if (orderItemHistory.status == OrderHistory.OrderStatus.PENDING)
                        context.getString(R.string.order_history_item_order_pending) else context.getString(R.string.order_history_item_order_checked_in)

                    val checkInOrderNumber = orderItemHistory.orderNumber
                    // A missing order number leaves empty text beside the order-number label.
                    val orderNumber = checkInOrderNumber ?: ""
                    orderNumOrPrice = orderNumber
                    orderLabelOrDate = context.getString(R.string.food_and_bev_order_complete_order_number_label)

                    holder.orderImage.visibility = View.VISIBLE
                }

                holder.bind(
                    orderStatusText,
                    orderItemHistory.menuLocation,
                    orderLabelOrDate,
                    orderNumOrPrice
                )

                // The icon is set on every bind, but completed cards hide it, so it appears only
                // on cards that are not completed.
                holder.orderImage.setBackgroundResource(R.drawable.ic_fastfood_48)

                // The listener is replaced on each bind, so a recycled row reports the order it
                // now shows.
                holder.itemLayout.setOnClickListener { onOrderClicked(orderItemHistory) }
            }

            // See All View Holder
            is SeeAllViewHolder -> holder.itemLayout.setOnClickListener { seeAllOrdersClicked() }
        }
    }

    /**
     * Views are looked up once when the holder is created, so each bind only writes text and
     * colors.
     */
    class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val orderStatus = itemView.findViewById<TextView>(R.id.item_order_status_tv)
        private val orderLocation = itemView.findViewById<TextView>(R.id.item_order_menu_tv)
        private val orderTextOrDate = itemView.findViewById<TextView>(R.id.item_order_text_or_date)
        private val orderNumberOrPrice = itemView.findViewById<TextView>(R.id.item_order_number_or_price)

        val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.order_history_item)
        val orderImage = itemView.findViewById<ImageView>(R.id.order_history_iv)

        fun bind(
            status: String,
            location: String,
            textOrDate: String,
            numPriceString: String
        ) {
            orderStatus.text = status
            orderLocation.text = location
            orderTextOrDate.text = textOrDate
            orderNumberOrPrice.text = numPriceString
        }

        /**
         * Completed cards draw text in the theme's textPrimary color over backgroundCardColor. The
         * status and date labels are at half opacity and the icon at quarter opacity.
         */
        fun setItemColorsOrderCompleted() {
            val primaryTextColorTypedValue = TypedValue()
            // With resolveRefs set to true, references are followed so that TypedValue.data holds
            // the final color; a null context or theme skips the lookup.
            itemView.context?.theme?.resolveAttribute(R.attr.textPrimary, primaryTextColorTypedValue, true)
            val primaryTextColor = primaryTextColorTypedValue.data

            val backgroundPrimary = TypedValue()
            itemView.context?.theme?.resolveAttribute(R.attr.backgroundCardColor, backgroundPrimary, true)
            val backgroundColorBackground = backgroundPrimary.data

            orderStatus.setTextColor(primaryTextColor)
            orderStatus.alpha = 0.5f

            orderLocation.setTextColor(primaryTextColor)

            orderTextOrDate.setTextColor(primaryTextColor)
            orderTextOrDate.alpha = 0.5f

            orderNumberOrPrice.setTextColor(primaryTextColor)

            itemLayout.setBackgroundColor(backgroundColorBackground)

            orderImage.setColorFilter(primaryTextColor)
            orderImage.alpha = 0.25f
        }

        /**
         * Pending and checked-in cards draw text and the icon in the theme's textSecondary color
         * over colorPrimary. Label alpha goes back to 1 so a holder last styled as completed does
         * not stay faded.
         */
        fun setItemColorsOrderPending() {
            val primaryTextColorTypedValue = TypedValue()
            itemView.context?.theme?.resolveAttribute(R.attr.textSecondary, primaryTextColorTypedValue, true)
            val primaryTextColor = primaryTextColorTypedValue.data

            val backgroundPrimary = TypedValue()
            itemView.context?.theme?.resolveAttribute(R.attr.colorPrimary, backgroundPrimary, true)
            val backgroundColorBackground = backgroundPrimary.data

            orderStatus.setTextColor(primaryTextColor)
            orderStatus.alpha = 1f

            orderLocation.setTextColor(primaryTextColor)

            orderTextOrDate.setTextColor(primaryTextColor)
            orderTextOrDate.alpha = 1f

            orderNumberOrPrice.setTextColor(primaryTextColor)

            itemLayout.setBackgroundColor(backgroundColorBackground)

            orderImage.setColorFilter(primaryTextColor)
            orderImage.alpha = 0.5f
        }
    }

    /**
     * The whole see-all row is the tap target; its listener is attached in onBindViewHolder.
     */
    class SeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.see_all_item_layout)
    }
}
