/*
 * Shows a list of CardInfo entries as cards in a RecyclerView, using one of four card layouts per
 * entry. getItemViewType maps each entry's type string to a view type number, onCreateViewHolder
 * inflates the matching CardView layout and wraps it in a holder, and onBindViewHolder hands the
 * entry and the shared view model to that holder's bind. Each holder sends taps on its card to the
 * view model's setCardInfoSelected with the bound entry. Card images are chosen from an entry's
 * image list by matching the device density, falling back to the first image.
 */
package io.te2.refapp.multivenue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.util.ImageUtils

import io.te2.defaults.multivenue.MultiVenueHomeFragmentViewModel
import io.te2.defaults.multivenue.model.CardInfo
import io.te2.defaults.takeover.TakeoverDataHolderRepository
import io.te2.refapp.R

/**
 * The card list is fixed when the adapter is built and defaults to empty, which gives zero cards;
 * the adapter has no method to replace it.
 */
class MultiVenueHomeCardListAdapter(private val multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, private val cardInfoList: List<CardInfo> = listOf()) :RecyclerView.Adapter<MultiVenueHomeCardListAdapter.BindableCardViewHolder>() {
    /**
     * Binds the entry's image list, uses its actionText as the description, and toggles a brand
     * icon.
     */
    class MoreInfoCardViewHolder(val view: View):BindableCardViewHolder(view){
        private val descriptionText: TextView = view.findViewById(R.id.cardview_description_textview)
        private val imageView: ImageView = view.findViewById(R.id.cardview_moreinfo_brand_imageview)
        private val iconView: ImageView = view.findViewById(R.id.brand_info_icon)

        override fun bind(multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, info: CardInfo) {
            // A card with no image list has its background cleared.
            info.image?.let { loadImage(view.context, it, imageView) } ?: imageView.setBackgroundResource(0)
            descriptionText.text = info.actionText
            // Setting a listener makes the text view clickable, so it takes taps on itself; giving
            // it the same action keeps a tap anywhere on the card selecting the entry.
            descriptionText.setOnClickListener{ multiVenueHomeViewModel.setCardInfoSelected(info) }
            view.setOnClickListener { multiVenueHomeViewModel.setCardInfoSelected(info) }
            // The icon is hidden only for theme park cards; other cards show it.
            if(info.isThemePark)
                // Both branches set visibility because RecyclerView reuses holders, and a reused
                // holder would otherwise keep the previous card's icon state.
                iconView.visibility = View.GONE
            else
                iconView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows only a title and description, and only the card root takes taps.
     */
    class WebsiteCardViewHolder(val view: View) : BindableCardViewHolder(view){
        private val titleText: TextView = view.findViewById(R.id.cardview_title_textview)
        private val descriptionText: TextView = view.findViewById(R.id.cardview_description_textview)

        override fun bind(multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, info: CardInfo) {
            view.setOnClickListener { multiVenueHomeViewModel.setCardInfoSelected(info) }
            titleText.text = info.title
            descriptionText.text = info.description
        }

    }

    /**
     * Shows only the title; the title and the card root both select the entry.
     */
    class LoggerCardViewHolder(val view: View) : BindableCardViewHolder(view) {
        private val titleText: TextView = view.findViewById(R.id.cardview_title_textview)
        override fun bind(multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, info: CardInfo) {
            titleText.text = info.title
            titleText.setOnClickListener{ multiVenueHomeViewModel.setCardInfoSelected(info) }
            view.setOnClickListener { multiVenueHomeViewModel.setCardInfoSelected(info) }
        }
    }

    /**
     * Binds title, description, image and an action button labelled with actionText; the button
     * and the card root both select the entry.
     */
    class VenueCardViewHolder(val view: View) : BindableCardViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image_card_imageView)
        private val titleText: TextView = view.findViewById(R.id.cardview_title_textview)
        private val descriptionText: TextView = view.findViewById(R.id.cardview_description_textview)
        private val customButton: Button = view.findViewById(R.id.image_card_button)

        override fun bind(multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, info: CardInfo) {
            titleText.text = info.title
            descriptionText.text = info.description
            info.image?.let { loadImage(view.context, it, imageView) } ?: imageView.setBackgroundResource(0)
            customButton.text = info.actionText
            // The takeover state is read from the repository each time a card is bound, so a
            // change shows only on cards bound afterwards.
            if(TakeoverDataHolderRepository.isInTakeover){
                customButton.setBackgroundResource(R.drawable.brand_rounded_button_takeover)
            }
            customButton.setOnClickListener { multiVenueHomeViewModel.setCardInfoSelected(info) }
            view.setOnClickListener{ multiVenueHomeViewModel.setCardInfoSelected(info) }
        }
    }

    /**
     * Common base class that lets onBindViewHolder call bind without knowing which of the four
     * card kinds it holds.
     */
    abstract class BindableCardViewHolder(view: View): RecyclerView.ViewHolder(view) {
        abstract fun bind(multiVenueHomeViewModel: MultiVenueHomeFragmentViewModel, info: CardInfo)
    }

    override fun getItemCount(): Int {
        return cardInfoList.size
    }

    override fun onBindViewHolder(holder: BindableCardViewHolder, position: Int) {
        // The position indexes straight into the list, so it must stay within getItemCount.
        val info = cardInfoList[position]
        holder.bind(multiVenueHomeViewModel, info)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each inflated root is cast to CardView, so a layout whose root is not a CardView
            // throws a ClassCastException here.
            1 -> VenueCardViewHolder(
                inflater.inflate(
                    R.layout.cardview_multivenue_home_venue_image,
                    parent,
                    false
                ) as CardView
            )
            2 -> MoreInfoCardViewHolder(
                inflater.inflate(
                    R.layout.cardview_multivenue_home_more_info,
                    parent,
                    false
                ) as CardView
            )
            3 -> WebsiteCardViewHolder(
                inflater.inflate(
                    R.layout.cardview_multivenue_home_website,
                    parent,
                    false
                ) as CardView
            )
            4 -> LoggerCardViewHolder(
                inflater.inflate(
                    R.layout.cardview_multivenue_logger,
                    parent,
                    false
                ) as CardView
            )
            else -> LoggerCardViewHolder(
                inflater.inflate(
                    R.layout.cardview_multivenue_logger,
                    parent,
                    false
                ) as CardView
            )

        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry of type "website" returns 3, and onCreateViewHolder builds a
        // WebsiteCardViewHolder for it; any other unlisted string returns 0.
        when (cardInfoList[position].type) {
            "venue" -> return VIEW_TYPE_VENUE_CARD
            "info" -> return VIEW_TYPE_INFO_CARD
            "website" -> return VIEW_TYPE_WEBSITE_CARD
            "logger" -> return VIEW_TYPE_LOGGER
            else -> return 0
        }
    }


    companion object {
        /**
         * Resource type name passed to getIdentifier so that image names resolve among the app's
         * drawables.
         */
        private const val DRAWABLE = "drawable"
        private const val VIEW_TYPE_VENUE_CARD = 1
        private const val VIEW_TYPE_INFO_CARD = 2
        private const val VIEW_TYPE_WEBSITE_CARD = 3
        private const val VIEW_TYPE_LOGGER = 4

        /**
         * Sets the view's background to the first image whose resolution equals the device
         * density, or else to the first image. With images at two resolutions where only the
         * second matches the device, the second is used. An empty list returns early and leaves
         * whatever background the view already had.
         */
        private fun loadImage(context: Context, images: List<Image>, imageView: ImageView) {
            if (images.isEmpty()) return

            val deviceDensity = ImageUtils.getDeviceDensity(context)

            for (image in images) {
                if (image.resolution == deviceDensity) {
                    imageView.setBackgroundResource(context.resources.getIdentifier(image.src?.resourceName(), DRAWABLE, context.packageName))
                    return
                }
            }

            // If we have no matching resolution, simply use the first one.
            imageView.setBackgroundResource(context.resources.getIdentifier(images[0].src?.resourceName(), DRAWABLE, context.packageName))
        }

        private fun String.resourceName(): String {
            // Removes the extension by splitting on ".png" and keeping the first piece;
            // "venue_logo.png" splits to "venue_logo" and "", the trailing empty piece is dropped,
            // and "venue_logo" is returned. A name without ".png" is returned whole.
            return this.split(".png".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
    }
}
