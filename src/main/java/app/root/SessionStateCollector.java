package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import app.park.Park;

import v1.x3_2;

/**
 * This compares the current and previous park states and clears the activity's session data when
 * they match. It runs once per launch and never suspends.
 */
public final class SessionStateCollector extends o60.i_2 implements v60.n_2 {
    public final MainActivity activity;
    public final x3_2 sessionState;
    public final x3_2 previousSessionState;

    public SessionStateCollector(MainActivity activity, x3_2 sessionState, x3_2 previousSessionState, m60.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.sessionState = sessionState;
        this.previousSessionState = previousSessionState;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        // The copy keeps the same two state holders, so every instance reads the same live values.
        x3_2 currentState = sessionState;
        x3_2 previousState = previousSessionState;
        return new SessionStateCollector(activity, currentState, previousState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionStateCollector collector = (SessionStateCollector) create((l90.e0_2) obj, (m60.e_2) obj2);
        i60.b0_2 unit = i60.b0_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        Park currentSession = (Park) sessionState.getValue();
        // A null current park leaves the session data untouched.
        if (currentSession != null) {
            Park previousSession = (Park) previousSessionState.getValue();
            // The state is read a second time here, so the value compared can differ from the one
            // just checked for null.
            Park latestSession = (Park) sessionState.getValue();
            // This is a reference comparison, not equals. Two equal but distinct Park objects do
            // not clear the data.
            if (previousSession == latestSession) {
                activity.sessionStateData.j(null);
            }
        }
        return i60.b0_2.a;
    }
}
