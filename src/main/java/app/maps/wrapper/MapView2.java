/*
 * FrameLayout that hosts a map: it builds a MapViewLifecycleDelegate with itself as the container
 * plus the given context and options, then makes itself clickable.
 */
package app.maps.wrapper;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapView2 extends FrameLayout {
    public final MapViewLifecycleDelegate lifecycleDelegate;

    public MapView2(Context context, GoogleMapOptions googleMapOptions) {
        super(context);
        this.lifecycleDelegate = new MapViewLifecycleDelegate(this, context, googleMapOptions);
        setClickable(true);
    }
}
