package app.ui.details

import app.cache.MemoryCache
import app.commerce2.ExploreComposables
import app.network.AuthenticationTokenMixIn
import app.network.payment.NetworkPaymentResultCode
import app.state.AppState
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import io.vrap.rmf.base.client.AuthenticationToken
import composables.c0_2
import androidx.compose.runtime.SnapshotMutationPolicy

/**
 * Factory whose [id] selects the value that [invoke] creates.
 */
class ServiceProvider(val id: Int) : () -> Any? {

    /**
     * Unlisted ids return Unit rather than null; ids 6 and 16 return the shared default from
     * kotlin.collections.EmptyList.
     */
    override fun invoke(): Any? {
        var result: Any? = emptyList<Any?>()
        when (id) {
            1 -> return ExploreComposables.create()
            2 -> return NetworkPaymentResultCode.create()
            3 -> {
                // Unknown JSON properties are ignored so new server fields do not break parsing,
                // and the mix-in controls how AuthenticationToken is mapped.
                val mapper = jacksonObjectMapper()
                mapper.addMixIn(AuthenticationToken::class.java, AuthenticationTokenMixIn::class.java)
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                return mapper
            }
            6 -> return result
            14 -> {
                // An eighth of the maximum heap, in kilobytes
                val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
                return MemoryCache(cacheSize, 1)
            }
            15 -> return AppState()
            16 -> {}
            // Only id 18 replaces the default result before the shared return.
            18 -> result = c0_2.A("", androidx.compose.runtime.structuralEqualityPolicy())
            else -> return Unit
        }
        return result
    }
}
