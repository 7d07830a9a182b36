/*
 * A no-argument callback that reads a fixed map element each time it is invoked. Variant 0 returns
 * the number of POIs in the element, boxed as an Integer. Any other variant returns whatever
 * MapElement.summary gives for it.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import map.MapElement;

public final class ClusterSizeProvider implements Function0 {
    public final int variant;
    public final MapElement cluster;

    public ClusterSizeProvider(MapElement mapElement, int variant) {
        this.variant = variant;
        this.cluster = mapElement;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MapElement mapElement = this.cluster;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(mapElement, "$cluster");
                // The count reads pois.size() at call time, so it follows the list as it is now,
                // not as it was when the provider was built.
                return Integer.valueOf(mapElement.pois.size());
            default:
                return MapElement.summary(mapElement);
        }
    }
}
