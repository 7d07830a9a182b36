package app.ui.compose2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiCoverImageTest {

    private val server = StandInServer(0)

    @After
    fun stop() = server.close()

    @Test
    fun theCoverImageLoadsFromTheServer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var success: SuccessResult? = null
        var error: ErrorResult? = null
        Coil.setImageLoader(
            ImageLoader.Builder(activity).eventListener(object : EventListener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) { success = result }
                override fun onError(request: ImageRequest, result: ErrorResult) { error = result }
            }).build(),
        )
        val url = server.baseUrl() + "venue/REF_PARK/map/image.png"
        activity.setContent { AppComposables.PoiCoverImage(url = url) }

        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10000
        while (success == null && error == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
        }
        assertNull(error?.throwable?.toString(), error)
        assertEquals(url, success!!.request.data)
        assertEquals(DataSource.NETWORK, success!!.dataSource)
    }
}
