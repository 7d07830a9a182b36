package te2.io.commerce

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.commerce.OrderCompleteTest.Companion.placeOrder
import te2.io.commerce.OrderCompleteTest.Companion.shown
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevCheckinOrderCompleteFragment

/** At a theme park a placed order waits on the check-in screen; checking in readies it for pick-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckinOrderCompleteTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    @Test
    fun checkingInAPlacedOrderShowsItReady() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server, themePark = true)
        val screen = placeOrder()
        CommerceTestHost.settle { shown(screen) is FoodAndBevCheckinOrderCompleteFragment }
        val view = shown(screen)!!.requireView()

        view.findViewById<Button>(R.id.next_steps_check_in_cta_button).performClick()
        CommerceTestHost.settle { view.findViewById<Button>(R.id.next_steps_check_in_cta_button).visibility == View.GONE }

        assertEquals(View.GONE, view.findViewById<Button>(R.id.next_steps_check_in_cta_button).visibility)
        assertEquals(screen.getString(R.string.food_and_bev_order_order_complete_retrieve_food, "Burger Stand"),
            view.findViewById<TextView>(R.id.next_steps_first_text_view).text.toString())
        assertEquals("1001", view.findViewById<TextView>(R.id.order_number_text_view).text.toString())
    }
}
