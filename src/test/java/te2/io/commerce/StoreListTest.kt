package te2.io.commerce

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
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.commerce.fragment.StoreFragment

/** The venue's store list: the commerce back end's product groups, each under the tickets-and-passes header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreListTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    /** The screen that hosts the store, as the app's navigation activity does. */
    class Host : AppCompatActivity(), StoreFragment.CommerceListener {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onProductSelected(product: Product) {}
        override fun continueToFoodAndBevChromeCustomTab(url: String?, isFoodAndBevUserSignInRequired: Boolean) {}
        override fun commercePageViewed() {}
    }

    @Test
    fun theStoreListsTheVenuesProducts() {
        // a venue without food ordering: its store shows the products alone
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server, foodAndBeverage = false)
        // the POI module, bridged to the maps module as the defaults module does (the store screen asks it for dining)
        MapsTestHost.start(RuntimeEnvironment.getApplication(), server.baseUrl())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StoreFragment.newInstance(false, false, false, "", "", false)).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.lvCommerce)
        CommerceTestHost.settle { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        assertEquals(2, adapter.itemCount)
        assertEquals(listOf("Apparel", "Gifts"), (0 until 2).map {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }
            holder.itemView.findViewById<TextView>(R.id.commerce_list_textview).text.toString()
        })
    }
}
