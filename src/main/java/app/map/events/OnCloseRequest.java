/*
 * Data-less FindMyParkingSpotEvent; ActionDispatcher variant 3 sends its shared INSTANCE.
 */
package app.map.events;

public final class OnCloseRequest extends FindMyParkingSpotEvent {
    public static final OnCloseRequest INSTANCE = new OnCloseRequest();
}
