package media

import app.poi.PoiVideo

/**
 * Keeps the video that the POI details' media carousel last handed on (with its position), so that the fullscreen
 * player starts where the carousel stopped and the carousel goes on from where fullscreen stopped.
 */
class MediaCarouselRepository {
    @Volatile private var cached: PoiVideo? = null

    fun cacheVideo(video: PoiVideo) {
        cached = video
    }

    fun getVideoPlayback(): PoiVideo? = cached

    fun clearCachedVideo() {
        cached = null
    }
}
