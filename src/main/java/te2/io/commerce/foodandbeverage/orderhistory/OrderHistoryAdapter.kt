/*
 * Shows a list of orders in a RecyclerView, with sticky section headers that split completed
 * orders from open ones. setData stores the raw list and builds a second list that pairs each
 * order with its section label, then redraws everything. The header callbacks read labels from
 * that second list, while row binding reads the raw list at the same position, so the two lists
 * must stay the same length and order. Completed rows show the date and price and hide the image;
 * open rows show the order number and the image. Tapping a row passes its order to the callback.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter

import java.text.SimpleDateFormat

import te2.io.commerce.CommerceRepository
import te2.io.commerce.R

class OrderHistoryAdapter(
    private val context: Context,
    private val onOrderClicked: (orderHistory: OrderHistory) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<RecyclerView.ViewHolder> {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var orderHistoryList: List<OrderHistory> = listOf()
    /**
     * Has one entry per order, in the same order, so a single position indexes both lists.
     */
    private var orderHistoryByStatusList: List<OrderHistoryByStatus> = listOf()
    private var isThemePark: Boolean = false


    /**
     * Replaces both lists in one call so they stay in step; notifyDataSetChanged rebinds every row
     * and header.
     */
    fun setData(orderHistoryList: List<OrderHistory>, isThemePark: Boolean) {
        this.orderHistoryList = orderHistoryList
        orderHistoryByStatusList = createOrderHistoryBySectionList(orderHistoryList)
        this.isThemePark = isThemePark
        notifyDataSetChanged()
    }

    private fun createOrderHistoryBySectionList(orderHistoryList: List<OrderHistory>): List<OrderHistoryByStatus> {
        val baseOrderHistoryList = mutableListOf<OrderHistoryByStatus>()
        // The when covers every OrderStatus, so each order adds exactly one entry and the result
        // matches the input in size and order.
        orderHistoryList.forEach { orderHistory ->
            when (orderHistory.status) {
                OrderHistory.OrderStatus.COMPLETED -> baseOrderHistoryList.add(
                    OrderHistoryByStatus(
                        context.getString(R.string.order_history_completed_orders),
                        orderHistory
                    )
                )
                // Checked-in orders get the pending label, so they fall under the same header as
                // pending ones.
                OrderHistory.OrderStatus.PENDING, OrderHistory.OrderStatus.CHECKED_IN -> baseOrderHistoryList.add(
                    OrderHistoryByStatus(
                        context.getString(R.string.order_history_pending_orders),
                        orderHistory
                    )
                )
            }
        }
        return baseOrderHistoryList
    }

    override fun getHeaderId(position: Int): Long {
        // Orders with the same label get the same id. For example, COMPLETED, COMPLETED, PENDING
        // gives two ids. Nothing here sorts the orders, so how they group under headers follows
        // the order the caller passed in.
        return orderHistoryByStatusList[position].status.hashCode().toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.store_list_view_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.headerTextView.text = orderHistoryByStatusList[position].status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.order_history_item, parent, false)
        return OrderHistoryPluginAdapter.OrderHistoryViewHolder(view)
    }

    override fun getItemCount(): Int = orderHistoryByStatusList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHistoryPluginAdapter.OrderHistoryViewHolder) {
            // Reads the raw list at the same index the headers use in orderHistoryByStatusList,
            // which works only because both lists line up.
            val orderHistory = orderHistoryList[position]
            val orderText: String
            val labelText: String
            val valueText: String
            if (orderHistory.status == OrderHistory.OrderStatus.COMPLETED) {
                holder.setItemColorsOrderCompleted()
                orderText = context.getString(R.string.order_history_food_order)
                // A missing currency shows the plain amount.
                valueText = CommerceRepository.formatCurrency(orderHistory.priceAmount, orderHistory.currency)
                // Completed orders show the order date next to the total
                labelText = orderHistory.date?.let { SimpleDateFormat("MMM dd").format(it) } ?: ""
                // Both branches set visibility, because a rebound holder may last have shown an
                // order with the other status.
                holder.orderImage.visibility = View.GONE
            } else {
                holder.setItemColorsOrderPending()
                orderText =
                    if (orderHistory.status == OrderHistory.OrderStatus.PENDING) {
                        context.getString(R.string.order_history_item_order_pending)
                    } else {
                        context.getString(R.string.order_history_item_order_checked_in)
                    }
                // Open orders show their order number as the value, or an empty string when it is
                // null.
                valueText = orderHistory.orderNumber ?: ""
                labelText = context.getString(R.string.food_and_bev_order_complete_order_number_label)
                holder.orderImage.visibility = View.VISIBLE
            }
            holder.bind(
                orderText,
                orderHistory.menuLocation,
                labelText,
                valueText,
            )
            holder.orderImage.setBackgroundResource(R.drawable.ic_fastfood_48)
            // The listener is set again on each bind, so a click always reports the order bound
            // now.
            holder.itemLayout.setOnClickListener {
                onOrderClicked(orderHistory)
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTextView: TextView = itemView.findViewById(R.id.store_list_header_title)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int) = position

    /**
     * Pairs an order with the section label that its header displays.
     */
    class OrderHistoryByStatus(
        val status: String,
        val orderHistory: OrderHistory,
    )
}
