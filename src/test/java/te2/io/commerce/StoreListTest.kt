package te2.io.commerce

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.maps.MapsTestHost
import com.renvodex.te2.core.model.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.fragment.ChooseMenuFragment
import te2.io.commerce.fragment.StoreFragment

/**
 * The venue's store list with food ordering: the back end's product groups under the tickets-and-passes header and,
 * once the venue's POI menus have come (PoiMenuWorker), the food card, which leads through the menu chooser (the places
 * that take orders) to the ordering screen of the chosen place's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreListTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    /** The screen that hosts the store in its container, as the app's navigation activity does. */
    class Host : AppCompatActivity(), StoreFragment.CommerceListener {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }

        override fun onProductSelected(product: Product) {}
        override fun continueToFoodAndBevChromeCustomTab(url: String?, isFoodAndBevUserSignInRequired: Boolean) {}
        override fun commercePageViewed() {}
    }

    @Test
    fun theStoreListsTheVenuesProductsAndLeadsToAPlacesMenu() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server)
        // the POI module, bridged to the maps module as the defaults module does (the store screen asks it for dining)
        MapsTestHost.start(RuntimeEnvironment.getApplication(), server.baseUrl())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(R.id.container, StoreFragment.newInstance(true, false, false, "", "", false)).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.lvCommerce)
        CommerceTestHost.settle { (list.adapter?.itemCount ?: 0) == 3 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val rows = (0 until adapter.itemCount).map {
            adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }
        }

        assertEquals(3, rows.size)
        assertEquals(listOf("Apparel", "Gifts"),
            rows.take(2).map { it.itemView.findViewById<TextView>(R.id.commerce_list_textview).text.toString() })
        assertEquals(host.getString(R.string.food_and_bev_entry_banner_description),
            rows[2].itemView.findViewById<TextView>(R.id.order_tv_description).text.toString())

        rows[2].itemView.findViewById<View>(R.id.food_and_bev_order_dining_list_layout).performClick()
        CommerceTestHost.settle { host.supportFragmentManager.findFragmentById(R.id.container) is ChooseMenuFragment }
        val places = host.findViewById<RecyclerView>(R.id.choose_menu_rv)
        CommerceTestHost.settle { (places.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val placeAdapter = places.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val place = placeAdapter.createViewHolder(places, 0).also { placeAdapter.bindViewHolder(it, 0) }
        assertEquals("Harbor Cafe", place.itemView.findViewById<TextView>(R.id.poi_menu_title_text_view).text.toString())

        // the chooser takes no tap in its first half second
        Thread.sleep(600)
        place.itemView.findViewById<View>(R.id.choose_menu_item_layout).performClick()
        CommerceTestHost.settle { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(FoodAndBevActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals("poi-cafe", CommerceRepository.getPoiIdMenuSelected())
    }
}
