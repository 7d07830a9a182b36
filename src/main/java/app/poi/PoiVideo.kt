package app.poi

/**
 * A POI's video as the media carousel hands it to the fullscreen player: its address and the playback position
 * (seconds) to go on from.
 */
data class PoiVideo(
    @JvmField val videoUrl: String,
    @JvmField val seconds: Float,
)
