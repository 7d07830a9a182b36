/*
 * Epoxy list row that only shows the footer layout passed in, with no data bound to it.
 */
package com.renvodex.android.te2.messages.offers

import android.view.View

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel

class FooterListItem(@LayoutRes private val footerLayoutRes: Int): EpoxyModel<View>() {
    override fun getDefaultLayout() = footerLayoutRes
}
