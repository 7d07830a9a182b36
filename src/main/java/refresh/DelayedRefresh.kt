package refresh

import app.remoteconfig.RemoteConfigRepository

/**
 * The refresh that RemoteConfigRepository.setDefaultsForRegion schedules once the region's defaults
 * are set: remote config fetches and activates its values.
 */
class DelayedRefresh(private val repository: RemoteConfigRepository, private val variant: Int) : Runnable {
    override fun run() {
        repository.remoteConfig.fetchAndActivate()
    }
}
