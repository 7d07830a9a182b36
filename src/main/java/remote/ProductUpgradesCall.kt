package remote

import app.network.result.ApiResult
import catalog.UpgradeResponse

/** The product-upgrades request of one account, as ApiCallHelper runs it. */
class ProductUpgradesCall(private val repository: ProductUpgradeRepository, private val accountId: String) :
    suspend () -> ApiResult<UpgradeResponse> {
    override suspend fun invoke() = repository.getProductUpgrades(accountId)
}
