package com.zenvinix.mobile.cedarfair.wallet.camera

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.events2.EventChannel
import app.wallet.scan.BarcodeResultEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.BackWithArguments
import navigation.NavigationDispatcher
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's wallet camera: a scanned code goes back to the wallet as its scan result (the camera is a device). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeCameraTest {

    @Test
    fun aScannedCodeGoesBackToTheWallet() = runBlocking {
        val channel = EventChannel()
        val model = BarcodeCameraViewModel(NavigationDispatcher(channel))
        // what the camera screen's scan callback launches with the code it read
        model.viewModelScope.launch(block = BarcodeResultEmitter(model, "P-1234", null) as suspend CoroutineScope.() -> Unit)
        assertEquals(listOf(StringArg("result_scanned_barcode", "P-1234")), (channel.pendingEvents.receive() as BackWithArguments).args)
    }
}
