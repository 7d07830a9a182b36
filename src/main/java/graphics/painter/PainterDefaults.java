/*
 * Holds one shared lazy value created without thread synchronization, so its first access should
 * happen on a single thread.
 */
package graphics.painter;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.poidetails.CoroutineUtils;

public abstract class PainterDefaults {
    public static final Lazy lazyDefault$delegate = CoroutineUtils.lazy(LazyThreadSafetyMode.NONE, LazyDefaultHolder.INSTANCE);
}
