package app.root;

import android.content.Context;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.router.MainActivity;

/**
 * This preloads the three splash animations. Its body never suspends, so a run finishes in one
 * pass.
 */
public final class SplashPreloadCoroutine extends o60.i_2 implements v60.n_2 {
    public final MainActivity activity;

    public SplashPreloadCoroutine(MainActivity activity, m60.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new SplashPreloadCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance and runs it to completion right away.
        SplashPreloadCoroutine preloadCoroutine = (SplashPreloadCoroutine) create((l90.e0_2) obj, (m60.e_2) obj2);
        i60.b0_2 unit = i60.b0_2.a;
        preloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        // The application context is passed rather than the activity itself. All three variants
        // are loaded, whichever one is shown later.
        Context context = activity;
        wd.g_2.d(context.getApplicationContext(), R.raw.splash);
        wd.g_2.d(context.getApplicationContext(), R.raw.haunt_splash);
        wd.g_2.d(context.getApplicationContext(), R.raw.winterfest_splash);
        return i60.b0_2.a;
    }
}
