package app.media.carousel

/** The fullscreen video's close button. */
object OnCloseClick : MediaCarouselEvent()
