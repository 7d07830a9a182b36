package perks

import app.api.ApiService
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.park.ParkDataStore
import app.tickets2.PerksInfo
import app.tickets2.PerksStatus
import cacheexpiry.CacheExpiryProvider
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import java.util.Date
import kotlinx.coroutines.flow.first
import repository.WalletRepository

/**
 * The pass perks' source (used by ZalveRixViewModel and the perks tab's
 * PassPerksLambda): the perks of the season passes added in the chosen park, from the back end (`wallet/perks`), as
 * [PerksInfo] reads them: the valid ones, the redeemed ones (used), the expired ones, and the passes' holders by pass.
 */
class PerkRepository(
    private val walletRepository: WalletRepository,
    private val api: ApiService,
    private val parkStore: ParkDataStore,
) {
    /** Fetched on each call; [expiry] is the callers' cache setting, which nothing here keeps perks under. */
    suspend fun loadPerks(expiry: CacheExpiryProvider): PerksInfo {
        val passes = walletRepository.fetchEntitlements().filter { it.isBeldaVex }
        val parkId = requireNotNull(parkStore.config.first()) { "Failed requirement." }
        val perks = when (val result = api.getPerks(parkId)) {
            is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.GetEntitlements.value, result.code ?: 0, result.error ?: "")
            is SuccessResult -> result.data
        }
        val now = Date()
        val (redeemed, open) = perks.partition { it.redeemedIn != null || it.status == PerksStatus.Used }
        val (expired, valid) = open.partition { it.expiresIn?.before(now) == true || it.status == PerksStatus.Invalid }
        return PerksInfo(valid, redeemed, expired, passes.map { it.globalBarcodeId to it.customer })
    }
}
