package app.sections

import app.categories.Attraction

/** A titled section of attractions, sorted by their sort order. */
data class AttractionSection(val title: String, val items: List<Attraction>)
