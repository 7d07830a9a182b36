/*
 * Shows a list of Te2Ticket items in a RecyclerView, one list_item_ticket row each. Attaching to
 * the RecyclerView captures its context and, when that context is a FragmentActivity, the
 * activity-scoped TicketsViewModel. Binding uses these to style each row and to report row taps to
 * the view model.
 */
package io.te2.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.renvodex.te2.core.tickets.entity.Te2Ticket

import io.te2.tickets.util.TicketDisplayUtil

class TicketRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row is rebound; rows are
     * not diffed one by one.
     */
    var tickets: List<Te2Ticket> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    lateinit var context: Context
    var ticketsViewModel: TicketsViewModel? = null

    /**
     * Binding reads the lateinit context, so this must run before any binding. RecyclerView calls
     * it when the adapter is set on it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        val activity = context
        // The shared view model is found only through a FragmentActivity context; otherwise it
        // stays null and row taps do nothing.
        if (activity is FragmentActivity) {
            ticketsViewModel = ViewModelProviders.of(activity).get(TicketsViewModel::class.java)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_ticket, parent, false)
        return TicketViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketViewHolder -> {
                val ticket = tickets[position]
                TicketDisplayUtil.setTicketStyle(
                    context,
                    ticket,
                    holder.rootView,
                    holder.imageView,
                    false,
                    holder.textViewShortTitle
                )
                // The click listener captures position at bind time. Replacing the list rebinds
                // every row, so the captured index still matches this row's ticket.
                holder.rootView.setOnClickListener {
                    ticketsViewModel?.setTicketListItemSelected(ticket)
                    ticketsViewModel?.setSelectedTicketIndex(position)
                }
            }
        }
    }

    /**
     * Every position gets the default view type, so onCreateViewHolder builds each row as a
     * TicketViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class TicketViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.imageViewTicketIcon)
        val textViewShortTitle: TextView = rootView.findViewById(R.id.textViewShortTitle)
    }

    class SpacerViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Multiplying by the display density turns dp into pixels, for example 8 × 2.75 = 22 px;
         * toInt drops any fraction.
         */
        init {
            // 8dp minimum width
            rootView.minimumWidth =
                (8 * rootView.context.resources.displayMetrics.density).toInt()
        }
    }

    companion object {
        const val TYPE_SPACER = 1
        const val TYPE_Ticket = 2
    }
}
