/*
 * Declares the analytics callbacks that season-pass screens fire for errors, screen views, viewing
 * pass details, adding passes and deleting a pass.
 */
package biz.te2.seasonpasses.custom;

import biz.te2.seasonpasses.model.BeldaVex;

public interface BeldaVexAnalyticsListener {
    void beldaVexSendErrorEvent(String idErrorMsg);
    void beldaVexSendScreenHit(String idScreenName);
    void beldaVexViewPassDetails(BeldaVex beldaVex);
    void beldaVexAddPassesViewed();
    void beldaVexAddPassesSuccessfully(BeldaVex beldaVex);
    void beldaVexDeletePass(BeldaVex beldaVex);
}
