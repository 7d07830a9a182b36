package io.te2.refapp

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program B from its start: RefApplication, then its launcher MultiVenueHomeActivity, on the stand-in server; prints
 * what the first screen shows (README's "Start program B").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class ProgramBStartTest {

    @Test
    fun startShowsTheVenues() {
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(R.id.multi_venue_home_card_recycler_view)!!
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val shown = (0 until adapter.itemCount).flatMap { position ->
                val holder = adapter.createViewHolder(cards, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                texts(holder.itemView)
            }
            println("Program B's first screen: " + shown.joinToString(" | "))
            assertTrue(shown.contains("Reference Theme Park"))
            assertTrue(shown.contains("Reference Water Park"))
        }
    }

    @Test
    fun pickingAVenueOpensItsHome() {
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(R.id.multi_venue_home_card_recycler_view)!!
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val park = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(cards, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            }.first { texts(it.itemView).contains("Reference Theme Park") }
            park.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
            @Suppress("UNCHECKED_CAST")
            val home = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            Robolectric.buildActivity(home, intent).setup().use { venue ->
                val end = System.currentTimeMillis() + 10_000
                var shown = texts(venue.get().window.decorView)
                while (!shown.contains("Night Fireworks") && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                    shown = texts(venue.get().window.decorView)
                }
                println("The venue's home: " + shown.joinToString(" | "))
                assertEquals("REF_PARK", io.te2.defaults.BaseApplication.getInstance().currentVenueId)
                assertTrue(shown.contains("Night Fireworks"))
            }
        }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
