package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' hit builders: a hit is the map of its parameters. */
public class HitBuilders {
    public static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new HashMap<>();

        /**
         * Keys here lack the leading ampersand that Google Analytics gives its hit parameters, so
         * this stub writes "t" where the library writes "&t".
         */
        @SuppressWarnings("unchecked")
        T put(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return put("cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            put("t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            put("t", "event");
        }

        public EventBuilder setCategory(String category) {
            return put("ec", category);
        }

        public EventBuilder setAction(String action) {
            return put("ea", action);
        }

        public EventBuilder setLabel(String label) {
            return put("el", label);
        }
    }
}
