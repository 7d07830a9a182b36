/*
 * Fills an inflated notification layout from a Message and shows it inside a Snackbar attached to
 * the given container. Callers set a message, optionally a click listener, and then call show().
 * show() writes the texts and picks the image, tint and button label by message type. It then
 * either shows the Snackbar at once or waits for a Glide thumbnail load to finish. The same custom
 * view is reused across shows and moved into each new Snackbar.
 */
package io.te2.defaults.notifications

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.snackbar.Snackbar
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.glide.GlideRequests
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageType
import io.te2.defaults.R

/**
 * An object containing the necessary elements to create a notification.
 */
class NotificationBar
/**
 * Notification constructor for making an instance of Notification.
 *
 * @param context   The context of the app
 * @param container The container viewgroup of the snackbar in the layout
 */
(private val context: Context, private val container: View) {

    // Inflated once without being attached, so it can later be placed inside a Snackbar; the
    // container must be a ViewGroup or this cast throws.
    private val customView: View = LayoutInflater.from(context).inflate(R.layout.notification_bar, container as ViewGroup, false)
    private val couponImageFiller: View = customView.findViewById(R.id.notification_coupon_white_filler)
    internal val imageView: ImageView = customView.findViewById(R.id.notification_image_view)
    private val titleTextView: TextView = customView.findViewById(R.id.notification_title_text_view)
    private val savingsTextView: TextView = customView.findViewById(R.id.notification_savings_text_view)
    private val descriptionTextView: TextView = customView.findViewById(R.id.notification_description_text_view)
    private val leftButton: TextView = customView.findViewById(R.id.notification_left_button)
    private val rightButton: TextView = customView.findViewById(R.id.notification_right_button)

    // Must be set through setMessage before show(), which dereferences it with !!.
    private var message: Message? = null
    private var onClickListener: OnClickListener? = null
    // Set by showSnackbar; stays null until the first show.
    private var snackbar: Snackbar? = null

    init {
        leftButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        // The listener field is read at click time, so a listener set after construction still
        // receives clicks, and clicks are ignored while it is null.
        val internalOnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                onClickListener?.onClick(view)
            }
        }

        // The notification body and the right button both reach the same listener; only the left
        // button is wired to dismiss.
        customView.setOnClickListener(internalOnClickListener)
        rightButton.setOnClickListener(internalOnClickListener)
    }

    /**
     * A View.OnClickListener for the notification view.
     */
    interface OnClickListener {
        fun onClick(view: View)
    }

    fun setMessage(message: Message) {
        this.message = message
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    // Returns a LENGTH_LONG Snackbar with empty text and its default look suppressed, so the
    // custom view added by showSnackbar is its only visible content.
    private fun getCustomSnackbar(view: View): Snackbar {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        //get snackbars view
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        //remove padding in snackbar above and below invisible snackbar text
        snackbarLayout.setPadding(0, 0, 0, 0)
        //hide snackbar's content view
        val contentView = snackbarLayout.findViewById<View>(com.google.android.material.R.id.snackbar_text)
        contentView.visibility = View.INVISIBLE
        return snackbar
    }

    fun show() {
        titleTextView.text = message!!.title
        savingsTextView.text = message!!.savingsLabel
        descriptionTextView.text = message!!.description
        // The view is reused between shows, so the background and tint from a previous message are
        // cleared before a new image is set.
        imageView.setBackgroundResource(0)
        imageView.clearColorFilter()
        // Coupon and info types are shown right away. Product, event and POI types are shown only
        // from loadThumbnail's Glide callbacks. Any other type, including null, shows nothing.
        when (message?.messageType) {
            MessageType.COUPON -> {
                // Only coupons make the filler visible; the other handled types hide it while
                // keeping its layout space.
                couponImageFiller.visibility = View.VISIBLE
                rightButton.setText(R.string.show_offer)
                imageView.setImageResource(R.drawable.snipe_with_coupon)
                imageView.contentDescription = context.getString(R.string.coupon_image)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorDiscount), PorterDuff.Mode.SRC_IN)
                showSnackbar()
            }
            MessageType.PRODUCT, MessageType.EVENT -> {
                couponImageFiller.visibility = View.INVISIBLE
                rightButton.setText(R.string.learn_more)
                // The error thumbnail is set now and also passed as Glide's placeholder, so it is
                // what the user sees while the URL loads.
                imageView.setImageResource(R.drawable.error_product_type_thumbnail)
                imageView.contentDescription = context.getString(R.string.product_image)
                loadThumbnail(R.drawable.error_product_type_thumbnail, 0)
            }
            MessageType.POI -> {
                couponImageFiller.visibility = View.INVISIBLE
                rightButton.setText(R.string.learn_more)
                imageView.setImageResource(R.drawable.error_poi_type_thumbnail)
                imageView.contentDescription = context.getString(R.string.poi_image)
                loadThumbnail(R.drawable.error_poi_type_thumbnail, 0)
            }
            MessageType.INFO, MessageType.RECOMMENDATION -> {
                couponImageFiller.visibility = View.INVISIBLE
                rightButton.setText(R.string.learn_more)
                imageView.setImageResource(R.drawable.ic_info_alt_24)
                imageView.contentDescription = context.getString(R.string.info_image)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                showSnackbar()
            }
            else -> {}
        }

    }

    // Does nothing before the first show.
    fun dismiss() {
        if (snackbar != null) {
            snackbar!!.dismiss()
        }
    }

    /**
     * The method to actually show the snackbar.
     */
    internal fun showSnackbar() {
        // Each call builds a new Snackbar and overwrites this field, so dismiss() reaches only the
        // latest one.
        snackbar = getCustomSnackbar(container)
        // customView can have only one parent, so it is detached from any older snackbar
        // before being added to the new one.
        (customView.parent as? ViewGroup)?.removeView(customView)
        if (customView.parent == null) {
            (snackbar!!.view as Snackbar.SnackbarLayout).addView(customView, 0)
        }
        snackbar!!.show()
    }

    // Loads the message's thumbnail URL into imageView with the given placeholder. It calls
    // showSnackbar from both the success and failure callbacks, so the notification appears
    // whether or not the image loads.
    private fun loadThumbnail(placeholder: Int, color: Int) {
        val requests: GlideRequests = GlideApp.with(context)
        requests.load(message!!.thumbnailImageUrl).placeholder(placeholder)
                .into(object : ImageViewTarget<Drawable>(imageView) {
                    override fun setResource(resource: Drawable?) {
                        imageView.setImageDrawable(resource)
                        showSnackbar()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A zero color leaves the image untinted; the error drawable is not
                        // applied, so the view keeps its current drawable.
                        if (color != 0) imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        showSnackbar()
                    }
                })
    }
}
