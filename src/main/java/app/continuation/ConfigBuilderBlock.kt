package app.continuation

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The settings block that RemoteConfigRepository.setDefaultsForRegion runs on remote config's settings builder
 * for a region; the settings it sets are not in the tree, so the builder keeps its defaults.
 */
class ConfigBuilderBlock(val configPrefix: String, private val variant: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
    }
}
