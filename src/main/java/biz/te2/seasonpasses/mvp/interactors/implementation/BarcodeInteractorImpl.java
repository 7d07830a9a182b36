/*
 * Turns text into a barcode bitmap off the main thread. The shorter getBarcodeImage overloads fill
 * in defaults (300 by 100 pixels, CODE_128) and all reach the five-argument one, which starts a
 * fresh BarcodeEncoderTask per call. The task encodes with MultiFormatWriter in the background and
 * paints the bit matrix into an ARGB bitmap. It then reports through the listener's
 * onBarcodeCreated, or through onError(null) for null contents or a failed encode.
 */
package biz.te2.seasonpasses.mvp.interactors.implementation;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import biz.te2.seasonpasses.mvp.interactors.BarcodeInteractor;
import biz.te2.seasonpasses.mvp.listeners.BarcodeListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

public class BarcodeInteractorImpl implements BarcodeInteractor {

    // image dimensions
    private static final int DEFAULT_WIDTH = 300;
    private static final int DEFAULT_HEIGHT = 100;

    // greyscale constants for black pixel and white pixel
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * This is the highest char value that fits in one Latin-1 byte, and any char above it makes
     * the task ask for UTF-8.
     */
    public static final int UTF8_ENCODING_CHECK = 255;
    private static final String UTF_8 = "UTF-8";

    private static final BarcodeFormat DEFAULT_FORMAT = BarcodeFormat.CODE_128;

    @Inject
    public BarcodeInteractorImpl() {
    }

    @Override
    public void getBarcodeImage(BarcodeListener listener, String contents) {
        getBarcodeImage(listener, contents, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    @Override
    public void getBarcodeImage(BarcodeListener listener, String contents, BarcodeFormat fmt) {
        getBarcodeImage(listener, contents, DEFAULT_WIDTH, DEFAULT_HEIGHT, fmt);
    }

    @Override
    public void getBarcodeImage(BarcodeListener listener, String contents, int width, int height) {
        // We're okay with nulls being passed. We return on null in the task
        // It just means the content isn't available to perform the task
        getBarcodeImage(listener, contents, width, height, DEFAULT_FORMAT);
    }

    @Override
    public synchronized void getBarcodeImage(BarcodeListener listener, String contents, int width, int height, BarcodeFormat fmt) {
        new BarcodeEncoderTask(listener, width, height, fmt).execute(contents);
    }

    @Override
    public synchronized void cancel() {
    }

    @Override
    public synchronized void reset() {
    }

    class BarcodeEncoderTask extends AsyncTask<String, Void, Bitmap> {

        private BarcodeListener listener;
        private int imageWidth, imageHeight;
        private BarcodeFormat format;

        public BarcodeEncoderTask(BarcodeListener listener, int imageWidth, int imageHeight, BarcodeFormat fmt) {
            this.listener = listener;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.format = fmt;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first string is used, and execute always passes exactly one.
            return encode(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null && listener != null) {
                listener.onBarcodeCreated(result);
            } else {
                if (listener != null) {
                    listener.onError(null);
                }
            }
        }

        private Bitmap encode(String contents) {

            if (contents == null) {
                return null;
            }

            // Hints stay null for Latin-1 text, leaving the writer's defaults. For example, "café"
            // (all chars at most 255) gets no hint, while "€5" (8364) gets UTF-8.
            Map<EncodeHintType, Object> hints = null;
            String encoding = guessAppropriateEncoding(contents);
            if (encoding != null) {
                hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }

            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result;
            try {
                // Contents the format cannot encode, or an unusable size, land in the catch below
                // and turn into a null bitmap, which onPostExecute reports as onError.
                result = writer.encode(contents, format, imageWidth, imageHeight, hints);
            } catch (IllegalArgumentException | WriterException | NegativeArraySizeException e) {
                // If we get one, we switch to ignore (to avoid crash)
                return null;
            }
            // The buffer is sized from the matrix itself, so it always matches what get(x, y) can
            // address.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] rgbPixels = new int[width * height];
            int offset;
            for (int y = 0; y < height; y++) {
                // The layout is row-major: in a 300-wide matrix, pixel (5, 2) goes to index 2 *
                // 300 + 5 = 605, matching the stride given to setPixels.
                offset = y * width;
                for (int x = 0; x < width; x++) {
                    rgbPixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(rgbPixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        private String guessAppropriateEncoding(CharSequence contents) {
            // Stops at the first char above 255, and empty or all-Latin-1 text returns null.
            for (int i = 0; i < contents.length(); i++) {
                if (contents.charAt(i) > UTF8_ENCODING_CHECK) {
                    return UTF_8;
                }
            }
            return null;
        }

    }
}
