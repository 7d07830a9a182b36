package app.ui.compose2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * Program A from its start: the home's popular ride shows its POI cover, the light-grey placeholder while the stand-in's
 * picture loads, then the picture (through Coil, over the network).
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the home's popular rides lie below a phone's fold.
@Config(application = CedarFairApplication::class, qualifiers = "h1600dp")
// Native graphics: the screen is drawn into a bitmap to see the placeholder, then the picture.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PoiCoverImageTest {

    @Test
    fun thePopularRideShowsItsPlaceholderThenItsPictureFromTheStandIn() {
        var success: SuccessResult? = null
        var error: ErrorResult? = null
        // Holds the load back until the placeholder has been seen.
        val gate = CompletableDeferred<Unit>()
        Coil.setImageLoader(
            ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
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
        // the app's base URL (api_base_url) names this port; the ride's image URL in the stand-in's content too
        StandInServer(8787).use { server ->
            chooseParkBeforeStart()
            startWithNavHost { activity, _ ->
                awaitMain { activity.hasTag("poi_preview_cover_image") }
                // The centre of the ride's cover, drawn as the screen shows it.
                val view = activity.window.decorView
                fun centre(): Int {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    val box = activity.node("poi_preview_cover_image").boundsInWindow
                    return bitmap.getPixel(box.center.x.toInt(), box.center.y.toInt())
                }
                // the nav host's fade-in, then the placeholder while loading
                awaitMain { centre() == Color.LTGRAY }

                gate.complete(Unit)
                awaitMain { success != null || error != null }
                assertNull(error?.throwable?.toString(), error)
                assertEquals(server.baseUrl() + "venue/REF_PARK/map/image.png", success!!.request.data)
                assertEquals(DataSource.NETWORK, success!!.dataSource)
                repeat(5) { step() }
                // The stand-in's picture is green in its middle.
                assertEquals(Color.rgb(120, 190, 120), centre())
            }
        }
    }
}
