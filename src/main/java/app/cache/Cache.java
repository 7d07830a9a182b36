/*
 * Keyed cache contract: put and get by string key, plus a Flow.
 */
package app.cache;

import kotlinx.coroutines.flow.Flow;

public interface Cache {
    Flow observe();

    void put(String key);

    Object get(String key);
}
