package parks;

import app.remoteconfig.ParkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The parks' configurations by park key ("dorneyPark", ...), which the app component looks the app's park up in
 * (getParkSettings). Nothing registers a configuration, so the component's default
 * configuration stands.
 */
public final class ParkConfigRegistry {
    public static final Map<String, ParkConfig> configs = new HashMap<>();

    private ParkConfigRegistry() {
    }
}
