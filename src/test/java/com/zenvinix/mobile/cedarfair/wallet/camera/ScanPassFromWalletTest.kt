/*
 * Runs the app from its start against a StandInServer on port 8787 to drive the add-pass form's
 * scan through the camera permission request and the scanner. The scanner() extension finds the
 * preview view depth-first in the view tree. The test uses it to wait for the camera screen and to
 * feed it a code. A refused permission leaves the form open. Once the permission is granted, the
 * scanned code fills the pass number field, and submitting adds the pass to the wallet list.
 */
package com.zenvinix.mobile.cedarfair.wallet.camera

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import app.navigation.CameraScanRoute
import app.navigation.WalletRoute
import cameraview.ScannerPreviewView
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/** The camera's preview in the view tree, if it shows. */
private fun View.scanner(): ScannerPreviewView? =
    this as? ScannerPreviewView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.scanner() }

/**
 * Program A from its start: the add-pass form's scan asks for the camera (refused, the form stays); allowed, it opens
 * the camera, whose code read (the stand-in preview is shown one) becomes the form's pass number, which the wallet adds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ScanPassFromWalletTest {

    @Test
    fun aScannedPassIsAddedOnceTheCameraIsAllowed() {
        StandInServer(8787).use {
            // A park is chosen before the activity starts, so the start skips the park selector.
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate(WalletRoute.INSTANCE.key)
                awaitMain(60) { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                // The add-pass form is the BarcodeRoute destination.
                awaitRoute(navController, BarcodeRoute.key)

                activity.tap("button_scan")
                // Scan first asks for CAMERA, and the request is recorded on the activity's
                // shadow.
                awaitMain { shadowOf(activity).lastRequestedPermission != null }
                val ask = shadowOf(activity).lastRequestedPermission
                assertArrayEquals(arrayOf(Manifest.permission.CAMERA), ask.requestedPermissions)
                // The request is answered as denied using its own request code. After one step,
                // the route is still the form.
                activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
                step()
                assertEquals(BarcodeRoute.key, navController.currentDestination?.route)

                // The grant is made on the application's shadow, so the second scan finds the
                // permission already held and opens the camera.
                shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
                activity.tap("button_scan")
                awaitRoute(navController, CameraScanRoute.INSTANCE.key)
                // The preview view is attached after the route changes, so the test waits for it
                // before calling showBarcode.
                awaitMain { activity.window.decorView.scanner() != null }
                activity.window.decorView.scanner()!!.showBarcode("700100300")
                // The camera screen pops back to the form, and the field then shows the read code,
                // 700100300.
                awaitMain(60) {
                    navController.currentDestination?.route == BarcodeRoute.key &&
                        activity.node("input_pass_number").config.getOrNull(SemanticsProperties.EditableText)?.text == "700100300"
                }
                activity.tap("button_submit")
                // The wallet lists the added pass by its name, "One-Day Admission".
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key && "One-Day Admission" in activity.texts() }
            }
        }
    }
}
