package sz

/**
 * The parking map's properties (the view model names them `map.ParkingSpotProperties`): made with no arguments and only
 * handed on in the screen's state; the map library that read them is not served.
 */
class b0_2
