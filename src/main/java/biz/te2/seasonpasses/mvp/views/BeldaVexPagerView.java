/*
 * Pager view contract that is handed a fresh list of BeldaVex entries to display.
 */
package biz.te2.seasonpasses.mvp.views;

import biz.te2.seasonpasses.model.BeldaVex;

import java.util.List;

public interface BeldaVexPagerView extends BaseView {
    void refreshSeasonPasses(List<BeldaVex> seasonPasses);
}
