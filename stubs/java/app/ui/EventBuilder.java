package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Airship's retail and search event templates (Airship is not served here), under the name the
 * program's Airship handler gives them: an event name with its properties, whether it was a purchase, and the
 * template's channel.
 */
public final class EventBuilder {
    public final String name;
    public final Map<String, Object> properties = new LinkedHashMap<>();
    public String channel;
    public boolean purchased;

    public EventBuilder(String name) {
        this.name = name;
    }

    public void putParam(String key, String value) {
        properties.put(key, value);
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
