/*
 * Every method forwards to one top-level call function, passing this instance as the first
 * argument so that function can reach its HttpClient and store. Each method returns that
 * function's result unchanged. The Continuation is passed straight through, so a call may return
 * the coroutine suspended marker instead of a value. The provider keeps no other state, so calls
 * do not affect each other.
 */
package app.network2;

import app.api.ApiService;
import app.park.ParkDataStore;

import kotlin.coroutines.Continuation;

import io.ktor.client.HttpClient;

/**
 * ApiService holding an HttpClient dependency and the park data store, both fixed at construction. Its calls are the
 * functions of this folder that take it (the wallet's in WalletCalls.kt). It is also the cart back end (CartCalls.kt),
 * which the checkout view models take as ns.CartRepository, and the cart's card processor method (PaymentCalls.kt,
 * park.signature.resume.PaymentMethodRepository).
 */
public final class DependencyPairProvider implements ApiService, ns.CartRepository, park.signature.resume.PaymentMethodRepository {

    public final HttpClient dependency;
    public final ParkDataStore store;

    /**
     * Both references are stored as given, and every forwarded call reads them through this
     * instance.
     */
    public DependencyPairProvider(HttpClient dependency, ParkDataStore parkDataStore) {
        this.dependency = dependency;
        this.store = parkDataStore;
    }

    @Override
    public Object getAttractions(String uid, String date, Continuation continuation) {
        return AttractionTimesCallKt.attractionTimesCall(this, uid, date, continuation);
    }

    @Override
    public Object getEntitlements(String parkId, Continuation continuation) {
        // The wallet calls, from entitlements through verifyCode, all follow this pattern and pass
        // their arguments on in the same order.
        return WalletCallsKt.entitlementsCall(this, parkId, continuation);
    }

    @Override
    public Object getPimCapacity(String[] entitySpaces, Continuation continuation) {
        return WalletCallsKt.pimCapacityCall(this, entitySpaces, continuation);
    }

    @Override
    public Object addBarcode(String parkId, String barcode, Continuation continuation) {
        return WalletCallsKt.addBarcodeCall(this, parkId, barcode, continuation);
    }

    @Override
    public Object getTicketType(String productId, Continuation continuation) {
        return WalletCallsKt.ticketTypeCall(this, productId, continuation);
    }

    @Override
    public Object getPerks(String parkId, Continuation continuation) {
        return WalletCallsKt.perksCall(this, parkId, continuation);
    }

    @Override
    public Object searchCustomer(String parkId, wallet.SearchEntitlementsRequest request, Continuation continuation) {
        return WalletCallsKt.customerSearchCall(this, parkId, request, continuation);
    }

    @Override
    public Object sendVerificationCode(wallet.LookupVerificationRequest request, Continuation continuation) {
        return WalletCallsKt.sendCodeCall(this, request, continuation);
    }

    @Override
    public Object verifyCode(String code, Continuation continuation) {
        return WalletCallsKt.verifyCodeCall(this, code, continuation);
    }

    @Override
    public Object getRenviDex(Continuation continuation) {
        return RenviDexCallKt.renviDexCall(this, continuation);
    }

    @Override
    public Object getPois(String parkId, Continuation continuation) {
        return PoiCallsKt.poisCall(this, parkId, continuation);
    }

    @Override
    public Object getWaitTimes(String parkId, Continuation continuation) {
        return PoiCallsKt.waitTimesCall(this, parkId, continuation);
    }

    @Override
    public Object getFavorites(String accountId, Continuation continuation) {
        return FavoriteCallsKt.favoritesCall(this, accountId, continuation);
    }

    @Override
    public Object addFavorite(String accountId, String fimsId, Continuation continuation) {
        // addFavorite and deleteFavorite share changeFavoriteCall and differ only in the boolean:
        // true here to add, false below to remove.
        return FavoriteCallsKt.changeFavoriteCall(this, accountId, fimsId, true, continuation);
    }

    @Override
    public Object deleteFavorite(String accountId, String fimsId, Continuation continuation) {
        return FavoriteCallsKt.changeFavoriteCall(this, accountId, fimsId, false, continuation);
    }

    @Override
    public Object loadCart(Continuation continuation) {
        // Takes no cart id; cartCall receives only this provider and the continuation.
        return CartCallsKt.cartCall(this, continuation);
    }

    @Override
    public Object add(String cartId, int version, String productCode, int quantity, java.util.Map custom, Continuation continuation) {
        // Both add and updateQuantity end in cartQuantityCall with the cart id and version; add
        // passes the caller's custom map straight through.
        return CartCallsKt.cartQuantityCall(this, cartId, version, productCode, quantity, custom, continuation);
    }

    @Override
    public Object updateQuantity(String cartId, int version, String productCode, int quantity, Continuation continuation) {
        // Takes the same path as add, but with an empty, immutable custom map, so no custom values
        // are passed.
        return add(cartId, version, productCode, quantity, java.util.Collections.emptyMap(), continuation);
    }

    @Override
    public Object getPaymentMethod(String cartId, Continuation continuation) {
        // This call takes a DependencyPair rather than this provider, so a new pair is built from
        // the same HttpClient and store on every call.
        return PaymentCallsKt.googlePayMethodCall(new DependencyPair(dependency, store), cartId, continuation);
    }
}
