/*
 * Wraps a Retrofit CommerceService for food-and-beverage commerce calls: menus, order create,
 * update, submit and check-in, history, discounts, order windows and publishable keys. Two lazily
 * built Retrofit instances share the base URL, the auth authenticator and interceptor, and a Moshi
 * converter with RFC 3339 dates; the second adds a 30-second call timeout and serves only
 * check-in. Most methods pass the constructor's language along with their own arguments and return
 * the raw Response without checking its status. Some methods run the whole call on Dispatchers.IO,
 * while others only resolve the lazy service on Dispatchers.Default and await in the caller's
 * context.
 */
package te2.io.commerce.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.Te2Authenticator
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import te2.io.commerce.CommerceModule
import te2.io.commerce.foodandbeverage.rest.ApiCheckinOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiMenuDetails
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderWindowResponse
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse

class CommerceRetrofitClient(
    baseUrl: String,
    val venueId: String,
    val language: String
) {

    /**
     * Built on first access, so the auth manager from CommerceModule must be ready before the
     * first request. OkHttp calls the authenticator only when a response demands authentication,
     * while the interceptor runs on every request.
     */
    private val commerceService by lazy {
        val clientBuilder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        clientBuilder.authenticator(Te2Authenticator(CommerceModule.authManager))
        clientBuilder.addInterceptor(AuthInterceptor(CommerceModule.authManager))
        // nullSafe lets JSON null dates decode to null instead of reaching the RFC 3339 parser.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(clientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(CommerceService::class.java)
    }

    /**
     * Same setup as commerceService except for callTimeout, which caps the whole call (connect,
     * write, read) at 30 seconds. Only checkinOrder uses this instance.
     */
    private val commerceCheckinService by lazy {
        val clientBuilder =
            SharedOkHttpClient.getNewOkHttpClientBuilder().callTimeout(30, TimeUnit.SECONDS)
        clientBuilder.authenticator(Te2Authenticator(CommerceModule.authManager))
        clientBuilder.addInterceptor(AuthInterceptor(CommerceModule.authManager))
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(clientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(CommerceService::class.java)
    }

    suspend fun getMenuByMenuIdAndPlaceId(
        venueId: String?,
        placeId: String?,
        menuId: String?
    ): Response<ApiMenuDetails> {
        // The lazy initialisation and the awaited request both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            commerceService.getMenuByMenuIdAndPlaceIdAsync(
                venueId,
                placeId,
                menuId,
                language
            ).await()
        }
    }

    suspend fun createOrder(order: ApiCreateOrder?): Response<ApiCreateOrderResponse> {
        return withContext(Dispatchers.IO) {
            commerceService.createOrderAsync(order, language).await()
        }
    }

    suspend fun updateOrder(
        order: ApiCreateOrder?,
        orderId: String?
    ): Response<ApiCreateOrderResponse> {
        return withContext(Dispatchers.IO) {
            // Unlike the other order calls, the service method here carries no Async suffix, but
            // it still yields a deferred that is awaited.
            commerceService.updateOrder(order, orderId, language).await()
        }
    }

    suspend fun submitAndCheckinOrder(
        submittedOrder: ApiSubmitAndCheckin?,
        orderId: String?
    ): Response<ApiSubmitAndCheckinResponse> {
        // The lazy service is resolved off the caller's thread; the request is awaited in the caller's context.
        val service = withContext(Dispatchers.Default) { commerceService }
        return service.submitAndCheckInOrderAsync(submittedOrder, orderId, language).await()
    }

    /**
     * Only venueId reaches the service, and no language is sent with this request.
     */
    suspend fun getPublishableKey(venueId: String?, placeId: String?): Response<ApiPublishableKey> {
        val service = withContext(Dispatchers.Default) { commerceService }
        return service.getPublishableKeyAsync(
            venueId = venueId,
        ).await()
    }

    suspend fun submitOrder(
        submittedOrder: ApiSubmitAndCheckin?,
        orderId: String?
    ): Response<ApiSubmitAndCheckinResponse> {
        val service = withContext(Dispatchers.Default) { commerceService }
        return service.submitOrderAsync(submittedOrder, orderId, language).await()
    }

    suspend fun checkinOrder(
        order: ApiCheckinOrder?,
        orderId: String?
    ): Response<ApiSubmitAndCheckinResponse> {
        // Check-in goes through the instance with the 30-second call timeout, so a stalled
        // check-in fails instead of hanging.
        val service = withContext(Dispatchers.Default) { commerceCheckinService }
        return service.checkinOrderAsync(order, orderId, language).await()
    }

    /**
     * The default "ALL" applies only when the argument is omitted; an explicit null is passed to
     * the service as null.
     */
    suspend fun getOrderHistory(orderStatus: String? = "ALL"): Response<List<ApiCreateOrderResponse>> {
        val service = withContext(Dispatchers.Default) { commerceService }
        return service.getOrderHistory(orderStatus, language).await()
    }

    suspend fun getOrderDiscounts(
        barcode: String?,
        orderId: String?
    ): Response<ApiOrderDiscountResponse> {
        // barcode and orderId are forwarded unchanged, nulls included, together with the client's
        // language.
        val service = withContext(Dispatchers.Default) { commerceService }
        return service.getOrderDiscounts(barcode, orderId, language).await()
    }

    suspend fun getOrderWindowByPlaceId(
        venueId: String?,
        placeId: String?
    ): Response<ApiOrderWindowResponse> {
        // The service result is returned directly from the IO context with no await, and no
        // language is sent.
        return withContext(Dispatchers.IO) {
            commerceService.getOrderWindowByPlaceIdAsync(
                venueId,
                placeId,
            )
        }
    }
}
