/*
 * Coroutine body that turns one support effect into an Android intent and starts it from the
 * stored context. create keeps the effect so invokeSuspend can branch on its type. A call opens a
 * tel: URI, an email opens a mailto: send screen with address and subject, and terms open the
 * given URL. Nothing suspends.
 */
package app.verification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SupportEffectHandler extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Set only by create and read once by invokeSuspend.
     */
    public Object effect;

    public SupportEffectHandler(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SupportEffectHandler supportEffectHandler = new SupportEffectHandler(this.context, continuation);
        supportEffectHandler.effect = value;
        return supportEffectHandler;
    }

    @Override
    public final Object invoke(Object effectArg, Object continuationArg) {
        return ((SupportEffectHandler) create((SupportEffect) effectArg, (Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SupportEffect supportEffect = (SupportEffect) this.effect;
        if (supportEffect instanceof MakeCallToSupport) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Example: phone "5551234" becomes "tel:5551234". A VIEW action asks a dialer to show
            // the number rather than place the call.
            intent.setData(Uri.parse("tel:" + ((MakeCallToSupport) supportEffect).phone));
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent, and nothing here catches it.
            this.context.startActivity(intent);
        } else if (supportEffect instanceof SendEmailToSupport) {
            Intent intent = new Intent("android.intent.action.SENDTO");
            // The bare mailto: data limits SENDTO to email apps, while the address goes in
            // EXTRA_EMAIL as a one-element array.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{((SendEmailToSupport) supportEffect).email});
            intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.lookup_verification_email_subject));
            this.context.startActivity(intent);
        } else if (supportEffect instanceof OpenTermsAndConds) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(((OpenTermsAndConds) supportEffect).url));
            this.context.startActivity(intent);
        } else {
            // Any SupportEffect subtype not listed above ends here, so a new subtype needs its own
            // branch.
            throw new NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
