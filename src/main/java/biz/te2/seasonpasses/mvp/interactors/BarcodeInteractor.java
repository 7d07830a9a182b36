/*
 * Contract for producing barcode bitmaps from text and delivering them to a BarcodeListener. The
 * overloads let callers omit the image size, the barcode format, or both.
 */
package biz.te2.seasonpasses.mvp.interactors;

import biz.te2.seasonpasses.mvp.listeners.BarcodeListener;

import com.google.zxing.BarcodeFormat;

public interface BarcodeInteractor {

    void getBarcodeImage(BarcodeListener listener, String contents);

    void getBarcodeImage(BarcodeListener listener, String contents, int width, int height);

    void getBarcodeImage(BarcodeListener listener, String contents, BarcodeFormat fmt);

    void getBarcodeImage(BarcodeListener listener, String contents, int width, int height, BarcodeFormat fmt);

    void cancel();

    void reset();
}
