/*
 * Data-less FindMyParkingSpotEvent, sent by ActionDispatcher variant 0 and by
 * FindMyParkingSpotAction's default branch.
 */
package app.map.events;

public final class OnStartRequest extends FindMyParkingSpotEvent {
    public static final OnStartRequest INSTANCE = new OnStartRequest();
}
