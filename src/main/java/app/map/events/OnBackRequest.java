/*
 * Data-less FindMyParkingSpotEvent; ActionDispatcher variants 1 and 5 send its shared INSTANCE.
 */
package app.map.events;

public final class OnBackRequest extends FindMyParkingSpotEvent {
    public static final OnBackRequest INSTANCE = new OnBackRequest();
}
