/*
 * View contract for the BeldaVex list: shows the list, reports an empty result, and adjusts
 * tooltip visibility.
 */
package biz.te2.seasonpasses.mvp.views;

import biz.te2.seasonpasses.model.BeldaVex;

import java.util.List;

public interface SeasonPassesView extends BaseView {
    void showPasses(List<BeldaVex> passes);

    void onPassesEmpty();

    void handleTooltipVisibility();
}
