package app.ui.compose2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// Native graphics: the cover is drawn into a bitmap to see the placeholder, then the picture.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PoiCoverImageTest {

    private val server = StandInServer(0)

    @After
    fun stop() = server.close()

    @Test
    fun theCoverShowsItsPlaceholderThenTheImageFromTheServer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var success: SuccessResult? = null
        var error: ErrorResult? = null
        // Holds the load back until the placeholder has been seen.
        val gate = CompletableDeferred<Unit>()
        Coil.setImageLoader(
            ImageLoader.Builder(activity).components {
                add(object : Interceptor {
                    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
                        gate.await()
                        return chain.proceed(chain.request)
                    }
                })
            }.eventListener(object : EventListener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) { success = result }
                override fun onError(request: ImageRequest, result: ErrorResult) { error = result }
            }).build(),
        )
        val url = server.baseUrl() + "venue/REF_PARK/map/image.png"
        activity.setContent { AppComposables.PoiCoverImage(url = url) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // The centre of the 120 dp cover box, drawn as the screen shows it.
        val view = activity.window.decorView
        fun centre(): Int {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(view.width / 2, (60 * activity.resources.displayMetrics.density).toInt())
        }
        assertEquals("placeholder while loading", Color.LTGRAY, centre())

        gate.complete(Unit)
        val end = System.currentTimeMillis() + 10000
        while (success == null && error == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
        }
        assertNull(error?.throwable?.toString(), error)
        assertEquals(url, success!!.request.data)
        assertEquals(DataSource.NETWORK, success!!.dataSource)
        looper.idleFor(Duration.ofMillis(100))
        // The stand-in's picture is green in its middle.
        assertEquals(Color.rgb(120, 190, 120), centre())
    }
}
