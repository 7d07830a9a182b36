package tracking;

import app.ui.EventBuilder;

import com.urbanairship.UAirship;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Airship's custom event (Airship is not served here): sending it hands it to the analytics stand-in. */
public final class EventSender {
    public final String name;
    public final String value;
    public final Map<String, Object> properties;

    public EventSender(String name, String value, Map<String, Object> properties) {
        this.name = name;
        this.value = value;
        this.properties = properties;
    }

    /** A template's event: its properties, then the template's channel and purchase mark where they are set. */
    public EventSender(EventBuilder builder) {
        this(builder.name, null, new LinkedHashMap<>(builder.properties));
        if (builder.channel != null) {
            properties.put("ltv", builder.purchased);
            properties.put("template_type", builder.channel);
        }
    }

    public void send() {
        UAirship.h().e.addEvent(name, value, properties);
    }
}
