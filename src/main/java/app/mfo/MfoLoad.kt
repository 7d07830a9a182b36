package app.mfo

import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import park.venue.DecodeUrlSuspendLambda
import yq.ConfigKey

/**
 * The mobile-ordering screen's load (MfoViewModel launches it): the ordering page's
 * address, the remote config's `food_ordering_url` (ConfigKey.MFO_URL) with the route's arguments, the POI's [fimsId]
 * and [isMenu], decoded as DecodeUrlSuspendLambda decodes a Uri.Builder's address, is the screen's url.
 */
class MfoLoad(
    private val viewModel: MfoViewModel,
    private val fimsId: String,
    private val isMenu: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val builder = Uri.parse(FirebaseRemoteConfig.getInstance().getString(ConfigKey.MFO_URL.keyName)).buildUpon()
            .appendQueryParameter("fimsId", fimsId).appendQueryParameter("isMenu", isMenu.toString())
        val url = withContext(Dispatchers.IO) { DecodeUrlSuspendLambda(builder, null).invoke(this, null) as String }
        viewModel.state.update { MfoViewState.copy(it, url, false, 2) }
    }
}
