/*
 * Coroutine body that, when a redirect URL is present, wraps it in an OnRedirect intent and sends
 * it to the cart view model's action handler; with a null URL it does nothing. It never suspends,
 * so each run finishes within its first invokeSuspend call.
 */
package app.cart.actions;

import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel;

import kotlin.Unit;

// Forwards a pending redirect URL to the view model.
public final class RedirectEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ShoppingCartViewModel $model;
    public final String $redirectUrl;

    public RedirectEffect(ShoppingCartViewModel shoppingCartViewModel, String redirectUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$redirectUrl = redirectUrl;
        this.$model = shoppingCartViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String redirectUrl = this.$redirectUrl;
        return new RedirectEffect(this.$model, redirectUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedirectEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure result, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        String redirectUrl = this.$redirectUrl;
        if (redirectUrl != null) {
            this.$model.actionHandler.invoke(new OnRedirect(redirectUrl));
        }
        return kotlin.Unit.INSTANCE;
    }
}
