/*
 * A RelativeLayout that inflates an icon, a label and a value view and fills them from a Tag.
 * setTagContent first resets all three views to a default look, then restyles them by comparing
 * the lowercased label with localized strings, then loads an icon through Glide with a fallback on
 * failure, and finally sets the icon's content description. The labelVisible attribute is read
 * once at construction, but each setTagContent call makes the label visible again.
 */
package io.te2.poi.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvodex.te2.core.model.Tag
import io.te2.poi.R
import java.util.Locale

/**
 * A view showing the icon, label and value of a Tag, with special styling
 * for wait time, sorry and let's go tags.
 */
class CustomTagView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    var tagIconImageView: ImageView
    var tagLabelTextView: TextView
    var tagValueTextView: TextView

    /**
     * Reads and writes the label view's visibility; hiding it uses GONE, so the label also gives
     * up its space.
     */
    var isLabelVisible: Boolean
        get() = tagLabelTextView.visibility == View.VISIBLE
        set(visible) {
            tagLabelTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }

    init {
        // Passing attachToRoot as true inflates the layout into this view, so the findViewById
        // calls search this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_tag, this, true)
        tagIconImageView = view.findViewById(R.id.tag_icon_image_view)
        tagLabelTextView = view.findViewById(R.id.tag_label_text_view)
        tagValueTextView = view.findViewById(R.id.tag_value_text_view)

        attrs?.let {
            // labelVisible defaults to true, and the TypedArray must be recycled after reading.
            val attributes = context.obtainStyledAttributes(it, R.styleable.CustomTagView, defStyleAttr, 0)
            isLabelVisible = attributes.getBoolean(R.styleable.CustomTagView_labelVisible, true)
            attributes.recycle()
        }
    }

    fun setTagContent(tag: Tag) {
        with (tag) {
            val tagLabel = label

            // Every field is reset first, so styling left over from a previous tag, such as a
            // hidden label, bold text, background or alpha, does not carry over when the view is
            // reused.
            tagLabelTextView.apply {
                text = tagLabel
                visibility = View.VISIBLE
            }

            tagIconImageView.apply {
                setImageResource(DEFAULT_ICON)
                visibility = View.VISIBLE
            }

            tagValueTextView.apply {
                text = valueLabel

                // resolveAttribute with resolveRefs true leaves the resolved color value in data,
                // which is applied as the value text color.
                TypedValue().apply {
                    context.theme.resolveAttribute(R.attr.textPrimary, this, true)
                    setTextColor(this.data)
                }

                // Passing 0 removes the rounded background that a wait time or sorry tag may have
                // set.
                setBackgroundResource(0) // Clear any previous background
                alpha = 1f
            }

            // The label and the resource strings are both lowercased with the default locale, so
            // matching ignores case but relies on the label matching the localized text.
            tagLabel?.lowercase(Locale.getDefault())?.let {
                when (it) {
                    // Wait time and sorry tags show only the value, in bold on a rounded
                    // background. For example, a value equal to R.string.closed, ignoring case, is
                    // drawn at alpha 0.5, while "15 min wait" stays at 1.
                    context.getString(R.string.wait_time).lowercase(Locale.getDefault()), context.getString(R.string.sorry).lowercase(Locale.getDefault())-> {
                        tagIconImageView.visibility = View.GONE
                        tagLabelTextView.visibility = View.GONE

                        tagValueTextView.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
                            setTypeface(null, Typeface.BOLD)

                            val closedString = context.getString(R.string.closed)
                            val downString = context.getString(R.string.down)
                            val isClosedOrDown = tag.valueLabel.equals(closedString, true) || tag.valueLabel.equals(downString, true)

                            setBackgroundResource(R.drawable.shape_rounded_rectangle_primary_color)
                            alpha = if (isClosedOrDown) 0.5f else 1f
                        }
                    }
                    context.getString(R.string.lets_go).lowercase(Locale.getDefault())-> {
                        tagValueTextView.setTypeface(null, Typeface.BOLD)

                        // This local icon can still be replaced by the setIcon call below when the
                        // tag has its own icon.
                        Glide.with(context)
                                .load(R.drawable.ic_short_lines_24)
                                .into(tagIconImageView)
                    }
                    else -> {
                        tagValueTextView.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            val tagIconId: String? = icon?.id
            val tagIcons = icons

            when {
                // The icon id is used as the image source first; otherwise the last entry of icons
                // is used. If neither is present, the placeholder or let's go icon set above stays
                // in place.
                icon != null && !TextUtils.isEmpty(tagIconId) -> setIcon(tagIconId)
                tagIcons != null && tagIcons.isNotEmpty() -> setIcon(tagIcons[tagIcons.size - 1].src)
            }

            // Use this view's content description for the icon, or a default one
            tagIconImageView.contentDescription = when {
                // An empty icon id gives the error description, even when an image was loaded from
                // icons.
                tagIconId.isNullOrEmpty() -> context.getString(R.string.tag_icon_error_content_description)
                contentDescription.isNullOrEmpty() -> context.getString(R.string.tag_icon_error_content_description)
                else -> contentDescription
            }
        }
    }

    private fun setIcon(imageUrl: String?) {
        Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning true after setting the fallback circle tells Glide that the
                    // failure is handled, so it does not apply its own error handling to the
                    // target.
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?, target: Target<Drawable>,
                                              isFirstResource: Boolean): Boolean {
                        tagIconImageView.setImageResource(R.drawable.custom_tag_circle)

                        return true
                    }

                    // Returning false lets Glide put the loaded drawable into the image view
                    // itself.
                    override fun onResourceReady(resource: Drawable,
                                                 model: Any, target: Target<Drawable>,
                                                 dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean = false
                })
                .into(tagIconImageView)
    }

    companion object {
        const val WAIT_TIME = "Wait time"
        /**
         * This is shown until a remote icon loads or the let's go icon replaces it.
         */
        private val DEFAULT_ICON = R.drawable.ic_error_placeholder

        // Convert density-independent pixels to pixels
        private fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics

            // Scales by densityDpi relative to 160; for example, at 320 dpi, 8 dp becomes 16 px.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }
    }
}
