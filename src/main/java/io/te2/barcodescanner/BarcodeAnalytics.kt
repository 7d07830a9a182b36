/*
 * Hands barcode-scanner actions by name to DefaultFirebaseAnalytics.actionPerformed, together with
 * the activity they happened in.
 */
package io.te2.barcodescanner

import android.app.Activity

import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object BarcodeAnalytics {
    /**
     * Sends the string given to the action's constructor, not the Kotlin object's name.
     */
    fun actionPerformed(activity: Activity, barcodeAnalyticsAction: BarcodeAnalyticsAction) =
            DefaultFirebaseAnalytics.actionPerformed(activity, barcodeAnalyticsAction.name)

    sealed class BarcodeAnalyticsAction(val name: String) {
        object BarcodeScanEdgeAction : BarcodeAnalyticsAction("barcode_scan_EDGE")
    }
}
