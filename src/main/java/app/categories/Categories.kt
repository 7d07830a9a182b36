/*
 * Plain immutable data holders with no behaviour of their own: a Category groups CategoryItems
 * under one CategoryType, and an Attraction carries its options, links and tags, with equality and
 * copy supplied by the data classes.
 */
package app.categories

import java.util.Date

/** The content models that CedarFairRepository builds. */
data class Category(val id: String, val type: CategoryType, val items: List<CategoryItem>)

/**
 * UNKNOWN is a third value besides the two named kinds, so any exhaustive when over this enum must
 * handle all three.
 */
enum class CategoryType { RIDES, SHOWS_N_EVENTS, UNKNOWN }

/**
 * startTime and endTime default to null, so an item can be built without a time window; times is a
 * separate list of dates.
 */
data class CategoryItem(
    val id: String,
    val name: String,
    val type: String,
    val imageUrl: String,
    val displayOrder: Int,
    val description: String,
    val tags: List<String>,
    val times: List<Date>,
    val startTime: Date? = null,
    val endTime: Date? = null,
)

data class MobileLink(val id: String, val title: String, val url: String, val icon: String?, val type: String?)

/**
 * subtitle, category and content may be null, while description and imageUrl may not.
 */
data class Attraction(
    val id: String,
    val title: String,
    val subtitle: String?,
    val options: List<AttractionOption>,
    val links: List<app.links.AttractionLink>,
    val isFeatured: Boolean,
    val imageUrl: String,
    val tags: List<AttractionTag>,
    val category: String?,
    val content: String?,
    val description: String,
)

data class AttractionOption(val id: String, val label: String, val url: String?, val icon: String?, val isEnabled: Boolean)

data class AttractionTag(val name: String)
