package app.remoteconfig;

/**
 * A park's configuration as the app component hands it out (getParkSettings, from ParkConfigRegistry or a default
 * one). No line reads a member of it. (app/location/ParkConfig is another class: the park's
 * top-bar state, built from a symbol lookup of the parks' colours.)
 */
public final class ParkConfig {
}
