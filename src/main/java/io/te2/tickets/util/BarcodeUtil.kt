/*
 * Encodes a string as a barcode with ZXing's MultiFormatWriter and puts the resulting Bitmap into
 * an ImageView. inflateBarcodeImage asks encodeAsBitmap for a 1000x1000 image. QR codes are
 * painted pixel by pixel into an RGB_565 bitmap, and a WriterException is rethrown. Every other
 * format can get a UTF-8 hint from guessAppropriateEncoding and is copied through an int array
 * into an ARGB_8888 bitmap. For those formats an IllegalArgumentException becomes logs plus a null
 * result.
 */
package io.te2.tickets.util

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

object BarcodeUtil {
    /* CONSTANTS **************************************************************************************************************************************************************/
    const val TAG = "BarcodeUtil"

    /* PUBLIC STATIC **********************************************************************************************************************************************************/
    @Throws(WriterException::class)
    fun inflateBarcodeImage(imageView: ImageView, barcodeData: String, format: BarcodeFormat) {
        // The bitmap is null when a non-QR format rejects the contents, so the view then receives
        // null.
        val bitmap = encodeAsBitmap(barcodeData, format, 1000, 1000)
        imageView.setImageBitmap(bitmap)
    }

    /* PRIVATE STATIC *********************************************************************************************************************************************************/
    private fun encodeAsBitmap(contents: String?, format: BarcodeFormat, imgWidth: Int, imgHeight: Int): Bitmap? {
        var bitmap: Bitmap? = null
        var result: BitMatrix? = null
        // Null contents return null before any writer is built; inflateBarcodeImage itself always
        // passes a non-null string.
        if (contents == null) {
            return null
        }
        val writer = MultiFormatWriter()
        if (format == BarcodeFormat.QR_CODE) {
            try {
                result = writer.encode(contents, format, imgWidth, imgHeight)
                bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565)
                // The loops walk the requested imgWidth by imgHeight, not the matrix's own size.
                for (y in 0 until imgHeight) {
                    for (x in 0 until imgWidth) {
                        // Only unset modules are painted white; set modules keep whatever value
                        // the new bitmap starts with.
                        if (!result[x, y]) {
                            bitmap.setPixel(x, y, Color.WHITE)
                        }
                    }
                }
            } catch (e: WriterException) {
                e.printStackTrace()
                // Rethrown after printing so callers see the failure that @Throws declares.
                throw e
            }
        } else {
            val encoding = guessAppropriateEncoding(contents)
            var matrix: BitMatrix
            // Hints stay null unless some character is above 0xFF, leaving the writer's default
            // character set in place.
            var hints: MutableMap<EncodeHintType, Any?>? = null
            if (encoding != null) {
                hints = EnumMap(EncodeHintType::class.java)
                hints.put(EncodeHintType.CHARACTER_SET, encoding)
            }
            try {
                matrix = writer.encode(contents, format, imgWidth, imgHeight, hints)
            } catch (iae: IllegalArgumentException) {
                Log.e(TAG, "Barcode format = " + format + ", encoding = " + encoding + ", contents = " + contents)
                if (hints != null) {
                    for (entry in hints.entries) {
                        Log.e(TAG, "hit key = " + entry.key.name + ", hint value = " + entry.value)
                    }
                }
                iae.printStackTrace()
                FirebaseCrashlytics.getInstance().log("Barcode format = " + format + ", encoding = " + encoding + ", contents = " + contents)
                FirebaseCrashlytics.getInstance().recordException(iae)
                return null
            }
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Row-major layout: with width 200, module (3, 2) lands at index 2*200+3 = 403.
                val offset = y * width
                for (x in 0 until width) {
                    // -0x1000000 is opaque black (0xFF000000) and -0x1 is opaque white
                    // (0xFFFFFFFF).
                    pixels[offset + x] = if (matrix[x, y]) -0x1000000 else -0x1
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    /**
     * Returns "UTF-8" at the first character whose code is above 0xFF, else null: "é" (0xE9) alone
     * gives null, while any "€" (0x20AC) gives "UTF-8".
     */
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        for (i in contents.indices) {
            if (contents[i].code > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }
}
