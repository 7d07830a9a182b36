package io.te2.tickets

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.network.RetrofitApiBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.te2.tickets.config.TicketServerConfig
import io.te2.tickets.remote.TicketsService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StandInServer
import java.util.Date

/** Starts the stand-in server and sets up the tickets module on it for venue 1, as ModuleManager does at the start. */
object TicketsStandIn {
    fun start(): StandInServer {
        val server = StandInServer(0)
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val service = RetrofitApiBuilder.getInstance().build(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TicketsService::class.java)
        TicketsConfig.venueId = "1"
        TicketsConfig.customerUuId = "user-1"
        TicketsModule.initialize(TicketsConfig, TicketServerConfig.getInstance("app_1", db, service, false))
        return server
    }

    /** Runs the main looper until the condition holds (the network calls answer on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A screen host with the AppCompat theme that the ticket layouts need. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }
}
