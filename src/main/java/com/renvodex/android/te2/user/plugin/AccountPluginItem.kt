/*
 * Describes one plugin entry in one of two forms: an image resource with a title, or a custom
 * layout resource. Either form can carry an optional PluginListener.
 */
package com.renvodex.android.te2.user.plugin

import io.te2.usercore.PluginListener

class AccountPluginItem {
    val imageResource: Int
    var title: String? = null
    var pluginListener: PluginListener? = null
    val layoutResource: Int

    constructor(imageResource: Int, title: String, pluginListener: PluginListener?) {
        this.imageResource = imageResource
        this.title = title
        this.pluginListener = pluginListener
        layoutResource = 0
    }

    constructor(layoutResource: Int, pluginListener: PluginListener?) {
        this.layoutResource = layoutResource
        this.pluginListener = pluginListener
        imageResource = 0
    }

    /**
     * The image constructor always stores 0 here, so passing 0 to the layout constructor also
     * gives false.
     */
    val isCustomLayout: Boolean
        get() = layoutResource != 0
}
