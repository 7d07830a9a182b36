/*
 * Shared view contract, extended by each view interface shown here: progress on and off, and error
 * text.
 */
package biz.te2.seasonpasses.mvp.views;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String errorRes);
}
