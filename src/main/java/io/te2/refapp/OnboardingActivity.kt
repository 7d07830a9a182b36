/*
 * Offers two buttons: one requests fine location and the other skips the request. Each button
 * first reports its click to OnboardingViewModel. Both paths end in openHome, which starts the
 * screen chosen by SplashActivity.homeActivityClass and finishes this activity so Back does not
 * return here.
 */
package io.te2.refapp

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import io.te2.refapp.permissions.OnboardingViewModel

/**
 * Asks once for the location permission that the tracker and the maps use; either answer is remembered, and the
 * home screen opens after it.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var onboardingViewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bstart_activity_onboarding)
        onboardingViewModel = ViewModelProviders.of(this).get(OnboardingViewModel::class.java)
        findViewById<Button>(R.id.onboarding_enable_permissions_button).setOnClickListener {
            onboardingViewModel.onEnablePermissionsButtonClicked()
            // LOCATION_REQUEST ties this request to onRequestPermissionsResult, so home opens only
            // after the system dialog closes, not on the click.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
        }
        findViewById<Button>(R.id.onboarding_not_now_button).setOnClickListener {
            onboardingViewModel.onNotNowButtonClicked()
            openHome()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Home opens for any result carrying this request code, granted or denied, since
        // grantResults is never read.
        if (requestCode == LOCATION_REQUEST) {
            openHome()
        }
    }

    private fun openHome() {
        startActivity(Intent(this, SplashActivity.homeActivityClass()))
        finish()
    }

    companion object {
        private const val LOCATION_REQUEST = 1
    }
}
