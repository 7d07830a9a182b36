/*
 * Holds one display category: its id, three optional texts, its parent, sort order, two icon lists
 * and poi ids, each defaulted so JSON keys may be absent.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInterfaceDisplayCategory(
        var id: String = "",
        var label: String? = null,
        var poiDetailTitle: String? = null,
        var statusClosedMessage: String? = null,
        var parent: String = "",
        var displayOrder: Int = 0,
        var icons: List<Image> = listOf(),
        var activeIcons: List<Image> = listOf(),
        var poi: List<String> = listOf())
