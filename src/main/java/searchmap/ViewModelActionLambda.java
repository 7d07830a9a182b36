/*
 * Zero-argument callbacks bound to a SearchMapViewModel and chosen by id. Both change the view
 * model's state flow through a compare-and-set loop over SearchMapViewState.copy, so each new
 * state is built from the exact value it replaces. The loading branch also fills the view model's
 * coordinate layer once that swap succeeds.
 */
package searchmap;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate;
import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;


import map.MapElement;

import app.poi2.Poi;
import app.poi2.PoiLocation;
import app.poi2.PoiWithWaitTime;

import settings.ApiSettings;

public final class ViewModelActionLambda implements Function0 {
    public final int id;
    public final SearchMapViewModel viewModel;

    public ViewModelActionLambda(SearchMapViewModel searchMapViewModel, int id) {
        this.id = id;
        this.viewModel = searchMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        SearchMapViewModel searchMapViewModel = this.viewModel;
        // 0 starts loading and places the POIs on the map, any other id resets the permission request flag
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(searchMapViewModel, "$viewModel");
                // POI loading and sufl product loading run as two independent coroutines in
                // viewModelScope; this method waits for neither before it goes on.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchMapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPoisCoroutine(searchMapViewModel, null));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchMapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSuflProductsCoroutine(searchMapViewModel, null));
                // The POIs already held by apiSettings seed the map at once; when they are null,
                // the state and the layer are left untouched.
                ArrayList pois = ((ApiSettings) searchMapViewModel.apiSettings).getPois();
                if (pois != null) {
                    MutableStateFlow mutableStateFlow;
                    Object value;
                    SearchMapViewState searchMapViewState;
                    CoordinateAnnotationLayer coordinateAnnotationLayer;
                    MapElement poiCoordinateGroup2;
                    // Retries until compareAndSet wins, so a concurrent state update is not
                    // overwritten; the layer insert happens once, after the loop.
                    do {
                        mutableStateFlow = searchMapViewModel.state;
                        value = mutableStateFlow.getValue();
                        searchMapViewState = (SearchMapViewState) value;
                        // The map centre is taken from the first POI. Any missing poi, location or
                        // coordinate string yields 0.0, so an empty list gives (0.0, 0.0). For
                        // example, latitude "41.5" and longitude "-81.0" give (41.5, -81.0). A
                        // non-numeric string makes Double.parseDouble throw NumberFormatException.
                        PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) pois);
                        double parseDouble = 0.0d;
                        Poi poi;
                        PoiLocation poiLocation;
                        String latitude;
                        double parseDouble2 = (poiWithWaitTime == null || (poi = poiWithWaitTime.poi) == null || (poiLocation = poi.location) == null || (latitude = poiLocation.latitude) == null) ? 0.0d : Double.parseDouble(latitude);
                        PoiWithWaitTime poiWithWaitTime2 = (PoiWithWaitTime) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) pois);
                        Poi poi2;
                        PoiLocation poiLocation2;
                        String longitude;
                        if (!(poiWithWaitTime2 == null || (poi2 = poiWithWaitTime2.poi) == null || (poiLocation2 = poi2.location) == null || (longitude = poiLocation2.longitude) == null)) {
                            parseDouble = Double.parseDouble(longitude);
                        }
                        // Groups the whole POI list under that single coordinate as one map
                        // element; the element is rebuilt on every retry.
                        poiCoordinateGroup2 = new MapElement(pois, new GeographicCoordinate(parseDouble2, parseDouble));
                        coordinateAnnotationLayer = searchMapViewModel.coordinateLayer;
                    } while (!mutableStateFlow.compareAndSet(value, SearchMapViewState.copy(searchMapViewState, null, coordinateAnnotationLayer, pois, false, null, null, null, false, false, null, null, null, false, false, 131065)));
                    coordinateAnnotationLayer.insert(poiCoordinateGroup2);
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(searchMapViewModel, "$viewModel");
                MutableStateFlow mutableStateFlow2;
                Object value2;
                do {
                    mutableStateFlow2 = searchMapViewModel.state;
                } while (!mutableStateFlow2.compareAndSet(value2 = mutableStateFlow2.getValue(), SearchMapViewState.copy((SearchMapViewState) value2, null, null, null, false, null, null, null, false, false, null, null, null, false, false, 114687)));
                return unit;
        }
    }
}
