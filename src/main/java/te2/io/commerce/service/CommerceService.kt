/*
 * Declares the Retrofit HTTP API for menus, payment keys, order windows, order history, discounts
 * and the order steps of create, update, submit and check-in. Most methods return a Deferred
 * Response for the caller to await, while the order-window call is a suspend function that returns
 * the Response directly. Because results are wrapped in Response, HTTP errors come back as
 * unsuccessful responses instead of exceptions. All methods except the publishable-key and
 * order-window calls send an Accept-Language header.
 */
package te2.io.commerce.service

import com.renvodex.te2.core.api.commerce.ApiPublishableKey

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import te2.io.commerce.foodandbeverage.rest.ApiCheckinOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiMenuDetails
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderWindowResponse
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse

interface CommerceService {
  /**
   * The place segment joins both ids, so venue 12 and place 7 give places/poi:12.7; Retrofit
   * rejects a null path value.
   */
  @GET("/v2/collections/menus/{menuId}/places/poi:{venueId}.{placeId}")
  @Headers(
    "Content-Type: application/json"
  )
  fun getMenuByMenuIdAndPlaceIdAsync(
    @Path("venueId") venueId: String?,
    @Path("placeId") placeId: String?,
    @Path("menuId") menuId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiMenuDetails>>

  @GET("/v2/payments/key/venue:{venueId}")
  @Headers(
    "Content-Type: application/json"
  )
  fun getPublishableKeyAsync(
    @Path("venueId") venueId: String?
  ): Deferred<Response<ApiPublishableKey>>

  @GET("/v2/orders/places/poi:{venueId}.{placeId}/status")
  @Headers(
    "Content-Type: application/json"
  )
  suspend fun getOrderWindowByPlaceIdAsync(
    @Path("venueId") venueId: String?,
    @Path("placeId") placeId: String?
  ): Response<ApiOrderWindowResponse>

  @GET("/v2/orders/history")
  @Headers(
    "Content-Type: application/json"
  )
  /**
   * Kotlin callers that omit orderStatus send ALL, while passing null drops the query parameter
   * entirely.
   */
  fun getOrderHistory(
    @Query("orderStatus") orderStatus: String? = "ALL",
    @Header("Accept-Language") language: String
  ): Deferred<Response<List<ApiCreateOrderResponse>>>

  @GET("/v2/discounts/{barcode}")
  @Headers(
    "Content-Type: application/json"
  )
  /**
   * orderId is a query parameter, so a null value leaves it out of the URL.
   */
  fun getOrderDiscounts(
    @Path("barcode") barcode: String?,
    @Query("orderId") orderId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiOrderDiscountResponse>>

  @POST("/v2/orders")
  @Headers("Content-Type: application/json")
  fun createOrderAsync(
    @Body order: ApiCreateOrder?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiCreateOrderResponse>>

  /**
   * Replaces the order at the given id and returns the same response type as creation.
   */
  @PUT("/v2/orders/{orderId}")
  @Headers("Content-Type: application/json")
  fun updateOrder(
    @Body order: ApiCreateOrder?,
    @Path("orderId") orderId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiCreateOrderResponse>>

  @POST("/v2/orders/{orderId}/submit")
  @Headers("Content-Type: application/json")
  fun submitOrderAsync(
    @Body submittedOrder: ApiSubmitAndCheckin?,
    @Path("orderId") orderId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiSubmitAndCheckinResponse>>

  /**
   * Does both steps in one request and returns the same response type as the separate submit and
   * checkin calls.
   */
  @POST("/v2/orders/{orderId}/submitAndCheckin")
  @Headers("Content-Type: application/json")
  fun submitAndCheckInOrderAsync(
    @Body submittedOrder: ApiSubmitAndCheckin?,
    @Path("orderId") orderId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiSubmitAndCheckinResponse>>

  @POST("/v2/orders/{orderId}/checkin")
  @Headers("Content-Type: application/json")
  fun checkinOrderAsync(
    @Body checkinOrder: ApiCheckinOrder?,
    @Path("orderId") orderId: String?,
    @Header("Accept-Language") language: String
  ): Deferred<Response<ApiSubmitAndCheckinResponse>>
}
