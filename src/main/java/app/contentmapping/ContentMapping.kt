package app.contentmapping

import app.database.entities.ContentEntity

/** A content page (CedarFairRepository's cached content). */
data class Content(val id: String, val title: String, val type: String, val body: String?)

fun ContentEntity.toContent() = Content(id, title, type, body)
