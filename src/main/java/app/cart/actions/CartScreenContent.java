package app.cart.actions;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import app.screens.ScreenComposablesKt;

import cart.CartItemDetails;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CartScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Bit masks from the caller, passed straight through to the inner composable.
     */
    public final int $$default;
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
    public final PaymentMethod $paymentMethod;
    public final kotlin.jvm.functions.Function1 $saveGooglePayComponent;
    public final CartItemDetails $shoppingCart;
    public final float $startSpacing;

    /**
     * Argument order differs from the ShoppingCartContent call below, where the handlers are
     * reordered by name; keep the two mappings aligned when adding parameters.
     */
    public CartScreenContent(CartItemDetails cartItemDetails, float f, float f2, float f3, com.adyen.checkout.googlepay.GooglePayConfiguration googlePayConfig, PaymentMethod paymentMethod, String cartTermsUrl, String cartPrivacyUrl, kotlin.jvm.functions.Function1 clickHandler3, kotlin.jvm.functions.Function2 composableLambda2, kotlin.jvm.functions.Function0 contextHolder, kotlin.jvm.functions.Function1 clickHandler4, kotlin.jvm.functions.Function0 contextHolder2, int i, int i2) {
        this.$shoppingCart = cartItemDetails;
        this.$startSpacing = f;
        this.$middleSpacing = f2;
        this.$endSpacing = f3;
        this.$googlePayConfig = googlePayConfig;
        this.$paymentMethod = paymentMethod;
        this.$cartTermsUrl = cartTermsUrl;
        this.$cartPrivacyUrl = cartPrivacyUrl;
        this.$onRemoveItem = clickHandler3;
        this.$onChangeItemQuantity = composableLambda2;
        this.$onCheckoutWithCreditCardClick = contextHolder;
        this.$saveGooglePayComponent = clickHandler4;
        this.$onPayWithGooglePayClick = contextHolder2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final float f = this.$startSpacing;
        final float f2 = this.$middleSpacing;
        final float f3 = this.$endSpacing;
        final PaymentMethod paymentMethod = this.$paymentMethod;
        // The second argument is unboxed only to enforce its Integer type; its value is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        CartItemDetails shoppingCart = this.$shoppingCart;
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
        // The changed mask is OR-ed with 1 before forwarding so the inner call sees its own
        // changed-state bits.
        ScreenComposablesKt.ShoppingCartContent(shoppingCart, f, f2, f3, googlePayConfig, paymentMethod, cartTermsUrl, cartPrivacyUrl, onRemoveItem, onChangeItemQuantity, onCheckoutWithCreditCardClick, saveGooglePayComponent, onPayWithGooglePayClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return kotlin.Unit.INSTANCE;
    }
}
