/*
 * Holds every argument of the shopping-cart screen so the screen can be drawn again later. invoke
 * receives a Compose Composer plus an Integer it ignores, and null-checks the reference fields. It
 * then forwards all thirteen stored values to ScreenComposablesKt.ShoppingCartContent, together
 * with the composer and two flag masks. The fields never change after construction, so each invoke
 * call redraws from the same snapshot of data and callbacks.
 */
package app.cart.actions;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import app.screens.ScreenComposablesKt;

import cart.CartItemDetails;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Function2 so Compose can call it with (Composer, Integer); invoke has a single exit
 * that returns Unit.
 */
public final class CartScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Mask handed to ShoppingCartContent as its last argument after updateChangedFlags; it is
     * never altered in this class.
     */
    public final int $$default;
    /**
     * Changed mask captured from the original call; invoke ORs in bit 0 before forwarding it.
     */
    public final int $$changed;
    public final String $cartPrivacyUrl;
    public final String $cartTermsUrl;
    public final float $endSpacing;
    public final com.adyen.checkout.googlepay.GooglePayConfiguration $googlePayConfig;
    public final float $middleSpacing;
    public final kotlin.jvm.functions.Function2 $onChangeItemQuantity;
    public final kotlin.jvm.functions.Function0 $onCheckoutWithCreditCardClick;
    public final kotlin.jvm.functions.Function0 $onPayWithGooglePayClick;
    public final kotlin.jvm.functions.Function1 $onRemoveItem;
    /**
     * Unlike the other object fields this one is not null-checked in invoke, so it reaches
     * ShoppingCartContent as is, null included.
     */
    public final PaymentMethod $paymentMethod;
    public final kotlin.jvm.functions.Function1 $saveGooglePayComponent;
    public final CartItemDetails $shoppingCart;
    public final float $startSpacing;

    /**
     * Stores the values without checking them; a null reference only fails when invoke runs its
     * checks, so a bad value surfaces at redraw time rather than here.
     */
    public CartScreenContent(CartItemDetails shoppingCart, float startSpacing, float middleSpacing, float endSpacing, com.adyen.checkout.googlepay.GooglePayConfiguration googlePayConfig, PaymentMethod paymentMethod, String cartTermsUrl, String cartPrivacyUrl, kotlin.jvm.functions.Function1 onRemoveItem, kotlin.jvm.functions.Function2 onChangeItemQuantity, kotlin.jvm.functions.Function0 onCheckoutWithCreditCardClick, kotlin.jvm.functions.Function1 saveGooglePayComponent, kotlin.jvm.functions.Function0 onPayWithGooglePayClick, int changed, int defaultMask) {
        this.$shoppingCart = shoppingCart;
        this.$startSpacing = startSpacing;
        this.$middleSpacing = middleSpacing;
        this.$endSpacing = endSpacing;
        this.$googlePayConfig = googlePayConfig;
        this.$paymentMethod = paymentMethod;
        this.$cartTermsUrl = cartTermsUrl;
        this.$cartPrivacyUrl = cartPrivacyUrl;
        this.$onRemoveItem = onRemoveItem;
        this.$onChangeItemQuantity = onChangeItemQuantity;
        this.$onCheckoutWithCreditCardClick = onCheckoutWithCreditCardClick;
        this.$saveGooglePayComponent = saveGooglePayComponent;
        this.$onPayWithGooglePayClick = onPayWithGooglePayClick;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The spacings and the payment method are copied first; these are the values forwarded
        // without a null check.
        final float startSpacing = this.$startSpacing;
        final float middleSpacing = this.$middleSpacing;
        final float endSpacing = this.$endSpacing;
        final PaymentMethod paymentMethod = this.$paymentMethod;
        // The Integer second argument is cast, unboxed and discarded, so anything other than a
        // non-null Integer still fails here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        CartItemDetails shoppingCart = this.$shoppingCart;
        // Each reference field is checked before ShoppingCartContent runs, so a null fails with
        // that field's name before any UI is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingCart, "$shoppingCart");
        com.adyen.checkout.googlepay.GooglePayConfiguration googlePayConfig = this.$googlePayConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googlePayConfig, "$googlePayConfig");
        String cartTermsUrl = this.$cartTermsUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartTermsUrl, "$cartTermsUrl");
        String cartPrivacyUrl = this.$cartPrivacyUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartPrivacyUrl, "$cartPrivacyUrl");
        kotlin.jvm.functions.Function1 onRemoveItem = this.$onRemoveItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRemoveItem, "$onRemoveItem");
        kotlin.jvm.functions.Function2 onChangeItemQuantity = this.$onChangeItemQuantity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeItemQuantity, "$onChangeItemQuantity");
        kotlin.jvm.functions.Function0 onCheckoutWithCreditCardClick = this.$onCheckoutWithCreditCardClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCheckoutWithCreditCardClick, "$onCheckoutWithCreditCardClick");
        kotlin.jvm.functions.Function1 saveGooglePayComponent = this.$saveGooglePayComponent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveGooglePayComponent, "$saveGooglePayComponent");
        kotlin.jvm.functions.Function0 onPayWithGooglePayClick = this.$onPayWithGooglePayClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPayWithGooglePayClick, "$onPayWithGooglePayClick");
        // ORing 1 into the changed mask sets the bit Compose reads as a forced recomposition, so
        // the content is redrawn even when no argument changed; updateChangedFlags is applied to
        // both masks before they are passed on.
        ScreenComposablesKt.ShoppingCartContent(shoppingCart, startSpacing, middleSpacing, endSpacing, googlePayConfig, paymentMethod, cartTermsUrl, cartPrivacyUrl, onRemoveItem, onChangeItemQuantity, onCheckoutWithCreditCardClick, saveGooglePayComponent, onPayWithGooglePayClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return kotlin.Unit.INSTANCE;
    }
}
