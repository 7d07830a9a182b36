package io.te2.refapp

import android.os.Looper
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.venue.VenueModule
import io.te2.defaults.DefaultsModule
import io.te2.qsmart.QSmartModule
import org.robolectric.Shadows.shadowOf
import te2.io.home.HomeModule
import te2.io.userpreferences.UserPreferencesModule

/**
 * The start hands its venue to each module from a coroutine, while some modules fetch the venue they hold: a venue
 * chosen before that has ended is handed on beside the start's (in the program, the user picks a venue later). Waits
 * until the modules that the tests from the start read hold this venue, and have held it for a second.
 */
fun awaitVenueSettled(venueId: String = DefaultsModule.getInstance().currentUiVenueId) {
    val venueModule = VenueModule::class.java.getDeclaredField("currentVenueId").apply { isAccessible = true }
    val end = System.currentTimeMillis() + 30_000
    var since = 0L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        val held = runCatching {
            listOf(venueModule.get(VenueModule.getInstance()), HomeModule.venueId, QSmartModule.venueId, Events2Module.venueId,
                UserPreferencesModule.getVenueId(), UserModule.getInstance().baseModuleConfig.venueId).all { it == venueId }
        }.getOrDefault(false)
        since = if (!held) 0L else if (since == 0L) System.currentTimeMillis() else since
        if (held && System.currentTimeMillis() - since >= 1000) return
        Thread.sleep(10)
    }
    throw AssertionError("the modules never settled on $venueId")
}
