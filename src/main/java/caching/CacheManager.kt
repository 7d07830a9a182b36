package caching

import app.api.ApiService
import app.network2.ContentRepository
import app.remoteconfig.RemoteConfigRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase

/**
 * The content cache that the app's graph builds anew for each `settings.ApiSettings` (`AppComponent.createCacheManager`):
 * the back end's API and content clients, the database and remote config. Its callers call no member of it.
 */
class CacheManager(
    @JvmField val api: ApiService,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val database: CedarFairDatabase,
    @JvmField val remoteConfig: RemoteConfigRepository,
)
