package app.media.carousel;

/**
 * An event of the media carousel: open a video full screen or cache a video's position.
 */
public abstract class MediaCarouselEvent {
}
