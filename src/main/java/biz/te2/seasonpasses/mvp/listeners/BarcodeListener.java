/*
 * Callback for barcode generation, receiving either the finished bitmap or an error message.
 */
package biz.te2.seasonpasses.mvp.listeners;

import android.graphics.Bitmap;

public interface BarcodeListener {
    void onBarcodeCreated(Bitmap barcodeBitmap);

    void onError(String message);
}
