package app.cart.actions;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import app.screens.ScreenComposablesKt;

import cart.CartItemDetails;

import i60.b0_2;

import app.wallet.ui.d0_2;

public final class CartScreenContent implements v60.n_2 {
    /**
     * Bit masks from the caller, passed straight through to the inner composable.
     */
    public final int $$default;
    public final int $$changed;
    public final String $cartPrivacyUrl;
    public final String $cartTermsUrl;
    public final float $endSpacing;
    public final td.d_2 $googlePayConfig;
    public final float $middleSpacing;
    public final v60.n_2 $onChangeItemQuantity;
    public final v60.a_2 $onCheckoutWithCreditCardClick;
    public final v60.a_2 $onPayWithGooglePayClick;
    public final v60.k_2 $onRemoveItem;
    public final PaymentMethod $paymentMethod;
    public final v60.k_2 $saveGooglePayComponent;
    public final CartItemDetails $shoppingCart;
    public final float $startSpacing;

    /**
     * Argument order differs from the ShoppingCartContent call below, where the handlers are
     * reordered by name; keep the two mappings aligned when adding parameters.
     */
    public CartScreenContent(CartItemDetails cartItemDetails, float f, float f2, float f3, td.d_2 googlePayConfig, PaymentMethod paymentMethod, String cartTermsUrl, String cartPrivacyUrl, v60.k_2 clickHandler3, v60.n_2 composableLambda2, v60.a_2 contextHolder, v60.k_2 clickHandler4, v60.a_2 contextHolder2, int i, int i2) {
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
        v1.n_2 composer = (v1.n_2) obj;
        ((Integer) obj2).intValue();
        CartItemDetails shoppingCart = this.$shoppingCart;
        d0_2.m(shoppingCart, "$shoppingCart");
        td.d_2 googlePayConfig = this.$googlePayConfig;
        d0_2.m(googlePayConfig, "$googlePayConfig");
        String cartTermsUrl = this.$cartTermsUrl;
        d0_2.m(cartTermsUrl, "$cartTermsUrl");
        String cartPrivacyUrl = this.$cartPrivacyUrl;
        d0_2.m(cartPrivacyUrl, "$cartPrivacyUrl");
        v60.k_2 onRemoveItem = this.$onRemoveItem;
        d0_2.m(onRemoveItem, "$onRemoveItem");
        v60.n_2 onChangeItemQuantity = this.$onChangeItemQuantity;
        d0_2.m(onChangeItemQuantity, "$onChangeItemQuantity");
        v60.a_2 onCheckoutWithCreditCardClick = this.$onCheckoutWithCreditCardClick;
        d0_2.m(onCheckoutWithCreditCardClick, "$onCheckoutWithCreditCardClick");
        v60.k_2 saveGooglePayComponent = this.$saveGooglePayComponent;
        d0_2.m(saveGooglePayComponent, "$saveGooglePayComponent");
        v60.a_2 onPayWithGooglePayClick = this.$onPayWithGooglePayClick;
        d0_2.m(onPayWithGooglePayClick, "$onPayWithGooglePayClick");
        // The changed mask is OR-ed with 1 before forwarding so the inner call sees its own
        // changed-state bits.
        ScreenComposablesKt.ShoppingCartContent(shoppingCart, f, f2, f3, googlePayConfig, paymentMethod, cartTermsUrl, cartPrivacyUrl, onRemoveItem, onChangeItemQuantity, onCheckoutWithCreditCardClick, saveGooglePayComponent, onPayWithGooglePayClick, composer, v1.s_2.r(this.$$changed | 1), v1.s_2.r(this.$$default));
        return b0_2.a;
    }
}
