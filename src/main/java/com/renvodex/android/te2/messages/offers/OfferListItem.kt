/*
 * Epoxy list row that fills the offer layout from a BaseOfferViewModel and reports taps to a
 * Presenter. bind looks up each child view by id, sets its visibility and text from the offer, and
 * registers the row as the root layout's click listener. unbind clears that listener, so taps
 * reach the presenter only while the row is bound.
 */
package com.renvodex.android.te2.messages.offers

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModel
import com.renvodex.android.te2.messages.R

class OfferListItem(
        private val offer: BaseOfferViewModel<*>,
        private val presenter: Presenter)
    : EpoxyModel<View>(), View.OnClickListener {

    override fun bind(view: View) {
        super.bind(view)
        val rootLayout = view.findViewById<ViewGroup>(R.id.root_layout)
        val mobileOnlyLayout = view.findViewById<ViewGroup>(R.id.mobile_only_layout)
        val mobileOnlyTextView = view.findViewById<TextView>(R.id.mobile_only_text_view)
        val headingTextView = view.findViewById<TextView>(R.id.offer_heading_text_view)
        val bodyTextView = view.findViewById<TextView>(R.id.offer_body_text_view)
        val locationTextView = view.findViewById<TextView>(R.id.location_text_view)
        val expirationTextView = view.findViewById<TextView>(R.id.expiration_text_view)

        rootLayout.setOnClickListener(this)
        // Both branches set visibility and text because a recycled view may still hold the
        // previous offer's state.
        if (offer.isMobileOnly) {
            mobileOnlyLayout.visibility = View.VISIBLE
            mobileOnlyTextView.text = "MOBILE ONLY"
        } else {
            mobileOnlyLayout.visibility = View.GONE
            mobileOnlyTextView.text = null
        }
        headingTextView.text = offer.headingText
        bodyTextView.text = offer.bodyText
        // TextUtils.isEmpty treats null and an empty string alike, so a missing location hides the
        // text view.
        if (TextUtils.isEmpty(offer.locationText)) locationTextView.visibility = View.GONE
        else locationTextView.visibility = View.VISIBLE
        locationTextView.text = offer.locationText
        expirationTextView.visibility = View.VISIBLE
        expirationTextView.text = offer.expirationText
        // expirationTextColor is a color resource id, so it is resolved to an actual color through
        // the view's context.
        expirationTextView.setTextColor(ContextCompat.getColor(view.context, offer.expirationTextColor))
    }

    override fun unbind(view: View) {
        super.unbind(view)
        view.findViewById<ViewGroup>(R.id.root_layout).setOnClickListener(null)
    }

    /**
     * Passes the bound offer, not the clicked view, to the presenter.
     */
    override fun onClick(v: View) {
        presenter.onOfferSelected(offer)
    }

    override fun getDefaultLayout() = R.layout.offer_list_view_item

    /*
     * Presenter for the container list view and recycler view children
     * to return events to be handled by parent activity or fragment
     */
    interface Presenter {
        fun onOfferSelected(offer: BaseOfferViewModel<*>?)
    }
}
