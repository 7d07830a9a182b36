package builders;

import java.util.LinkedHashMap;

import tracking.EventSender;

/** Stand-in for Airship's custom event builder (Airship is not served here): a name and an optional value. */
public final class CustomEventBuilder {
    public final String name;
    public String value;

    public CustomEventBuilder(String name) {
        this.name = name;
    }

    public EventSender build() {
        return new EventSender(name, value, new LinkedHashMap<>());
    }
}
