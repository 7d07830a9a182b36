/*
 * View contract for adding a BeldaVex, reporting success, a fetch error or a duplicate.
 */
package biz.te2.seasonpasses.mvp.views;

public interface AddSeasonPassesView extends BaseView {
    void onBeldaVexAdded();

    void onBeldaVexFetchError();

    void onDuplicateBeldaVex();
}
