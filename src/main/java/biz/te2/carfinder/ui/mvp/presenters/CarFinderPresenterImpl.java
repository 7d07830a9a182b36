/*
 * Drives the car finder screen. Start-up and user actions call the interactor, passing the
 * presenter itself as the callback, and results come back through onSuccess or onFailure to update
 * the view. Progress is shown before each interactor request and hidden in both result callbacks,
 * so each request path needs one of them to end the spinner. Button and viewing events are also
 * forwarded to the injected listener.
 */
package biz.te2.carfinder.ui.mvp.presenters;

import biz.te2.carfinder.interfaces.CarFinderInteractor;
import biz.te2.carfinder.interfaces.CarFinderPresenter;
import biz.te2.carfinder.models.ParkingLocation;
import biz.te2.carfinder.ui.listeners.CarFinderLocationListener;
import biz.te2.carfinder.views.CarFinderView;

import com.google.android.gms.maps.model.LatLng;
import com.renvodex.te2.core.carfinder.CarFinderListener;

import javax.inject.Inject;

public class CarFinderPresenterImpl implements CarFinderPresenter, CarFinderLocationListener {

    private final CarFinderView view;
    private final CarFinderInteractor interactor;
    private CarFinderListener listener;

    @Inject
    public CarFinderPresenterImpl(CarFinderListener listener, CarFinderView view, CarFinderInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.listener = listener;
    }

    @Override
    public void init() {
        view.showProgress();

        interactor.loadSavedLocation(this);
    }

    @Override
    public void onSaveLocationClicked() {
        view.showProgress();

        interactor.saveCurrentLocation(this);
        // The listener hears of the click right after the save is handed to the interactor, before
        // any result arrives.
        listener.onSaveLocationClicked();
    }

    @Override
    public void onChangeLocationClicked() {
        view.showProgress();
        // Markers are cleared and the save button is shown at once, without waiting for the
        // removal result.
        view.clearMarkers();
        view.showSaveLocationButton();

        interactor.removeSavedLocation(this);
        listener.onChangeLocationClicked();
    }

    @Override
    public void onSuccess(ParkingLocation parkingLocation, LatLng currentLatLng) {
        view.hideProgress();
        view.clearMarkers();

        // A null location means nothing is saved, so only the current position is framed.
        // Otherwise the saved and current points are framed together.
        if(parkingLocation != null) {
            LatLng savedLatLng = new LatLng(parkingLocation.getLatitude(), parkingLocation.getLongitude());
            view.moveMapToLocations(savedLatLng, currentLatLng);
            view.showSavedLocationText(parkingLocation);
        } else {
            view.moveMapToLocations(currentLatLng);
            view.showSaveLocationButton();
        }

    }

    @Override
    public void onDirectionsClicked() {
        listener.onDirectionsClicked();
    }

    @Override
    public void onLocationViewed() {
        listener.onLocationViewed();
    }

    @Override
    public void onFailure(String errorMessage) {
        view.hideProgress();
        view.showError(errorMessage);
    }


    @Override
    public void cancel() {
        interactor.cancel();
    }


}
