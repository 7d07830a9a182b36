package usecase

import app.poi.PoiVideo
import media.MediaCarouselRepository

/** Keeps a POI video's address and playback position in the media carousel's repository. */
class CachePoiVideoUseCase(private val repository: MediaCarouselRepository) {
    operator fun invoke(videoUrl: String, seconds: Float) = repository.cacheVideo(PoiVideo(videoUrl, seconds))
}
