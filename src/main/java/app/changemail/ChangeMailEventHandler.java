/*
 * Packs twenty small one-argument callbacks into one Function1, and the integer type fixed at
 * construction picks which one runs. Most cases only null-check their argument and return Unit.
 * Cases 5 and 13 turn an epoch-millisecond Long into a DateUtils.difference result against the
 * current time. Cases 18 and 19 narrow a ContextElement to a more specific type or null, and any
 * other type returns its argument unchanged.
 */
package app.changemail;

import app.addpass.AddPassAction;

import app.lookup.PaymentSubmitter;

import app.notfound.coroutines.CoroutineEvent;

import search.SearchLink;

import app.ticketdetail.state.TicketDetailEvent;

import app.ui.compose2.AccountStateFlow;

import app.ui.compose2.JobContextElement;

import kotlin.jvm.internal.Intrinsics;

import dates.DateUtils;

import kotlin.Unit;

import java.util.Date;

import coroutines.ContextElement;

import torrovex.BeldaVexEvent;

import screens.ScreenEvent;

import kotlin.jvm.functions.Function1;

public final class ChangeMailEventHandler implements Function1 {

    /**
     * Selects the branch of invoke; values outside 0 to 19 make invoke an identity function.
     */
    public final int type;

    public ChangeMailEventHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        // Starts as null and is assigned only in case 18, so the fallback return in case 19 also
        // yields null.
        AccountStateFlow accountStateFlow = null;
        switch (i) {
            // In the null-check cases a null argument passes the cast and then throws from
            // checkNotNullParameter, while an argument of another type throws ClassCastException
            // before the check runs.
            case 0:
                  Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 1:
                  Intrinsics.checkNotNullParameter((SearchLink) obj, "it");
                return unit;
            case 2:
                  Intrinsics.checkNotNullParameter((ScreenEvent) obj, "it");
                return unit;
            case 3:
                  Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 4:
                  Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 5:
                // Unboxing throws NullPointerException on a null argument; the Long is read as
                // milliseconds since the epoch for java.util.Date.
                long millis = ((Long) obj).longValue();
                Date today = new Date();
                  Date date = new Date(millis);
                  // Passes now first and the given instant second, and the return value replaces
                  // Unit as the callback's result; case 13 repeats this exactly.
                  return DateUtils.difference(today, date);
            case 6:
                  Intrinsics.checkNotNullParameter((AddPassAction) obj, "it");
                return unit;
            case 7:
                  Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 8:
                  Intrinsics.checkNotNullParameter((TicketDetailEvent) obj, "it");
                return unit;
            case 9:
                  Intrinsics.checkNotNullParameter((TicketDetailEvent) obj, "it");
                return unit;
            case 10:
                  Intrinsics.checkNotNullParameter((CoroutineEvent) obj, "it");
                return unit;
            case 11:
                  Intrinsics.checkNotNullParameter((CoroutineEvent) obj, "it");
                return unit;
            case 12:
                  Intrinsics.checkNotNullParameter((PaymentSubmitter) obj, "it");
                return unit;
            case 13:
                long millis2 = ((Long) obj).longValue();
                Date today2 = new Date();
                Date date2 = new Date(millis2);
                  return DateUtils.difference(today2, date2);
            case 14:
                  Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 15:
                  Intrinsics.checkNotNullParameter((BeldaVexEvent) obj, "it");
                return unit;
            case 16:
                  Intrinsics.checkNotNullParameter((BeldaVexEvent) obj, "it");
                return unit;
            case 17:
                  Intrinsics.checkNotNullParameter((BeldaVexEvent) obj, "it");
                return unit;
            case 18:
                ContextElement context = (ContextElement) obj;
                // Returns the element itself when it is an AccountStateFlow, otherwise null; an
                // element of another type is not an error.
                if (context instanceof AccountStateFlow) {
                    accountStateFlow = (AccountStateFlow) context;
                }
                return accountStateFlow;
            case 19:
                  ContextElement context2 = (ContextElement) obj;
                  // Same narrowing for JobContextElement; the null fallback comes from
                  // accountStateFlow, which this branch never assigns.
                  if (context2 instanceof JobContextElement) {
                    return (JobContextElement) context2;
                  }
                  return accountStateFlow;
            default:
                return obj;
        }
    }
}
