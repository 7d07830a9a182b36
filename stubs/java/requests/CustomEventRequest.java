package requests;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Airship's attribute editor (Airship is not served here): attributes set are kept until applied. */
public abstract class CustomEventRequest {
    private final Map<String, String> pending = new LinkedHashMap<>();

    public CustomEventRequest put(String key, String value) {
        pending.put(key, value);
        return this;
    }

    public void apply() {
        onApply(new LinkedHashMap<>(pending));
        pending.clear();
    }

    protected abstract void onApply(Map<String, String> attributes);
}
