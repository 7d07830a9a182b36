package com.renvodex.android.te2.messages.list

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renvodex.android.te2.messages.MessagesListFragment
import com.renvodex.android.te2.messages.R
import com.renvodex.android.te2.messages.util.DateTimeUtil
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageType.*
import com.renvodex.te2.core.util.ImageUtils

class MessagesListAdapter(
    context: Context,
    messages: List<Message>,
    mMessagesListFragmentListener: MessagesListFragment.MessagesListFragmentListener?,
    private val onNotificationDismissed: (MessagesListAdapter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext: Context = context
    private val mMessagesListFragmentListener: MessagesListFragment.MessagesListFragmentListener? =
        mMessagesListFragmentListener
    /**
     * Sorting works on a copy made by toMutableList, so the caller's list is not reordered. The
     * adapter only ever reads this list.
     */
    private var mMessages: List<Message> = sortMessages(messages.toMutableList())
    private var readMessageIds: Set<String?>? =
        SharedPrefsUtils.getReadMessageIds(context)
    private var currentTime = System.currentTimeMillis()
    /**
     * Changing this does not refresh the list by itself. The caller must notify the adapter so
     * getItemCount and the card row update.
     */
    var showEnableBluetooth = false

    /**
     * Holds the notification card shown after the messages, with its dismiss button.
     */
    class CardNotificationViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var dismissButton : TextView

        init  {
            dismissButton = rootView.findViewById(R.id.dismiss_button)
        }
    }

    /**
     * Handles the views/layout of a single item in the list of messages.
     */
    class MessageViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var rootView: View = rootView
        var messageImageView: ImageView = rootView.findViewById(R.id.messages_list_item_image_view)
        var messageExpiringTextView: TextView = rootView.findViewById(R.id.messages_list_item_expiring_image_view)
        var messageTitleTextView: TextView = rootView.findViewById(R.id.messages_list_item_title_text_view)
        var messageDiscountTextView: TextView = rootView.findViewById(R.id.messages_list_item_discount_text_view)
        var messageDescriptionTextView: TextView = rootView.findViewById(R.id.messages_list_item_description_text_view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_CARD_NOTIFICATION) {
            val view: View =
                    mInflater.inflate(R.layout.view_item_enabled_notification_message, parent, false)
            viewHolder = CardNotificationViewHolder(view)
        } else {
            val view: View = mInflater.inflate(R.layout.messages_list_view_item, parent, false)
            viewHolder = MessageViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            val message: Message = mMessages[position]
            holder.messageTitleTextView.text = message.title
            // A message is unread when its id is absent from the stored set. Title and description
            // are both bolded or reset on every bind, because recycled views keep their old
            // typeface.
            val messageUnread = !readMessageIds!!.contains(message.id)
            holder.messageTitleTextView.setTypeface(null, if (messageUnread) Typeface.BOLD else Typeface.NORMAL)
            // The empty string clears a previous row's savings label when the message has none.
            holder.messageDiscountTextView.text = message.savingsLabel ?: ""
            holder.messageDescriptionTextView.text = message.description
            holder.messageDescriptionTextView.setTypeface(null, if (messageUnread) Typeface.BOLD else Typeface.NORMAL)
            loadMessageImage(mContext, holder, message)
            showExpirationMessage(mContext, holder, message)
            // The listener is replaced on each bind, so a recycled row always reports the message
            // currently bound to it.
            holder.rootView.setOnClickListener { mMessagesListFragmentListener?.onMessageListItemSelected(message) }
        } else if (holder is CardNotificationViewHolder) {
            // The adapter passes itself to the callback, so the owner can act on this instance
            // when the card is dismissed.
            holder.dismissButton.setOnClickListener { onNotificationDismissed(this@MessagesListAdapter)  }

        }
    }

    /**
     * Any position at or past the end of mMessages is treated as the card row. This relies on
     * getItemCount adding at most one row beyond the messages.
     */
    override fun getItemViewType(position: Int): Int {
        var type = VIEW_TYPE_CARD_NOTIFICATION
        if (position < mMessages.size) {
            type = VIEW_TYPE_MESSAGE
        }
        return type
    }

    override fun getItemCount(): Int {
        // The notification card is one extra row after the last message, present only while
        // showEnableBluetooth is true. With 5 messages and the flag set, the count is 6 and
        // position 5 is the card.
        return mMessages.size + if (showEnableBluetooth) 1 else 0
    }

    fun updateMessageList(messages: List<Message>) {
        // The list is sorted on a copy, in the same order as the initial load.
        mMessages = sortMessages(messages.toMutableList())
        updateMessageState()
    }

    private fun updateMessageState() {
        // Read ids are fetched again so rows opened since the last update stop showing as bold.
        readMessageIds = SharedPrefsUtils.getReadMessageIds(mContext)
        // One timestamp serves a whole bind pass, so every row's expiry is judged against the same
        // instant. It only advances when the list is updated.
        currentTime = System.currentTimeMillis()
        // The full refresh also rebinds the card row, if it is shown.
        notifyDataSetChanged()
    }


    /**
     * Loads the image for a message, depending on the type of message.
     *
     * @param context Context
     * @param holder  MessageViewHolder
     * @param message Message
     */
    fun loadMessageImage(context: Context, holder: MessageViewHolder, message: Message) {
        // Rows are recycled and coupon or info rows apply a tint. Clearing it first keeps that
        // tint off the next message bound to this view.
        Glide.with(context).clear(holder.messageImageView)
        holder.messageImageView.clearColorFilter() // Reset color filter.
        val messageType = message.messageType
        if (messageType != null) {
            when (messageType) {
                COUPON -> loadCouponMessage(context, holder)
                INFO, RECOMMENDATION -> loadInfoMessage(context, holder, message)
                EVENT, PRODUCT -> loadProductImage(context, holder, message)
                POI -> loadPoiImage(context, holder, message)
                else -> {

                }
            }
        }
    }

    /**
     * Loads coupon image from @drawable/snipe_with_coupon
     *
     * @param context Context
     * @param holder  MessageViewHolder
     */
    private fun loadCouponMessage(context: Context, holder: MessageViewHolder) {
        val mivImage = holder.messageImageView
        // The tint applied next uses SRC_IN, so only the drawable's shape keeps its pixels, drawn
        // in the discount colour.
        mivImage.setImageResource(R.drawable.snipe_with_coupon)
        val discountColor = ContextCompat.getColor(context, R.color.colorDiscount)
        mivImage.setColorFilter(discountColor, PorterDuff.Mode.SRC_IN)
        mivImage.contentDescription = context.getString(R.string.coupon_image)
    }

    /**
     * Loads an image using the Glide library.
     *
     * @param context Context
     * @param message Message containing the url of the target image
     * @param holder  MessageViewHolder
     */
    private fun loadImage(context: Context, message: Message, holder: MessageViewHolder) {
        // Outside POI, the width dimension is used for both sides, so the override size is square.
        var widthDimenRes = R.dimen.messages_circular_image_view_width
        var heightDimenRes = R.dimen.messages_circular_image_view_width
        var cornerRadius = context.resources.getDimensionPixelSize(R.dimen.messages_list_item_rounded_corner_image_view_radius)
        if (message.messageType == POI) {
            widthDimenRes = R.dimen.messages_circular_image_view_width
            heightDimenRes = R.dimen.messages_circular_image_view_height
            // For POI the radius is half the height, so a square image becomes a circle. For
            // example, a 48px height gives a 24px radius.
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.messages_circular_image_view_height) / 2
        }
        val width = context.resources.getDimensionPixelSize(widthDimenRes)
        val height = context.resources.getDimensionPixelSize(heightDimenRes)
        Glide
                .with(context)
                .load(message.thumbnailImageUrl)
                .apply(RequestOptions()
                        .override(width, height)
                        .transforms(CenterCrop(), RoundedCorners(cornerRadius)))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        when (message.messageType) {
                            INFO, RECOMMENDATION -> {
                                holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info_alt_24))
                                holder.messageImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                            }
                            EVENT, PRODUCT -> holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_product_type_thumbnail))
                            POI -> holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_poi_type_thumbnail))
                            else -> {

                            }
                        }
                        // Returning true stops Glide from applying its own error handling, so the
                        // fallback drawable set above stays. Types outside the cases leave
                        // whatever image the view already had.
                        return true
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning true tells Glide not to set the resource itself, because the
                        // rounded bitmap is set here instead. Non-bitmap drawables return false,
                        // so Glide sets them unrounded.
                        return if (resource is BitmapDrawable) {
                            val bitmap: Bitmap = resource.bitmap
                            holder.messageImageView.setImageBitmap(ImageUtils.roundCornerImage(bitmap, cornerRadius))
                            true
                        } else {
                            false
                        }
                    }
                })
                .into(holder.messageImageView)
    }

    /**
     * Loads image associated with an info [Message], defaults to a generic, material design info
     * icon if the message has no imageUrl.
     *
     * @param context Context
     * @param holder  Target MessageViewHolder
     * @param message Message
     */
    private fun loadInfoMessage(context: Context, holder: MessageViewHolder, message: Message) {
        if (TextUtils.isEmpty(message.thumbnailImageUrl)) {
            holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info_alt_24))
        } else {
            loadImage(context, message, holder)
        }
        // The description is set on both paths, while a Glide load may still be in progress.
        holder.messageImageView.contentDescription = context.getString(R.string.info_image)
    }

    /**
     * Loads product image using the message's thumbnail image url.
     * If there is no url, it loads the error image located in @drawable/error_product_type_thumbnail.
     *
     * @param context Context
     * @param holder  MessageViewHolder
     * @param message Message
     */
    private fun loadProductImage(context: Context, holder: MessageViewHolder, message: Message) {
        // The description is set before the image, so it applies whether or not the load succeeds.
        holder.messageImageView.contentDescription = context.getString(R.string.product_image)
        if (TextUtils.isEmpty(message.thumbnailImageUrl)) {
            holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_product_type_thumbnail))
        } else {
            loadImage(context, message, holder)
        }
    }

    /**
     * Loads point of interest (POI) image using the message's thumbnail image url.
     * If there is no url, it loads the error image located in
     * @drawable/error_poi_type_thumbnail.
     *
     * @param context Context
     * @param holder  MessageViewHolder
     * @param message Message
     */
    private fun loadPoiImage(context: Context, holder: MessageViewHolder, message: Message) {
        holder.messageImageView.contentDescription = context.getString(R.string.poi_image)
        if (TextUtils.isEmpty(message.thumbnailImageUrl)) {
            holder.messageImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_poi_type_thumbnail))
        } else {
            loadImage(context, message, holder)
        }
    }

    /**
     * Displays approximate time remaining if a message is about to expire.
     *
     * @param context Context
     * @param holder  MessageViewHolder
     * @param message Message
     */
    private fun showExpirationMessage(context: Context, holder: MessageViewHolder, message: Message) {
        val tv = holder.messageExpiringTextView
        if (DateTimeUtil.isMessageExpiring(message.expiresTime, currentTime)) {
            val expirationMsg = context.resources.getString(R.string.expires_in) +
                " " + DateTimeUtil.getExpirationTimeLeft(context, message.expiresTime, currentTime)
            tv.text = expirationMsg
            tv.setVisibility(View.VISIBLE)
        } else {
            // GONE is set explicitly, so a recycled row from an expiring message does not keep
            // showing its label.
            tv.setVisibility(View.GONE)
        }
    }

    companion object {
        const val VIEW_TYPE_MESSAGE = 0
        const val VIEW_TYPE_CARD_NOTIFICATION = 1

        // Newest messages first
        private fun sortMessages(messages: MutableList<Message>): List<Message> {
            // The comparison is negated, so the order is descending by publishedTime. Times 300,
            // 100, 200 come out as 300, 200, 100.
            messages.sortWith { lhs: Message, rhs: Message -> -lhs.publishedTime.compareTo(rhs.publishedTime) }
            return messages
        }
    }

}
