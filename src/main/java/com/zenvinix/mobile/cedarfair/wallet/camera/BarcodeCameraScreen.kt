/*
 * Hosts the scanner's Android preview view full screen. For each code it reads, a coroutine on the
 * view model's scope runs BarcodeResultEmitter with that code.
 */
package com.zenvinix.mobile.cedarfair.wallet.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.scan.BarcodeResultEmitter
import cameraview.ScannerPreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wallet's camera scan (`camera`, CameraScanRoute):
 * the camera's preview, whose code read goes back as the scan result (BarcodeResultEmitter).
 */
@Composable
fun BarcodeCameraScreen() {
    val viewModel = hiltViewModel<BarcodeCameraViewModel>()
    AndroidView(
        factory = { context ->
            ScannerPreviewView(context).apply {
                // Launched in viewModelScope rather than a composition scope, so the emission is
                // not cancelled when the preview leaves composition; the cast only adapts the
                // emitter to launch's block type.
                @Suppress("UNCHECKED_CAST")
                onBarcode = { code -> viewModel.viewModelScope.launch(block = BarcodeResultEmitter(viewModel, code, null) as suspend CoroutineScope.() -> Unit) }
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
