/*
 * Declares six no-argument void actions for a presenter to implement.
 */
package biz.te2.carfinder.interfaces;

public interface CarFinderPresenter {

    void init();
    void onSaveLocationClicked();
    void onChangeLocationClicked();
    void onDirectionsClicked();
    void onLocationViewed();
    void cancel();
}
