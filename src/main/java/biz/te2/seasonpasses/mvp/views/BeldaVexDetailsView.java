/*
 * View contract for one BeldaVex's detail screen. The presenter pushes text details, benefits, a
 * barcode bitmap, background images and colours, and the deletion result, and switches between the
 * info and details modes.
 */
package biz.te2.seasonpasses.mvp.views;

import android.graphics.Bitmap;

public interface BeldaVexDetailsView extends BaseView {
    void showDetails(String parkName, String openingStatus, String expirationText, String expirationDate, String barcodeId);

    void onBeldaVexBenefitsReceived(String benefits);

    void onBarcodeImageReceived(Bitmap barcodeBitmap);

    void setupPassBackgrounds(String url, int backgroundColor, String footerUrl, int footerColor);

    void showPassInfo();

    void showPassDetails();

    void onBeldaVexDeleted();
}
