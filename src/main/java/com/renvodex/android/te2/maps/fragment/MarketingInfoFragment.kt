/*
 * Shows a marketing screen whose order button turns a URL, given at creation, into a purchase
 * request on the shared maps view model. newInstance stores the URL in the arguments.
 * onViewCreated tints the up arrow and attaches click handlers, and onActivityCreated then fetches
 * the activity-scoped view model and logs the screen. The handlers read viewModel only when
 * clicked, after it has been set.
 */
package com.renvodex.android.te2.maps.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.te2.core.deeplinking.DeepLinkFactory

/**
 * This fragment is for displaying marketing information for FastTrack.
 */

class MarketingInfoFragment : Fragment() {

    /**
     * Activity-scoped, so it is the same instance that other fragments of the activity get from
     * ViewModelProviders.
     */
    private lateinit var viewModel: MapsModuleViewModel

    /**
     * Thrown from the order button's handler when no URL argument is found.
     */
    private val errorMessage = this::class.java.name +
            " created without url, only create from new instance method"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.marketing_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        addViewBehaviors()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(requireActivity()).get(MapsModuleViewModel::class.java)
        viewModel.firebaseAnalyticsScreen("QsmartMarketing")
    }

    private fun initUI() {
        requireView().findViewById<ImageView>(R.id.marketing_info_up_nav_image_view).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    internal fun addViewBehaviors() {
        requireView().findViewById<ImageView>(R.id.marketing_info_up_nav_image_view).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<Button>(R.id.btn_fast_track_order_now).setOnClickListener {
            // Only a FastTrackMarketing deep link starts a purchase, using its rideId, and any
            // other parsed link does nothing. Missing arguments or a missing URL string throw
            // IllegalStateException when the button is tapped.
            arguments?.getString(URL_STRING)?.let { urlString ->
                when (val deepLink = DeepLinkFactory.createDeepLinkFromUrlString(urlString)) {
                    is DeepLinkFactory.DeepLink.FastTrackMarketing -> viewModel.onBuyFastTrackClicked(deepLink.rideId)
                    else -> {}
                }
            }
                    ?: throw IllegalStateException(errorMessage)
        }
        requireView().findViewById<TextView>(R.id.account_link).setOnClickListener {
            viewModel.goToAccount()
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the URL and the order button reads it back.
         */
        private const val URL_STRING = "URL_STRING"
        fun newInstance(urlString: String) = MarketingInfoFragment().apply {
            arguments = Bundle().apply {
                putString(URL_STRING, urlString)
            }
        }
    }
}
