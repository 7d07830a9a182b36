package com.renvodex.android.te2.user

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.adapter.AccountOverviewPluginAdapter
import com.renvodex.android.te2.user.fragment.AccountOverviewFragment
import com.renvodex.android.te2.user.fragment.PreSignInFragment
import com.renvodex.android.te2.user.incomplete.IncompleteAccountActivity
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.te2.core.model.User
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import io.te2.refapp.awaitVenueSettled
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import io.te2.refapp.remote_config.RemoteConfigRepository
import io.te2.tickets.TicketRecyclerViewAdapter
import io.te2.usercore.PluginListener
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StandInServer

/**
 * From program B's start (RefApplication, the venue cards, a picked venue's home): the home's account entry shows the
 * user module's screens in a NavHostFragment of the module's graph, with ShowUserLifecycleObserver handing its
 * controller to the home. Nobody is
 * signed in, so the module shows its pre-sign-in screen (a guest's back leaves the entry), whose sign-in button opens
 * the sign-in screen; signed in there, back on the venue, the entry shows the account overview with the venue's
 * tickets without another tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class AccountEntryFromStartTest {

    @Test
    fun theAccountEntryOfAVenuesHomeOpensSignInThenTheOverview() {
        // an account that holds the venue's ticket at the back end
        val connection = URL("http://127.0.0.1:8787/identity/v2/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("{\"accountId\":\"ada@example.com\",\"credential\":\"Secret1!\"}".toByteArray()) }
        assertEquals(201, connection.responseCode)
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
                awaitVenueSettled("REF_PARK")
                // the venue's remote-config switches (the fetch worker's network constraint is never met here) show tickets
                FirebaseRemoteConfig.getInstance().fetchAndActivate()
                await("the remote config's tickets switch") { RemoteConfigRepository.isTicketingEnabled().takeIf { it } }
                // a guest's back from the pre-sign-in screen leaves the account entry
                home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_user
                await("the pre-sign-in screen") { (home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) as? NavHostFragment)
                    ?.childFragmentManager?.primaryNavigationFragment as? PreSignInFragment }
                home.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(false, home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) is NavHostFragment)
                home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_events
                // again, the account entry of the venue's bottom navigation
                home.bottomNavigationView!!.selectedItemId = io.te2.refapp.R.id.action_nav_user
                shadowOf(Looper.getMainLooper()).idle()
                val account = home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container) as NavHostFragment
                assertEquals(account.navController, home.userModuleNavController)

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
                // the sign-in screen covers the venue's home
                venue.pause().stop()

                // a wrong password shows the module's error; the right one signs in
                val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
                signIn.findViewById<EditText>(R.id.sign_in_email_edit_text)!!.setText("ada@example.com")
                signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Wrong1!")
                signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
                await("the refusal") { ShadowAlertDialog.getLatestAlertDialog() }.dismiss()
                signIn.findViewById<EditText>(R.id.sign_in_password_edit_text)!!.setText("Secret1!")
                signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
                await("the sign-in") { signIn.isFinishing.takeIf { it } }
                // once signed in, the program asks for the phone that the venue requires and the account lacks
                await("the phone's request") {
                    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == IncompleteAccountActivity::class.java.name }
                }

                // back on the venue, the same entry shows the account overview and the venue's tickets
                venue.restart().resume()
                val overview = await("the account overview") { account.childFragmentManager.primaryNavigationFragment as? AccountOverviewFragment }
                assertEquals(account, home.supportFragmentManager.findFragmentById(io.te2.refapp.R.id.container))
                val tickets = await("the venue's tickets") {
                    (overview.view?.findViewById<RecyclerView>(io.te2.tickets.R.id.recyclerView_tickets)?.adapter as? TicketRecyclerViewAdapter)
                        ?.tickets?.map { it.productDetails?.displayName }?.takeIf { it.isNotEmpty() }
                }
                assertEquals(listOf("One Day Admission"), tickets)
            }
        }
    }

    @Test
    fun theOverviewsPluginsFollowTheUserSetAfterTheFirstBind() {
        // a section that only a signed-in user sees, and an adapter first built before the profile came
        val section = AccountPluginSection("Tickets", object : PluginListener() {
            override fun shouldShow() = false
            override fun shouldShow(user: User?) = user != null
        }, emptyList())
        val adapter = AccountOverviewPluginAdapter(null, listOf(section))
        assertEquals(0, adapter.itemCount)
        adapter.setUser(User())
        assertEquals(1, adapter.itemCount)
    }

    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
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
