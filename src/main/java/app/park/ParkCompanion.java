package app.park;

/**
 * Park's companion (Park.Companion); nothing calls a member of it.
 */
public final class ParkCompanion {
}
