package values;

import com.urbanairship.json.JsonValue;

/** Stand-in for Airship's JSON number wrapping (Airship is not served here). */
public final class Numbers {
    private Numbers() {
    }

    public static JsonValue toNumber(long value) {
        return JsonValue.wrap(value);
    }
}
