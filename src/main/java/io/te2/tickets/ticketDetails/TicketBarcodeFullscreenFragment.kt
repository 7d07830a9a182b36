/*
 * Shows one ticket's barcode full screen: newInstance stores the ticket in the arguments, onCreate
 * reads it back, and onViewCreated draws the barcode image and logs an analytics action. Tapping
 * the image calls backPressed on the activity-scoped view model, which the host activity turns
 * into a back press. While the fragment is resumed, a lifecycle observer raises the window
 * brightness to full, and it restores the earlier value on pause.
 */
package io.te2.tickets.ticketDetails

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import io.te2.tickets.R
import io.te2.tickets.analytics.TicketsAnalytics
import io.te2.tickets.util.BarcodeUtil
import java.lang.ref.WeakReference

class TicketBarcodeFullscreenFragment : Fragment() {

  companion object {
    fun newInstance(ticket: Te2Ticket): TicketBarcodeFullscreenFragment {
      return TicketBarcodeFullscreenFragment().apply {
        arguments = Bundle().apply {
          putParcelable(KEY_TICKET, ticket)
        }
      }
    }

    private const val KEY_TICKET = "ticket"
  }

  private var ticket: Te2Ticket? = null
  private var tapBarcode: ImageView? = null

  val viewModel: TicketBarcodeFullscreenViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      ticket = it.getParcelable(KEY_TICKET)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The observer holds the activity weakly, so it changes brightness only while the activity is
    // still reachable.
    lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))

    return inflater.inflate(R.layout.fragment_ticket_barcode_fullscreen, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    inflateTicket()
    TicketsAnalytics.actionPerformed(requireActivity(), TicketsAnalytics.TicketsAnalyticsAction.BarcodeFullscreenAction)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity?.onAttachFragment(this)
  }

  private fun inflateTicket() {
    val barcodeFormatString = ticket?.productDetails?.barcodeFormat
    // A missing ticket or barcode is drawn from an empty string.
    val barcode = ticket?.barcode ?: ""
    // Format names match case-insensitively: for example "qr" or "QR_CODE" give QR_CODE, "code128"
    // gives CODE_128, and null or an unknown name such as "EAN13" falls back to ITF.
    val barcodeFormat = when {
      barcodeFormatString == null -> BarcodeFormat.ITF
      "QR_CODE".equals(barcodeFormatString, ignoreCase = true) -> BarcodeFormat.QR_CODE
      "QR".equals(barcodeFormatString, ignoreCase = true) -> BarcodeFormat.QR_CODE
      "ITF".equals(barcodeFormatString, ignoreCase = true) -> BarcodeFormat.ITF
      "CODE128".equals(barcodeFormatString, ignoreCase = true) -> BarcodeFormat.CODE_128
      "CODE_128".equals(barcodeFormatString, ignoreCase = true) -> BarcodeFormat.CODE_128
      else -> BarcodeFormat.ITF
    }

    // A barcode that cannot be encoded leaves the image empty; the tap below still goes back.
    try {
      BarcodeUtil.inflateBarcodeImage(requireView().findViewById(R.id.ticket_barcode_fullscreen_imageview), barcode, barcodeFormat)
    } catch (e: WriterException) {
      e.printStackTrace()
    }

    // The same image view serves as the close button, and its tap goes through the view model
    // rather than to the activity directly.
    tapBarcode = requireView().findViewById<ImageView>(R.id.ticket_barcode_fullscreen_imageview)

    tapBarcode?.setOnClickListener {
      viewModel.backPressed()
    }
  }

  class ScreenBrightnessLifecycleObserver(private val activity: WeakReference<Activity?>) : LifecycleObserver {

    /**
     * Stays 0.5 only if the activity is already gone when the observer is built; otherwise init
     * replaces it with the window's current value, which is negative when no override is set, so
     * restoring it hands brightness back to the user's setting.
     */
    private var defaultScreenBrightness: Float = 0.5F

    init {
      activity.get()?.let {
        defaultScreenBrightness = it.window.attributes.screenBrightness
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lightUp() {
      // 1F is the highest window brightness value.
      adjustScreenBrightness(1F)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lightDown() {
      adjustScreenBrightness(defaultScreenBrightness)
    }

    private fun adjustScreenBrightness(brightness: Float) {
      activity.get()?.let {
        val layoutParams = it.window.attributes
        layoutParams.screenBrightness = brightness
        // Assigning the attributes back applies the change; editing the returned object alone does
        // not update the window.
        it.window.attributes = layoutParams
      }
    }
  }

}
