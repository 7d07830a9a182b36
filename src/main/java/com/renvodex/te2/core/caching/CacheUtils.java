package com.renvodex.te2.core.caching;

import java.util.Map;

public class CacheUtils {

    // These constants define the cache key for the HTTP header that contains the max-age value for a
    // given response
    private static final String HTTP_HEADER_CACHE_KEY = "Cache-Control";
    private static final String HTTP_HEADER_CACHE_PUBLIC = "public";
    private static final String HTTP_HEADER_CACHE_MAX_AGE_KEY_1 = "maxAge=";
    private static final String HTTP_HEADER_CACHE_MAX_AGE_KEY_2 = "max-age=";

    /**
     * Returns the TTL in milliseconds from the Cache-Control max-age, or 0 when there is none. The
     * header name lookup is case-sensitive.
     */
    public static long extractTtl(Map<String, String> headers) {
        if (headers.containsKey(HTTP_HEADER_CACHE_KEY)) {
            String headerTtl = headers.get(HTTP_HEADER_CACHE_KEY);

            // Only responses marked "public" are treated as cacheable
            if (headerTtl.contains(HTTP_HEADER_CACHE_PUBLIC)) {
                String[] headerTTLValues = headerTtl.split(",");
                String maxAge = "";
                // The first max-age entry wins, in either spelling.
                for (int i=0; i < headerTTLValues.length; i++) {
                    if (headerTTLValues[i].trim().startsWith(HTTP_HEADER_CACHE_MAX_AGE_KEY_1)) {
                        maxAge = headerTTLValues[i].substring(HTTP_HEADER_CACHE_MAX_AGE_KEY_1.length());
                        break;
                    }

                    if (headerTTLValues[i].trim().startsWith(HTTP_HEADER_CACHE_MAX_AGE_KEY_2)) {
                        maxAge = headerTTLValues[i].substring(HTTP_HEADER_CACHE_MAX_AGE_KEY_2.length());
                        break;
                    }
                }
                long maxAgeValue;
                try {
                    // The substring is taken from the untrimmed value, so a stray "=" may remain and is removed here
                    maxAgeValue = Long.parseLong(maxAge.replace("=", ""));
                }catch (NumberFormatException e) {
                    return 0;
                }
                // Seconds to milliseconds: max-age=60 gives 60,000.
                return maxAgeValue*1000;
            }
        }
        return 0;
    }
}
