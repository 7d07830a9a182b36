/*
 * Converts a stored media gallery entity into the media model. Each field passes straight through,
 * and the type string becomes a media type, with any string other than the two known ones becoming
 * UNKNOWN.
 */
package app.poidetails

import app.database.models.MediaGalleryEntity
import app.media2.MediaGallery
import app.media2.MediaType

fun MediaGalleryEntity.toMediaItem(): MediaGallery =
    // MediaGallery is a Java class: its arguments are given by position.
    MediaGallery(
        label,
        altText,
        link,
        image,
        autoloop,
        autoplay,
        fullscreen,
        mute,
        id,
        title,
        videoService,
        when (type) {
            "VideoCompound" -> MediaType.VIDEO
            "ImageCompound" -> MediaType.IMAGE
            else -> MediaType.UNKNOWN
        }
    )
