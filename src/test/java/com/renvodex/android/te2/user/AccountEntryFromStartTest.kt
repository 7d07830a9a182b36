package com.renvodex.android.te2.user

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.fragment.PreSignInFragment
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import io.te2.refapp.ShowUserLifecycleObserver
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * From program B's start (RefApplication, the venue cards, a picked venue's home): the home's account entry shows the
 * user module's screens in a NavHostFragment of the module's graph, with ShowUserLifecycleObserver handing its
 * controller to the home (this test does the entry's part, which NavigationActivity does not hold yet). Nobody is
 * signed in, so the module shows its pre-sign-in screen, whose sign-in button opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class AccountEntryFromStartTest {

    @Test
    fun theAccountEntryOfAVenuesHomeOpensSignIn() {
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(io.te2.refapp.R.id.multi_venue_home_card_recycler_view)!!
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val park = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(cards, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            }.first { texts(it.itemView).contains("Reference Theme Park") }
            park.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
            Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { venue ->
                val home = venue.get()
                val account = NavHostFragment.create(R.xml.user_module_navigation)
                account.lifecycle.addObserver(ShowUserLifecycleObserver(account, home))
                home.supportFragmentManager.beginTransaction().replace(io.te2.refapp.R.id.container, account).commitNow()

                val end = System.currentTimeMillis() + 10_000
                while (account.childFragmentManager.primaryNavigationFragment !is PreSignInFragment
                        && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                val preSignIn = account.childFragmentManager.primaryNavigationFragment as PreSignInFragment
                preSignIn.requireView().findViewById<Button>(R.id.sign_in_button).performClick()

                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
                assertEquals(SignInActivity::class.java.name, next.component!!.className)
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
