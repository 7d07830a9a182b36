package account

import app.remoteconfig.RemoteConfigRepository
import yq.ConfigKey

/**
 * The park's contact and link settings (customer service phone and e-mail, terms and pass links), which the app's
 * graph builds on remote config: each is the remote config value under its key's name.
 */
class AccountCoroutineScope(private val remoteConfig: RemoteConfigRepository) {

    /** A failed read gives "", as remote config gives for a key that it does not hold. */
    suspend fun getUrl(key: ConfigKey): String = remoteConfig.fetchCategoryData(key.keyName) as String? ?: ""
}
