package requests;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Airship's channel (Airship is not served here): the attributes that its editors apply ({@code config}). */
public final class CustomEventManager {
    public final Map<String, String> config = new LinkedHashMap<>();
}
