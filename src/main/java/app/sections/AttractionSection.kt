package app.sections

import app.categories.Attraction

/** A titled section of attractions, sorted by their sort order (written from CedarFairRepository). */
data class AttractionSection(val title: String, val items: List<Attraction>)
