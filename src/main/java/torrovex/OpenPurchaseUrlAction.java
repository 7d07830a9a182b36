/*
 * Coroutine body that opens the purchase address of a pass-perk effect in an external app. create
 * builds a fresh instance holding the same context and stores the effect in event. invoke does
 * that and then runs invokeSuspend at once, which never suspends. Only PurchaseEffect is handled,
 * and failures to open the address are logged, not thrown.
 */
package torrovex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import logging.Logger;

public final class OpenPurchaseUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public Object event;

    public OpenPurchaseUrlAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        OpenPurchaseUrlAction openPurchaseUrlAction = new OpenPurchaseUrlAction(this.context, continuation);
        openPurchaseUrlAction.event = value;
        return openPurchaseUrlAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to PassPerkEffect, so any other value fails with
        // ClassCastException before the body runs.
        OpenPurchaseUrlAction openPurchaseUrlAction = (OpenPurchaseUrlAction) create((PassPerkEffect) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openPurchaseUrlAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        PassPerkEffect passPerkEffect = (PassPerkEffect) this.event;
        if (!(passPerkEffect instanceof PurchaseEffect)) {
            // Any other effect subtype reaches this line and throws.
            throw new NoWhenBranchMatchedException();
        }
        PurchaseEffect purchaseEffect = (PurchaseEffect) passPerkEffect;
        try {
            Context context = this.context;
            // ACTION_VIEW with the parsed address lets the system choose the app. Exceptions from
            // starting it, such as no app handling the intent, land in the catch and are logged
            // with their message.
            Intent openURL = new Intent("android.intent.action.VIEW", Uri.parse(purchaseEffect.beldaVexUrl));
            context.startActivity(openURL);
        } catch (Exception e) {
            Logger.INSTANCE.logError(strings.HashUtils.concat("Failed to open web browser... | error: ", e.getMessage(), ""));
        }
        return Unit.INSTANCE;
    }
}
