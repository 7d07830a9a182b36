/*
 * Turns a ticket's barcode text into a QR bitmap, and writes a bitmap to a PNG in the external
 * cache so other apps can open it through a content URI. generateBitmap encodes the text with
 * ZXing and paints one pixel per module. toShareUri clears earlier files from its folder, writes a
 * new temp file and asks FileProvider for that file's URI. Both log the failures they catch with
 * Timber and return null, so callers must check for null.
 */
package af;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;

import timber.log.Timber;

/**
 * A ticket's barcode as a QR image and its shareable file (the two helpers that R8 had merged into
 * app/image/StreamLoader, under the names that the ticket share, ShareTicketHandler, calls; the QR
 * encoder is ZXing's). The file goes through the app's FileProvider ("&lt;package&gt;.fileprovider",
 * res/xml/share_file_paths.xml).
 */
public final class BarcodeImages {
    private BarcodeImages() {
    }

    public static Bitmap generateBitmap(String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        try {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A quiet zone of one module on each side, so a 21-module code gives a 23-pixel-wide
            // bitmap.
            hints.put(EncodeHintType.MARGIN, Integer.valueOf(1));
            // At the writer's own size: one pixel a module.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // RGB_565 has no alpha channel, which is enough for a two-colour image.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // x is the column and y the row, the same order BitMatrix.get uses.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                }
            }
            return bitmap;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public static Uri toShareUri(Context context, Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File directory = new File(context.getExternalCacheDir(), "generated_qr/");
        // Only files from earlier shares are deleted and subdirectories stay, so the folder holds
        // at most the newest image.
        if (!directory.exists()) {
            directory.mkdirs();
        } else {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File existing : files) {
                    if (!existing.isDirectory()) {
                        existing.delete();
                    }
                }
            }
        }
        Uri uri;
        try {
            // createTempFile adds a random part to the name, so each share gets a new file and
            // URI.
            File file = File.createTempFile("qr_code_", ".png", directory);
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 85 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
            stream.flush();
            stream.close();
            // The authority must match the provider declared in the manifest; otherwise
            // getUriForFile throws IllegalArgumentException, which this catch does not handle.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            Timber.e(e);
            uri = null;
        }
        return uri;
    }

}
