/*
 * Coroutine body that starts loading three Lottie animations from raw resources: splash,
 * haunt_splash and winterfest_splash. Lottie's composition factory caches compositions loaded by
 * raw resource, so later requests for the same resource can reuse them. The body runs straight
 * through without suspending.
 */
package app.root;

import android.content.Context;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.router.MainActivity;

public final class SplashPreloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SplashPreloadCoroutine(MainActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create keeps only the activity; the scope argument is dropped.
        return new SplashPreloadCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplashPreloadCoroutine preloadCoroutine = (SplashPreloadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body directly and returns Unit; invokeSuspend never returns the suspension
        // marker.
        preloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The activity is used as a Context only to reach its application context, so the loads
        // are given the application context rather than the activity.
        Context context = activity;
        // The returned LottieTask objects are discarded, so nothing here waits for the loads or
        // sees a failure; each call only starts its load.
        com.airbnb.lottie.LottieCompositionFactory.fromRawRes(context.getApplicationContext(), R.raw.splash);
        com.airbnb.lottie.LottieCompositionFactory.fromRawRes(context.getApplicationContext(), R.raw.haunt_splash);
        com.airbnb.lottie.LottieCompositionFactory.fromRawRes(context.getApplicationContext(), R.raw.winterfest_splash);
        return kotlin.Unit.INSTANCE;
    }
}
