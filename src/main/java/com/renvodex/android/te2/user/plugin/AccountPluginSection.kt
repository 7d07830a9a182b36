/*
 * Groups AccountPluginItems under either a title or a custom layout resource, using the same
 * two-constructor pattern as AccountPluginItem.
 */
package com.renvodex.android.te2.user.plugin

import io.te2.usercore.PluginListener

class AccountPluginSection {
    val title: String?
    val items: List<AccountPluginItem>
    val layoutResource: Int
    var pluginListener: PluginListener?

    constructor(title: String?, pluginListener: PluginListener?, items: List<AccountPluginItem>) {
        this.title = title
        this.items = items
        this.pluginListener = pluginListener
        layoutResource = 0
    }

    constructor(layoutResource: Int, pluginListener: PluginListener?, items: List<AccountPluginItem>) {
        this.items = items
        this.layoutResource = layoutResource
        this.pluginListener = pluginListener
        title = null
    }

    /**
     * True only for a non-zero layoutResource. The title constructor stores 0 here, and the layout
     * constructor sets title to null, so only one form is populated.
     */
    val isCustomLayout: Boolean
        get() = layoutResource != 0
}
