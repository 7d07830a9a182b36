/*
 * Progress and error callbacks common to views driven by presenters.
 */
package biz.te2.carfinder.views;

public interface BaseView {

    void showProgress();
    void hideProgress();

    void showError(String errorMessage);

}
