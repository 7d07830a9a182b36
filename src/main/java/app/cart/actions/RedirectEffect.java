package app.cart.actions;

import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel;

import i60.b0_2;

// Forwards a pending redirect URL to the view model.
public final class RedirectEffect extends o60.i_2 implements v60.n_2 {
    public final ShoppingCartViewModel $model;
    public final String $redirectUrl;

    public RedirectEffect(ShoppingCartViewModel shoppingCartViewModel, String str, m60.e_2 continuation) {
        super(2, continuation);
        this.$redirectUrl = str;
        this.$model = shoppingCartViewModel;
    }

    /**
     * Builds a fresh effect per continuation; the URL and model are carried over unchanged.
     */
    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        String str = this.$redirectUrl;
        return new RedirectEffect(this.$model, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedirectEffect) create((l90.e0_2) obj, (m60.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure from an earlier step, before any redirect is sent.
        at.i_2.F(obj);
        String str = this.$redirectUrl;
        // A null URL means no redirect is pending, so no intent is sent; the effect completes
        // immediately without suspending.
        if (str != null) {
            this.$model.actionHandler.invoke(new OnRedirect(str));
        }
        return b0_2.a;
    }
}
