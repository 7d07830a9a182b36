/*
 * Shows the order confirmation screen after an order is created. It fills the room, order number,
 * delivery timing, optional tower and a contact description from the activity-scoped
 * FoodAndBeverageViewModel, and reads the order id from arguments set by newInstance. The
 * description's trailing phone number is a tappable span that opens the dialer. It is rebuilt
 * whenever the view model's menu content later supplies a non-empty phone number.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.rest.ApiMenuContent
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

/**
 * Final screen after order created. Displays delivery room, order #, timing, and instructions.
 */
class FoodAndBevOrderCompleteFragment : Fragment() {
    /**
     * Filled in onCreate before any view work, so later lifecycle methods can read it without a
     * null check.
     */
    private lateinit var orderId: String
    private var foodAndBevViewModel: FoodAndBeverageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default yields "" when the key is missing, so the exception fires only
        // when no arguments bundle was set at all.
        orderId = arguments?.getString(
            ORDER_ID,
            "")
            ?: throw IllegalArgumentException("OrderId must not be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.food_and_bev_order_complete_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the hosting activity, so this screen reads the room, venue and tower values
        // that earlier screens in the same activity stored on the shared instance.
        foodAndBevViewModel =

            ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)

        requireView().findViewById<TextView>(R.id.delivery_room_text_view).text =
            resources.getString(
                R.string.food_and_bev_order_complete_delivery_room,
                foodAndBevViewModel?.roomNumber
            )

        requireView().findViewById<TextView>(R.id.order_number_text_view).text =
            resources.getString(R.string.food_and_bev_order_complete_order_number, orderId)

        requireView().findViewById<TextView>(R.id.delivery_timing_text_view).text =
            resources.getString(
                R.string.food_and_bev_order_complete_delivery_timing,
                foodAndBevViewModel?.venueDeliveryTime
            )

        // A missing venue number becomes "", which gives a zero-length span and nothing tappable
        // until the observer supplies a real number.
        displayCorrectPhoneNumber(foodAndBevViewModel?.venuePhoneNumber ?: "")

        // The view model was assigned just above, so the non-null assertion holds here.
        val towerName = foodAndBevViewModel!!.towerName

        // An empty tower name hides the whole tower group so no empty label row shows.
        if(towerName.isEmpty()) {
            requireView().findViewById<Group>(R.id.towerGroup).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.towerGroup).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.towerTextView).text = towerName
        }

        foodAndBevViewModel?.orderCompleteScreenDisplayed()

        // Bound to the view lifecycle, so the observer is removed with the view; if the LiveData
        // already holds a value, it is delivered on start and may replace the number shown above.
        foodAndBevViewModel?.menuDynamicContentLiveData?.observe(viewLifecycleOwner, dynamicPhoneNumberObserver)
    }

    /**
     * Builds the description and makes only its trailing phone number clickable, in the theme's
     * textColorNav colour and without underline. Each call replaces the whole text, so repeated
     * calls leave one span.
     */
    private fun displayCorrectPhoneNumber(phoneNumber: String) {
        val text = getString(R.string.food_and_bev_order_complete_description, phoneNumber)
        val ss = SpannableString(text)
        val typedValue = TypedValue()
        val theme = requireView().findViewById<TextView>(R.id.order_complete_desc_text_view).context.theme
        theme.resolveAttribute(R.attr.textColorNav, typedValue, true)
        @ColorInt val color = typedValue.data

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                CommerceAnalytics.reportOrderCompletePhoneContactTapped()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }

        // Relies on the formatted description ending with the number: for "Call 555-1234" (13
        // chars) and "555-1234" (8 chars) the span covers indices 5 to 13.
        ss.setSpan(clickableSpan, text.length - phoneNumber.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        requireView().findViewById<TextView>(R.id.order_complete_desc_text_view).text = ss
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        requireView().findViewById<TextView>(R.id.order_complete_desc_text_view).movementMethod = LinkMovementMethod.getInstance()
        // Removes highlight of text/span when clicking.
        requireView().findViewById<TextView>(R.id.order_complete_desc_text_view).highlightColor = Color.TRANSPARENT

    }

    //In case phone number updates
    private val dynamicPhoneNumberObserver = Observer<ApiMenuContent?> {
        // Null content, a null number or an empty number is ignored, so the previously shown
        // number stays.
        it?.let { apiMenuContent ->
            apiMenuContent.phoneNumber?.let { phoneNumber ->
                if(phoneNumber.isNotEmpty()) {
                    displayCorrectPhoneNumber(phoneNumber)
                }
            }
        }
    }

    companion object {
        const val TAG = "FoodAndBevOrderCompleteFragment"
        const val ORDER_ID = "FoodAndBevOrderID"

        /**
         * Pairs with onCreate, which reads the id back under ORDER_ID.
         */
        fun newInstance(orderID: String) =
            FoodAndBevOrderCompleteFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID, orderID)
                }
            }
    }
}
