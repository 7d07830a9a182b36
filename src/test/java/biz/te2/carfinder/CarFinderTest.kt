package biz.te2.carfinder

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import biz.te2.carfinder.fragments.CarFinderFragment
import com.renvodex.te2.core.carfinder.CarFinderListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarFinderTest {

    class Host : FragmentActivity(), CarFinderListener {
        val calls = mutableListOf<String>()
        override fun onSaveLocationClicked() { calls += "save" }
        override fun onDirectionsClicked() { calls += "directions" }
        override fun onChangeLocationClicked() { calls += "change" }
        override fun onLocationViewed() { calls += "viewed" }
        override fun showBottomNavigation(shouldShowBottomNavigation: Boolean) {}
    }

    @Test
    fun savingTheCarWithoutALocationFixShowsTheCodesError() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        CarFinderModule.init("1")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CarFinderFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        host.findViewById<View>(R.id.button_save_location).performClick()
        val end = System.currentTimeMillis() + 10000
        while (ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty()
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(host.calls.contains("save"))
        assertEquals(app.getString(R.string.error_location_not_available),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
