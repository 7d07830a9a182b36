/*
 * Picks the starting park entry from a SymbolLookup and wraps it in an observable value held by a
 * TopBarStateHolder.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.lookup.SymbolLookup;

import app.state.ObservableValue;
import app.state.ObservableValues;
import app.state.TopBarStateHolder;

import app.theme.AppColors;

public final class ParkConfig {

    public Map parks;
    public final TopBarStateHolder parkRepository;

    public ParkConfig(SymbolLookup parkSymbolLookup) {
        AppColors park = (AppColors) parkSymbolLookup.get("dorneyPark");
        // Falls back to the Carowinds entry, which must be present
        if (park == null) {
            park = (AppColors) parkSymbolLookup.get("carowinds");
            // If the fallback key is absent too, checkNotNull throws, so construction fails rather
            // than storing null.
            Intrinsics.checkNotNull(park);
        }
        // The chosen entry becomes the initial state exposed through parkRepository.
        ObservableValue _state = ObservableValues.create(park);
        this.parkRepository = new TopBarStateHolder(_state);
    }
}
