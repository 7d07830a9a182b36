package io.te2.tickets.remote

/**
 * The photo service's answer for a pass photo: the photo's URL, empty when the pass has none yet.
 */
data class PhotoPassResponse(val url: String)
