package app.map.events;

/**
 * The events of the find-my-parking-spot screen: start, back, close, refresh and retry requests, a
 * long click on the map or on the spot's info window, and a finished photo capture.
 */
public abstract class FindMyParkingSpotEvent {
}
