/*
 * Shows a Barcode inside a FrameLayout in one of three ways: CODE_128, ITF and QR types are
 * encoded into a bitmap with ZXing on an AsyncTask, IMAGE types are loaded from their data with
 * Glide, and the TEXT type shows a fixed label. Setting barcode, or a size change while the image
 * view is detached, runs asyncBarcodeRefresh, which clears the children, cancels any running task
 * and picks a path through convertType. The task reads the view's size when it is built, renders
 * in doInBackground through renderBarcodeData, then adds the padded ImageView on the main thread.
 * Loading state goes to the view model's barcodeLoadingLiveData only when init attached one.
 */
package com.renvodex.android.te2.messages.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.renvodex.android.te2.messages.MessageDetailViewModel
import com.renvodex.te2.core.model.Barcode
import com.renvodex.te2.core.view.CustomTextView

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BarcodeView : FrameLayout {

    companion object {
        /**
         * Labels passed to renderBarcodeText when a barcode is shown as text.
         */
        const val QR_CODE = "QR code"
        const val BARCODE = "Barcode"
        const val TEXT = "Code"

        /**
         * Built fresh for each refresh, because an AsyncTask can run only once.
         */
        class AsyncBarCodeTask(private val barcodeView: BarcodeView) : AsyncTask<Barcode?, Int, Bitmap?>() {
            /**
             * Padding is in system-density pixels, so 16 dp at density 2.0 is 32 px.
             */
            private var verticalPadding: Int = barcodeView.dpToPx(16)
            private var horizontalPadding: Int = barcodeView.dpToPx(8)
            private var heightAndWidth: Int = 150
            /**
             * The size is fixed when the task is built: a 400x200 px view at density 2.0 gives
             * 400-2*16=368 wide and 200-2*32=136 high. Before layout these can be zero or
             * negative, and renderBarcodeData then returns null.
             */
            var width: Int = barcodeView.width - (horizontalPadding * 2)
            var height: Int = barcodeView.height - (verticalPadding * 2)

            override fun onPreExecute() {
                super.onPreExecute()
                // postValue rather than setValue, so the flag can be set from any thread.
                barcodeView.messageDetailViewModel?.barcodeLoadingLiveData?.postValue(true)
            }

            override fun doInBackground(vararg params: Barcode?): Bitmap? {
                // Only the first argument is used, and it must not be null.
                val barcode = params[0] ?: throw IllegalStateException("Barcode must not be null")
                val format: BarcodeFormat?
                val type = barcode.type()
                format = barcodeView.convertType(type)
                if (format != null) {
                    // QR codes ignore the view size and render as a fixed 150x150 px square.
                    if (format == BarcodeFormat.QR_CODE) {
                        width = heightAndWidth
                        height = width
                    }
                }
                val s = barcode.data()
                return barcodeView.renderBarcodeData(s, format, width, height)
            }

            override fun onPostExecute(result: Bitmap?) {
                super.onPostExecute(result)
                // Cleared so a later refresh does not try to cancel a task that has already
                // finished.
                barcodeView.asyncBarCodeTask = null
                val activity = barcodeView.context as? Activity
                // The loading flag is reset whether or not a bitmap was made.
                barcodeView.messageDetailViewModel?.barcodeLoadingLiveData?.postValue(false)
                // The bitmap is attached only while the context is an Activity that is neither
                // finishing nor destroyed, and is otherwise dropped.
                if (activity != null && result != null && !activity.isDestroyed && !activity.isFinishing) {
                    // This padding matches the amounts subtracted from width and height, so the
                    // bitmap plus padding fills the view.
                    barcodeView.imageView?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    barcodeView.imageView?.setImageBitmap(result)
                    barcodeView.addView(barcodeView.imageView)
                }
            }
        }

    }

    lateinit var imageView: ImageView
    lateinit var textView: TextView

    private var loadedImageUrl: String? = null
    var asyncBarCodeTask: AsyncBarCodeTask? = null

    /**
     * Setting a non-null barcode starts a refresh at once, while setting null leaves the current
     * content on screen.
     */
    var barcode: Barcode? = null
        set(value) {
            field = value
            field?.let {
                asyncBarcodeRefresh(value)
            }
        }

    /**
     * Stays null unless init runs, and every use is null-safe.
     */
    private var messageDetailViewModel: MessageDetailViewModel? = null

    /**
     * This constructor never calls init, so no view model is attached and loading updates are
     * skipped.
     */
    constructor(context: Context?) : super(context!!) {
        imageView = ImageView(context)
        textView = CustomTextView(context)
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        imageView = ImageView(context, attrs)
        textView = TextView(context, attrs)
        setWillNotDraw(false)
        // init casts the context, so this constructor needs a FragmentActivity.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        imageView = ImageView(context, attrs, defStyle)
        textView = CustomTextView(context, attrs, defStyle)
        setWillNotDraw(false)
        init(context)
    }

    private fun init(context: Context?) {
        messageDetailViewModel = ViewModelProviders.of(context as FragmentActivity).get(MessageDetailViewModel::class.java)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        barcode?.let {_barcode ->
            if (!imageView.isAttachedToWindow) {
                asyncBarcodeRefresh(_barcode)
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Clears the old content and cancels any running task before starting the new render, so two
     * results are never added.
     */
    private fun asyncBarcodeRefresh(barcode: Barcode?) {
        clearBarcode()
        asyncBarCodeTask?.let {
            it.cancel(true)
            asyncBarCodeTask = null
        }

        barcode?.let {
            val format = convertType(barcode.type())
            if (format != null) {
                asyncBarCodeTask = AsyncBarCodeTask(this@BarcodeView)
                asyncBarCodeTask?.execute(barcode)
            } else {
                // Not encoded locally: load the image or show placeholder text.
                if (barcode.type() == Barcode.Type.IMAGE) {
                    renderBarcodeImage(barcode.data())
                } else if (barcode.type() == Barcode.Type.CODE128 || barcode.type() == Barcode.Type.CODE_128 || barcode.type() == Barcode.Type.ITF) {
                    renderBarcodeText(BARCODE)
                } else if (barcode.type() == Barcode.Type.QR_CODE || barcode.type() == Barcode.Type.QR) {
                    renderBarcodeText(QR_CODE)
                } else if (barcode.type() == Barcode.Type.TEXT) {
                    renderBarcodeText(TEXT)
                } else {
                    // No task or renderer runs for this type, so the loading flag is reset here.
                    messageDetailViewModel?.barcodeLoadingLiveData?.postValue(false)
                }
            }

            loadedImageUrl = barcode.data()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancel, onPostExecute does not run, so no bitmap is added to a detached view.
        asyncBarCodeTask?.let {
            it.cancel(true)
            asyncBarCodeTask = null
        }
    }

    @Deprecated("")
    fun refreshBarcode() {
        clearBarcode()
        barcode?.let { barcode ->
            val format = convertType(barcode.type())
            if (format != null) {
                asyncBarcodeRefresh(barcode)
            } else {
                when (barcode.type()) {
                    Barcode.Type.IMAGE -> renderBarcodeImage(barcode.data())
                    Barcode.Type.CODE128, Barcode.Type.CODE_128, Barcode.Type.ITF -> renderBarcodeText(BARCODE)
                    Barcode.Type.QR_CODE, Barcode.Type.QR -> renderBarcodeText(QR_CODE)
                    Barcode.Type.TEXT -> renderBarcodeText(TEXT)
                    else -> {}
                }
            }
            loadedImageUrl = barcode.data()
        }
    }

    private fun renderBarcodeText(text: String) {
        // An empty label adds no view.
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
            addView(textView)
        }
    }

    private fun renderBarcodeImage(url: String?) {
        // A null URL adds nothing, otherwise the image view is added before Glide starts loading
        // into it.
        url?.let {
            addView(imageView)
            imageView.adjustViewBounds = true
            Glide.with(context).load(it).into(imageView)
        }
    }

    /**
     * Returns null when either size is zero or negative, or when ZXing throws, because result is
     * assigned only after encode succeeds. A new RGB_565 bitmap starts as all-zero, black pixels,
     * so only white pixels are written.
     */
    private fun renderBarcodeData(data: String, format: BarcodeFormat?, width: Int, height: Int): Bitmap? {
        if (width > 0 && height > 0) {
            val writer = MultiFormatWriter()
            var result: Bitmap? = null
            // A new four-thread pool is made on every CODE_128 call and shut down before
            // returning.
            val executor = Executors.newFixedThreadPool(4)

            // CODE_128 is one-dimensional: encode a single row and extend each column to the full height
            if (format == BarcodeFormat.CODE_128) {
                // Create an array of pixels
                try {
                    // One row is enough for a one-dimensional code. For a 368-wide request, each
                    // of the 368 columns is then either left black or filled white down all 136
                    // rows.
                    val bitMatrix = writer.encode(data, format, width, 1)
                    result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    val finalBitmap: Bitmap? = result
                    // Run through an array of all of the pixels to actually encode the image
                    for (x in 0 until width) {
                        // bitMatrix.get returns true for a black pixel in this instance
                        if (!bitMatrix.get(x, 0)) {
                            // And because we like presenting a white matte to the scanner
                            // set the image column to white rather than 0, one task per column.
                            executor.execute {
                                for (y in 0 until height) {
                                    finalBitmap!!.setPixel(x, y, Color.WHITE)
                                }
                            }
                        }
                    }
                    executor.shutdown()
                    // Blocks up to 60 seconds, so the bitmap is returned only after the column
                    // tasks finish or the wait times out.
                    executor.awaitTermination(60, TimeUnit.SECONDS)
                } catch (e: WriterException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    executor.shutdownNow()
                    e.printStackTrace()
                    // Restores the interrupt flag that awaitTermination cleared, so callers can
                    // still see it.
                    Thread.currentThread().interrupt()
                }
            } else {
                try {
                    // Two-dimensional formats such as QR are encoded at the full requested size
                    // and copied pixel by pixel.
                    val bitMatrix = writer.encode(data, format, width, height)
                    result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            if (!bitMatrix.get(x, y)) {
                                result.setPixel(x, y, Color.WHITE)
                            }
                        }
                    }
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }
            return result
        }
        return null
    }

    fun dpToPx(dp: Int): Int {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        // The result is truncated toward zero, for example 8 dp at density 1.5 gives 12 px.
        return (dp * displayMetrics.density).toInt()
    }

    private fun convertType(type: Barcode.Type) : BarcodeFormat? {
        // Only these types are encoded locally. Any other type returns null and falls back to an
        // image or a label.
        return when (type) {
            Barcode.Type.CODE128, Barcode.Type.CODE_128 -> BarcodeFormat.CODE_128
            Barcode.Type.ITF -> BarcodeFormat.ITF
            Barcode.Type.QR, Barcode.Type.QR_CODE -> BarcodeFormat.QR_CODE
            else -> null
        }
    }

    private fun clearBarcode() {
        // Removes both children and empties them, so a render that follows starts from a blank
        // view.
        removeAllViews()
        imageView.setImageDrawable(null)
        textView.text = ""
    }

    /**
     * Returns whatever the image view currently holds, either the generated bitmap or the Glide
     * image.
     */
    fun getDrawable(): Drawable {
        return imageView.drawable
    }

    override fun setVisibility(visibility: Int) {
        // The children's visibility is kept in step with this view.
        super.setVisibility(visibility)
        imageView.visibility = visibility
        textView.visibility = visibility
    }
}
