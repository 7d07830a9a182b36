/*
 * Shows account sections in a RecyclerView, each row holding a nested RecyclerView of that
 * section's plugin items. Sections are filtered against the current user, and setUser refilters
 * them and sends a DiffUtil result so that only changed rows update. User preferences go to each
 * PreferencesPluginListener found among the item listeners, both when the preferences are set and
 * whenever a section binds. View types carry layout resource ids, with DEFAULT_VIEW standing for
 * the built-in title or item layout.
 */
package com.renvodex.android.te2.user.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.plugin.AccountPluginItem
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.userpreferences.UserPreference
import io.te2.usercore.PluginListener
import io.te2.usercore.PreferencesPluginListener

class AccountOverviewPluginAdapter(private var user: User?, private val accountOverviewPluginSelectionList: List<AccountPluginSection>) : RecyclerView.Adapter<AccountOverviewPluginAdapter.AccountOverviewPluginViewHolder>() {

    /**
     * Holds the last PreferencesPluginListener found among item listeners; setUserPreferences
     * hands it the new list before scanning the items again.
     */
    private var preferencesPluginListener: PreferencesPluginListener? = null
    /**
     * Stays null until setUserPreferences runs, and binding passes it as it is, so listeners bound
     * earlier receive null.
     */
    private var userPreferencesList: List<UserPreference>? = null
    /**
     * Keeps the constructor list's order; init fills it through filterPlugins, which reads user,
     * so the constructor's user decides the first filter.
     */
    internal var filteredAccountOverviewPluginSelectionList: List<AccountPluginSection>

    init {
        filteredAccountOverviewPluginSelectionList = filterPlugins()
    }

    fun setUser(user: User?) {
        // Compares with equals, so an equal user skips both refiltering and the diff.
        if (user == this.user) return
        this.user = user
        // filterPlugins builds a new ArrayList, so this reference keeps the old contents for the
        // diff callback below.
        val oldAccountPluginSectionList = filteredAccountOverviewPluginSelectionList
        filteredAccountOverviewPluginSelectionList = filterPlugins()

        // Move detection is off because filtering keeps the source order, so sections never change
        // places relative to each other.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldAccountPluginSectionList.size
            }

            override fun getNewListSize(): Int {
                return filteredAccountOverviewPluginSelectionList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Example: old [A, B, C] and new [A, C] make the diff report position 1 as
                // removed.
                return oldAccountPluginSectionList[oldItemPosition] == filteredAccountOverviewPluginSelectionList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Sections count as changed only when their items lists differ; a change of title
                // alone is not seen.
                return (oldAccountPluginSectionList[oldItemPosition].items
                        == filteredAccountOverviewPluginSelectionList[newItemPosition].items)
            }
        }, false).dispatchUpdatesTo(this)
    }

    private fun filterPlugins(): List<AccountPluginSection> {
        return ArrayList<AccountPluginSection>().apply {
            for (accountPluginSection in accountOverviewPluginSelectionList) {
                if (shouldShowPlugin(accountPluginSection)) {
                    add(accountPluginSection)
                }
            }
        }
    }

    fun setUserPreferences(userPreferencesList: List<UserPreference>) {
        this.userPreferencesList = userPreferencesList

        preferencesPluginListener?.setUserPreferences(userPreferencesList)
        for (accountPluginSection in filteredAccountOverviewPluginSelectionList) {
            accountPluginSection.items?.let {items ->
                for (item in items) {
                    (item.pluginListener as? PreferencesPluginListener)?.let {
                        preferencesPluginListener = it
                        it.setUserPreferences(userPreferencesList)
                    }
                }
            }
        }
    }

    private fun shouldShowPlugin(accountPluginSection: AccountPluginSection): Boolean {
        return accountPluginSection.pluginListener.let {
            // A section shows when it has no listener or when either shouldShow overload returns
            // true.
            it == null || it.shouldShow(user) || it.shouldShow()
        }
    }

    /**
     * Every section inflates the same outer layout; viewType only picks what the holder puts into
     * its title ViewStub.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountOverviewPluginViewHolder {
        var viewType = viewType
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.te2_user_account_overview_plugin_selection, parent, false)
        if (viewType == DEFAULT_VIEW) {
            // DEFAULT_VIEW becomes the standard title layout, while custom sections put their own
            // layoutResource into the stub.
            viewType = R.layout.te2_user_account_overview_plugin_selection_title
        }
        return AccountOverviewPluginViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: AccountOverviewPluginViewHolder, position: Int) {
        // Each bind pushes the preferences again, builds a fresh item adapter and calls onVisible
        // with the row's root view.
        val accountPluginSection = filteredAccountOverviewPluginSelectionList[position]
        val items = accountPluginSection.items
        items?.let {
            for (item in it) {
                (item.pluginListener as? PreferencesPluginListener)?.let {
                    preferencesPluginListener = it
                    it.setUserPreferences(userPreferencesList)
                }
            }
        }

        if (!accountPluginSection.isCustomLayout) {
            // titleTextView is null when the layout in the stub has no selection_title_text_view.
            holder.titleTextView?.let {
                it.text = accountPluginSection.title
            }
        }

        // Sections whose items are null get no adapter, so their nested list stays empty.
        holder.contentRecyclerView.adapter = items?.let { AccountPluginItemAdapter(it) }
        val rootView = holder.rootView
        accountPluginSection.pluginListener?.let {
            it.onVisible(rootView, user)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val accountPluginSection = filteredAccountOverviewPluginSelectionList[position]
        // Custom sections return their layout resource as the view type, so holders are only
        // reused between sections with the same layout.
        return if (accountPluginSection.isCustomLayout) {
            accountPluginSection.layoutResource
        } else {
            DEFAULT_VIEW
        }
    }

    override fun getItemCount(): Int {
        return filteredAccountOverviewPluginSelectionList.size
    }

    class AccountOverviewPluginViewHolder(val rootView: View, layoutResource: Int) : RecyclerView.ViewHolder(rootView) {
        internal var contentRecyclerView: RecyclerView
        internal var titleTextView: TextView?

        init {
            // Each holder sets up its nested list and inflates the stub once, at creation, so the
            // title layout is fixed for the holder's lifetime.
            contentRecyclerView = itemView.findViewById(R.id.recycler_view)
            contentRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            val viewStub: ViewStub = itemView.findViewById(R.id.title_view_stub)
            viewStub.layoutResource = layoutResource
            viewStub.inflate()
            titleTextView = itemView.findViewById(R.id.selection_title_text_view)
        }
    }

    /**
     * Declared inner so that item filtering and clicks read the outer adapter's current user.
     */
    private inner class AccountPluginItemAdapter(items: List<AccountPluginItem>) : RecyclerView.Adapter<AccountPluginItemViewHolder>() {

        private var items: List<AccountPluginItem>?

        init {
            val visibleItems = ArrayList<AccountPluginItem>()

            for (item in items) {
                // A null listener yields null, which is not false, so items without a listener are
                // kept. Filtering happens only here, so a user change reaches the items only when
                // the section binds again.
                if (item.pluginListener?.shouldShow(user) != false) {
                    visibleItems.add(item)
                }
            }
            this.items = visibleItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountPluginItemViewHolder {
            var viewType = viewType
            // Custom items inflate their own layoutResource directly; DEFAULT_VIEW maps to the
            // standard item layout.
            if (viewType == DEFAULT_VIEW) {
                viewType = R.layout.te2_user_account_overview_plugin_item
            }
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            return AccountPluginItemViewHolder(itemView)
        }

        override fun getItemViewType(position: Int): Int {
            val accountPluginItem = items!![position]
            return if (accountPluginItem.isCustomLayout) {
                accountPluginItem.layoutResource
            } else {
                DEFAULT_VIEW
            }
        }

        override fun onBindViewHolder(holder: AccountPluginItemViewHolder, position: Int) {
            val accountPluginItem = items!![position]

            if (!accountPluginItem.isCustomLayout) {
                holder.titleTextView?.let {
                    it.text = accountPluginItem.title
                }
                // Puts the item's image at the start side of the title text, at its intrinsic
                // size.
                val drawable: Drawable? = ContextCompat.getDrawable(holder.itemView.context, accountPluginItem.imageResource)
                holder.titleTextView?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }

            // The lambda reads user when the click happens, so it uses the outer adapter's user at
            // that moment.
            holder.itemView.setOnClickListener { accountPluginItem.pluginListener?.onSelection(user) }
            val itemView = holder.itemView
            accountPluginItem.pluginListener?.onVisible(itemView, user)
        }

        override fun getItemCount(): Int {
            return items!!.size
        }
    }

    private class AccountPluginItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null for custom item layouts that have no item_title_text_view.
         */
        var titleTextView: TextView? = itemView.findViewById(R.id.item_title_text_view)

    }

    companion object {

        /**
         * -1 marks rows that use the built-in layouts in place of a section's or item's own
         * layoutResource.
         */
        private const val DEFAULT_VIEW = -1
    }

}
