/*
 * Turns a ContactIntentAction into an Android activity launch, run as a two-argument suspend
 * lambda whose first argument is the action. MakeCall opens a tel: URI with ACTION_VIEW. SendEmail
 * opens either a mail composer addressed to the given string or a view of the same string,
 * carrying any extra key/value pairs. Any other action type throws NoWhenBranchMatchedException.
 */
package app.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import validation.EmailRules;

public final class ContactIntentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object action;

    public final Context context;

    public ContactIntentLauncher(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a fresh instance bound to the same context, so the action stored on one
        // launch is not seen by another.
        ContactIntentLauncher contactIntentLauncher = new ContactIntentLauncher(this.context, continuation);
        contactIntentLauncher.action = value;
        return contactIntentLauncher;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ContactIntentLauncher contactIntentLauncher = (ContactIntentLauncher) create((ContactIntentAction) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running invokeSuspend directly completes the launch before
        // invoke returns Unit.
        contactIntentLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure rather than a value.
        ResultKt.throwOnFailure(result);
        ContactIntentAction contactIntentAction = (ContactIntentAction) this.action;
        boolean isCall = contactIntentAction instanceof MakeCall;
        Context context = this.context;
        if (isCall) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("tel:" + ((MakeCall) contactIntentAction).phone));
            context.startActivity(intent);
        } else {
            if (!(contactIntentAction instanceof SendEmail)) {
                throw new NoWhenBranchMatchedException();
            }
            SendEmail sendEmail = (SendEmail) contactIntentAction;
            Intent intent2;
            // an e-mail address opens a mail app, anything else is opened as a link
            if (EmailRules.INSTANCE.isValid(sendEmail.email)) {
                intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse("mailto:"));
                // SENDTO with a bare mailto: URI leaves the recipient to EXTRA_EMAIL, which takes
                // a String array even for one address.
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{sendEmail.email});
            } else {
                intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(sendEmail.email));
            }
            // Extras apply in both branches. Each pair's first element is the key and its second
            // is the value, and both must be Strings or the casts fail.
            Iterator it = sendEmail.extras.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                intent2.putExtra((String) pair.getFirst(), (String) pair.getSecond());
            }
            context.startActivity(intent2);
        }
        return Unit.INSTANCE;
    }
}
