package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import content.Link
import navigation.NavigationDispatcher
import timber.log.Timber

/**
 * Opens the links that the screens hand on (its callers also name it `hm.LinkHandler` and
 * `app.links.LinkHandler`): a web address opens in the device's browser; a content link goes through the screen's
 * navigator, which opens its address outside the app.
 */
class LinkHandler(private val context: Context) {

    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No app opens %s", url)
        }
    }

    fun openLink(url: String) = open(url)

    fun openUrl(url: String) = open(url)

    fun handle(url: String) = open(url)

    fun openLink(link: Link) = open(link.url)

    fun handleLink(link: Link, navigator: NavigationDispatcher) = navigator.openUrlExternally(link.url)
}
