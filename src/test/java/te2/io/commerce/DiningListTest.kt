package te2.io.commerce

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.maps.MapsTestHost
import com.renvodex.te2.core.model.Poi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.commerce.fragment.DiningFragment

/** The dining list: the POIs of the venue's Dining display category, from the POI module as the maps module feeds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiningListTest {
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    /** The screen that hosts the dining list, as the app's navigation activity would. */
    class Host : AppCompatActivity(), DiningFragment.DiningFragmentListener {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun showDiningDetails(poi: Poi, showSlideTransition: Boolean) {}
    }

    @Test
    fun theDiningListShowsTheVenuesDiningPois() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server, foodAndBeverage = false)
        MapsTestHost.start(RuntimeEnvironment.getApplication(), server.baseUrl())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DiningFragment.newInstance()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.poi_list_recycler_view)
        CommerceTestHost.settle { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        assertEquals(listOf("Harbor Cafe"), (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }
            holder.itemView.findViewById<TextView>(R.id.poi_title_text_view).text.toString()
        })
    }
}
