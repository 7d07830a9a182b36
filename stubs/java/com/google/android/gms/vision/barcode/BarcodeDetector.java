/* Stand-in for Google Mobile Vision (play-services-vision is not served): the members that program B's scanners call. The camera is a device and is not rebuilt: CameraSource opens none; a frame handed to a detector (receiveFrame) is decoded for real with ZXing. */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Decodes the barcodes of the chosen formats in a frame's bitmap with ZXing. */
public class BarcodeDetector extends Detector<Barcode> {
    private static final int[][] FORMATS = {
            {Barcode.CODE_128, BarcodeFormat.CODE_128.ordinal()},
            {Barcode.CODE_39, BarcodeFormat.CODE_39.ordinal()},
            {Barcode.EAN_13, BarcodeFormat.EAN_13.ordinal()},
            {Barcode.ITF, BarcodeFormat.ITF.ordinal()},
            {Barcode.QR_CODE, BarcodeFormat.QR_CODE.ordinal()},
            {Barcode.PDF417, BarcodeFormat.PDF_417.ordinal()},
    };

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return found;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int[] f : FORMATS) {
            if (formats == 0 || (formats & f[0]) != 0) {
                wanted.add(BarcodeFormat.values()[f[1]]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // Mobile Vision can report several barcodes in one frame, but MultiFormatReader
            // returns at most one, so this array holds zero or one item.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
            int format = 0;
            for (int[] f : FORMATS) {
                if (f[1] == result.getBarcodeFormat().ordinal()) {
                    format = f[0];
                }
            }
            found.put(result.getText().hashCode(), new Barcode(format, result.getText()));
        } catch (NotFoundException e) {
            // no barcode in this frame
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
