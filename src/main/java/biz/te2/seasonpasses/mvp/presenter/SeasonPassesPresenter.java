/*
 * Presenter contract: load season passes, and mark them no longer new using a Context.
 */
package biz.te2.seasonpasses.mvp.presenter;

import android.content.Context;

public interface SeasonPassesPresenter {
    void getSeasonPasses();

    void setNotNewSeasonPasses(Context context);
}
