package app.navigation

import android.app.Application
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import navigation.NavEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's wallet opened from a link: the wallet's route takes the link and leaves out its optional arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletDeepLinkTest {

    private fun destinationOf(entry: NavEntry) = NavDestination("composable").apply {
        route = entry.key
        entry.arguments.filterIsInstance<NamedNavArgument>().forEach { addArgument(it.name, it.argument) }
        entry.deepLinks.filterIsInstance<NavDeepLink>().forEach { addDeepLink(it) }
    }

    @Test
    fun walletLinkOpensTheWalletWithItsDefaults() {
        val wallet = destinationOf(WalletRoute.INSTANCE)
        val match = wallet.matchDeepLink(
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("https://app.funland.example/wallet")).build()
        )

        assertNotNull(match)
        // As the navigation controller does on opening the destination: the arguments left out take their defaults.
        val args = wallet.addInDefaultArgs(match!!.matchingArgs)!!
        assertEquals(0, args.getInt("tab", -1))
        assertEquals("", args.getString("pass"))
    }
}
