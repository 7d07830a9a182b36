package app.venue3

import app.offers.OfferResult
import repository.WalletRepository
import app.remoteconfig.RemoteConfigRepository
import app.continuation2.RenviDexRepository
import timber.log.Timber
import location.LocationListener
import app.productlist.Product
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.flow.combine

/**
 * Find capacity information about a given venue.
 */
class CapacityRepositoryImpl(
    private val wallet: RemoteConfigRepository,
    private val renviDexRepository: RenviDexRepository,
    private val walletRepository: WalletRepository,
    private val cfLocationListener: LocationListener,
) {

    /**
     * Loads and logs the capacity information of the given [venue]. Returns null when the
     * venue has no variant id.
     */
    @Throws(CedarFairException.NetworkException::class)
    suspend fun loadCapacityInfo(venue: Product): OfferResult? {
        // Example: a venue named "Blue Lake Park" gives the product name "blue-lake-park".
        val productName = venue.name.lowercase().split(" ").joinToString("-")
        // Returns null, with nothing logged, when the venue has no variant.
        val variantSku = venue.variant()?.sku ?: return null
        // Only the first capacity returned for the SKU is used; first throws if the result is
        // empty.
        val categoryCapacity = walletRepository.fetchPimCapacities(arrayOf(variantSku)).first()
        // The tag is set again before each log call, so every line goes out under CAPACITY_INFO
        // whatever tag other code has set in between.
        Timber.tag("CAPACITY_INFO")
        Timber.d("productName: $productName")
        Timber.tag("CAPACITY_INFO")
        Timber.d("variantId: $variantSku")
        Timber.tag("CAPACITY_INFO")
        Timber.d("isUnlimitedCapacity: ${categoryCapacity.isUnlimited}")
        categoryCapacity.dailyCapacities?.forEach {
            Timber.tag("CAPACITY_INFO")
            Timber.d("dateCapacity=$it")
        }
        return categoryCapacity
    }

    /**
     * Observes the status of the given [venue], combined with the location updates.
     */
    suspend fun renviDexFlow(
        venue: Product,
    ) = combine(
        renviDexRepository.observeRenviDex(venue.fimsId),
        cfLocationListener.location,
        transform = { renviDex, _ ->
            renviDex
        }
    )

}
