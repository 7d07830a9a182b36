/*
 * Holds module-wide state in a singleton, and init must run before application or authManager is
 * read, since lateinit properties throw while unset. Setting dataRetriever or venueId starts a
 * GlobalScope coroutine that fetches the venue through the bridge. The venue and venueId
 * properties keep each other in step: each setter writes the other only when the ids differ, so
 * the cycle stops after one extra fetch.
 */
package te2.io.home

import android.app.Application
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HomeModule {
    internal lateinit var application: Application

    internal lateinit var authManager: AuthManager
    private var baseModuleConfig: BaseModuleConfig? = null
    private var authToken: String = ""
    var moduleConfig: HomeConfig? = null
    internal set

    // Changing the venue id refetches the venue and applies it only if it still matches this id
    var venueId: String = ""
    set(value){
        field = value
        GlobalScope.launch {
            val venue = dataRetriever?.fetchVenue()
            // Comparing with the current venueId drops a late result from an older assignment once
            // a newer id has been set.
            if(venue != null && value == venue.id && value == venueId){
                HomeModule.venue = venue
            }
        }
    }
    internal var venue: Venue? = null
    get() = field
    internal set(value) {
        field = value
        // A null venue or a venue without an id leaves venueId as it was.
        val venueId = value?.id ?: ""
        if (venueId.isNotEmpty()) {
            // Writing a new id here triggers the venueId setter and one more fetch, which ends the
            // cycle because the ids then match.
            if (venueId != this.venueId) this.venueId = venueId
        }
    }

    var dataRetriever: HomeModuleAppRepositoryBridge? = null
    set(value){
        field = value
        GlobalScope.launch {
            // A null bridge or a null fetch result keeps the current venue.
            value?.fetchVenue()?.let { venue = it }
        }
    }

    fun init(application: Application, moduleConfig: HomeConfig){
        this.application = application
        this.moduleConfig = moduleConfig
        baseModuleConfig = moduleConfig.baseModuleConfig
        authToken = moduleConfig.authToken ?: ""
        this.authManager = moduleConfig.authManager
    }

    interface HomeModuleAppRepositoryBridge {

        suspend fun fetchVenue(): Venue?

    }
}
