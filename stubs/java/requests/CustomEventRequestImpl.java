package requests;

import android.util.Log;

import java.util.Map;

/** Stand-in for the channel's attribute editor (Airship is not served here): applied attributes are stored on the channel and logged. */
public final class CustomEventRequestImpl extends CustomEventRequest {
    private final Map<String, String> store;

    public CustomEventRequestImpl(CustomEventManager owner, Map<String, String> store, int type) {
        this.store = store;
    }

    @Override
    protected void onApply(Map<String, String> attributes) {
        store.putAll(attributes);
        Log.i("Airship", "attributes " + attributes);
    }
}
