/*
 * Shows the Compose TestSettingsScreen as the activity's whole content, handing it a
 * SettingsHolder built from the application context on each creation.
 */
package com.zenvinix.mobile.cedarfair.core.testing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import settings.SettingsHolder

class TestSettingsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val settingsHolder = SettingsHolder(applicationContext)
        setContent {
            TestSettingsScreen(settingsHolder)
        }
    }
}
