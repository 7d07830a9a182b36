/*
 * Coroutine body run once per support LookupAction. create stores the action in L$0 of a fresh
 * copy bound to the same Context, and invokeSuspend reads it back and hands an Intent to
 * startActivity. A CallSupport becomes a VIEW intent on a tel: URI, so the dialer opens with the
 * number instead of placing the call. A SendEmailToSupport becomes a SENDTO intent on mailto:.
 */
package app.lookup;

import com.cedarfair.dorneypark.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Effect that opens the device dialer or mail app for the lookup's support event (CallSupport, SendEmailToSupport).
 */
public final class ContactSupportEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.content.Context $context;
    /**
     * Holds the action passed to create. It stays null on an instance made directly by the
     * constructor.
     */
    public Object L$0;

    public ContactSupportEffect(android.content.Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ContactSupportEffect contactSupportEffect = new ContactSupportEffect(this.$context, continuation);
        contactSupportEffect.L$0 = obj;
        return contactSupportEffect;
    }

    @Override
    public final Object invoke(Object contact, Object continuation) {
        // The first argument is cast to LookupAction, so any other type fails with
        // ClassCastException before the intent is built.
        return ((ContactSupportEffect) create((LookupAction) contact, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LookupAction direction = (LookupAction) this.L$0;
        if (direction instanceof CallSupport) {
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
            // The phone value is appended as it is. For example, phone "555" gives the URI
            // "tel:555".
            StringBuilder sb = new StringBuilder("tel:");
            sb.append(((CallSupport) direction).phone);
            intent.setData(android.net.Uri.parse(sb.toString()));
            // startActivity throws ActivityNotFoundException when no app handles the intent, and
            // nothing here catches it.
            this.$context.startActivity(intent);
        } else {
            // Only CallSupport and SendEmailToSupport are handled; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(direction instanceof SendEmailToSupport)) {
                throw new NoWhenBranchMatchedException();
            }
            android.content.Intent intent2 = new android.content.Intent("android.intent.action.SENDTO");
            intent2.setData(android.net.Uri.parse("mailto:"));
            // EXTRA_EMAIL takes a String array, so the single support address goes in a
            // one-element array.
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{((SendEmailToSupport) direction).email});
            // The subject is a localized string resource read from the same Context.
            intent2.putExtra("android.intent.extra.SUBJECT", this.$context.getString(R.string.wallet_lookupForm_support_email));
            this.$context.startActivity(intent2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
