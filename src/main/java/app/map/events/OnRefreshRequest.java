/*
 * Data-less FindMyParkingSpotEvent; ActionDispatcher variant 4 sends its shared INSTANCE.
 */
package app.map.events;

public final class OnRefreshRequest extends FindMyParkingSpotEvent {
    public static final OnRefreshRequest INSTANCE = new OnRefreshRequest();
}
