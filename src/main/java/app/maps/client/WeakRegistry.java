/*
 * Provides a static set backed by a WeakHashMap, so members drop out once nothing else references
 * them strongly.
 */
package app.maps.client;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Set REGISTRY = Collections.newSetFromMap(new WeakHashMap());
}
