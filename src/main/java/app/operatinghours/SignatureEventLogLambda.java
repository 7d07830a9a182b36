/*
 * Suspend function of two arguments that logs a signature event and its started flag, read from a
 * Pair of SignatureEntry and Boolean, then returns Unit without suspending.
 */
package app.operatinghours;

import at.i_2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import signature.SignatureEntry;

import kotlin.jvm.functions.Function2;

public final class SignatureEventLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read in invokeSuspend as a Pair; it may be null.
     */
    public Object pair;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance of arity 2, so separate calls never share a pair.
        SignatureEventLogLambda signatureEventLogLambda = new SignatureEventLogLambda(2, continuation);
        signatureEventLogLambda.pair = obj;
        return signatureEventLogLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((SignatureEventLogLambda) create((Pair) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i_2.F(obj);
        Pair eventPair = (Pair) this.pair;
        nh.c_2 logger = eb0.b_2.a;
        logger.i("SignatureEventCacheDateSource");
        // A null pair or null entry prints as null in the message rather than failing.
        SignatureEntry entry = eventPair != null ? (SignatureEntry) eventPair.first : null;
        logger.a("Event: " + (entry != null ? entry.event : null) + " isStarted " + (eventPair != null ? (Boolean) eventPair.second : null));
        return Unit.INSTANCE;
    }

    public SignatureEventLogLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
