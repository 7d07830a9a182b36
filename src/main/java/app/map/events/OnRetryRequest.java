/*
 * Data-less FindMyParkingSpotEvent; ActionDispatcher variant 2 sends its shared INSTANCE.
 */
package app.map.events;

public final class OnRetryRequest extends FindMyParkingSpotEvent {
    public static final OnRetryRequest INSTANCE = new OnRetryRequest();
}
