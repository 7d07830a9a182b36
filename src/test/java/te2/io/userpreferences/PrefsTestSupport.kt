package te2.io.userpreferences

import android.app.Application
import android.os.Looper
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptorConfig
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.network.BaseModuleConfig
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Sets the module up as io/te2/defaults does, on a single venue, against the given stand-in server. */
internal fun initPreferencesModule(server: StandInServer, venueId: String) {
    val app: Application = RuntimeEnvironment.getApplication()
    val authManager = AuthManager(app, server.baseUrl(), AuthTokenServiceInterceptorConfig("app", "secret", hashMapOf("appID" to "refapp")))
    val config = BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(), customerId = "refcustomer", username = "app", password = "secret",
        venueId = venueId, appVersionName = "1.0")
    UserPreferencesModule.init(app, UserPreferencesConfig(config, authManager, null, true, false))
}

/** Idles the main looper, which serves the coroutines' main-thread steps and the token hand-over, until done. */
internal fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Runs a suspend call off the main thread while the main looper is served. */
internal fun <T> onWorker(block: suspend () -> T): T {
    val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }
    idleUntil { future.isDone }
    return future.get()
}
