package io.te2.refapp

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import androidx.navigation.fragment.NavHostFragment
import com.renvodex.android.te2.events.EventsModuleFragment
import com.renvodex.android.te2.messages.MessagesListFragment
import com.renvodex.android.te2.user.activity.SignInActivity
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import te2.io.commerce.fragment.StoreFragment

/**
 * Program B on a phone of 360 by 740 dp, walked by touch from its launcher: the permission choice, the brand home's
 * venue card, then each tile of the venue's home and each tab of its bottom navigation, and the account's sign-in. On each screen every control
 * and text that shows has a size and lies on the screen (or in a list that scrolls), and each touch reaches its control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkFromStartTest {

    @Test
    fun eachWayInFromTheStartIsShownAndReachedByTouch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the main looper's clock four seconds, so the splash's delayed posts run;
        // nextStarted still polls for up to 15 seconds after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        checkScreen(splash.get())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted(OnboardingActivity::class.java)).setup()
        checkScreen(onboarding.get())
        touch(onboarding.get(), onboarding.get().findViewById(R.id.onboarding_not_now_button))
        val brandHome = Robolectric.buildActivity(MultiVenueHomeActivity::class.java, nextStarted(MultiVenueHomeActivity::class.java)).setup()
        // The venue card is found by its exact shown text and polled until it appears.
        val park = await("the park's card") { shown(brandHome.get().window.decorView).firstOrNull { (it as? TextView)?.text == "Reference Theme Park" } }
        checkScreen(brandHome.get())
        touch(brandHome.get(), park)
        val venue = Robolectric.buildActivity(NavigationActivity::class.java, nextStarted(NavigationActivity::class.java)).setup().get()
        await("the home's tiles") { venue.findViewById<View>(R.id.nav_tile_three) }
        checkScreen(venue)
        // Kept so that, after each back press, the test can check by identity that the same home
        // fragment instance returns.
        val home = venue.supportFragmentManager.findFragmentById(R.id.container)!!
        // Pairs each tile or tab id with the fragment class expected in the container; only the
        // class is checked, so tile two and the user tab both pass as any NavHostFragment.
        val ways = listOf(R.id.nav_tile_one to EventsModuleFragment::class.java, R.id.nav_tile_two to NavHostFragment::class.java,
            R.id.nav_tile_three to StoreFragment::class.java, R.id.action_nav_events to EventsModuleFragment::class.java,
            R.id.action_nav_commerce to StoreFragment::class.java, R.id.action_nav_messages to MessagesListFragment::class.java,
            R.id.action_nav_user to NavHostFragment::class.java)
        for ((way, screen) in ways) {
            touch(venue, venue.findViewById(way))
            await("the ${screen.simpleName} of ${venue.resources.getResourceEntryName(way)}") {
                venue.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { screen.isInstance(it) && it.view != null }
            }
            // Lets posts delayed by up to a second run before the screen is measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            checkScreen(venue)
            // Each way starts from the home: the loop waits until back restores the identical
            // fragment (===), not just one of the same class.
            venue.onBackPressedDispatcher.onBackPressed()
            await("the home again") { venue.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it === home } }
        }
        touch(venue, venue.findViewById(R.id.action_nav_user))
        // The button may exist in the view tree before it shows, so the test waits for isShown.
        touch(venue, await("the account's sign-in") { venue.findViewById<View>(R.id.sign_in_button)?.takeIf { it.isShown } })
        checkScreen(Robolectric.buildActivity(SignInActivity::class.java, nextStarted(SignInActivity::class.java)).setup().get())
    }

    /** Each control and text that shows has a size and lies on the screen, unless a list or pager scrolls it there. */
    private fun checkScreen(activity: Activity) {
        // Uses the decor view's size in window coordinates, which is the same origin that place
        // uses.
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        for (view in shown(activity.window.decorView)) {
            // Views that are neither clickable nor carry text, such as plain layouts and images,
            // are not checked.
            if (!view.isClickable && (view as? TextView)?.text.isNullOrBlank()) continue
            // runCatching covers views without a resource id, for which getResourceEntryName
            // throws; their name part is then empty.
            val name = "${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")} " +
                "${(view as? TextView)?.text ?: ""} on ${activity.javaClass.simpleName}"
            assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
            // The whole rectangle must lie inside the screen, unless an ancestor scrolls.
            if (!scrolls(view)) assertTrue("$name is off the screen", screen.contains(place(view)))
        }
    }

    private fun touch(activity: Activity, view: View) {
        val place = place(view)
        // A touch needs only the control's centre on the screen, which is looser than
        // checkScreen's whole-rectangle rule.
        assertTrue("${view.javaClass.simpleName} is 0 px or off the screen", !place.isEmpty && Rect(0, 0,
            activity.window.decorView.width, activity.window.decorView.height).contains(place.centerX(), place.centerY()))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one time as their down time, so the pair reads as a tap at the
            // exact centre.
            val event = MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs the click handlers and transactions that the tap posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun place(view: View): Rect {
        // Window coordinates, such as a view 100 px in and 200 px down, become Rect(100, 200, 100
        // + width, 200 + height).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun scrolls(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            // RecyclerView and NestedScrollView implement ScrollingView; any such ancestor, a
            // ScrollView or a pager, exempts the view from the on-screen check.
            if (parent is ScrollingView || parent is ScrollView || parent is ViewPager) return true
            parent = parent.parent
        }
        return false
    }

    /**
     * A pre-order walk: a view that isn't shown, hidden itself or under a hidden ancestor, drops
     * its whole subtree.
     */
    private fun shown(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun nextStarted(activity: Class<*>): Intent {
        return await("the start of ${activity.simpleName}") {
            // nextStartedActivity removes the intent it returns, so queued starts of other
            // activities are discarded while this polls.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component!!.className == activity.name }
        }
    }

    /**
     * Idles the main looper, returns the first non-null read, otherwise sleeps 20 ms and retries
     * until 15 seconds of wall time pass.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
