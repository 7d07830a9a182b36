package com.renvodex.android.te2.user.util

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Helpers shared by the user module's screens.
 */
object CommonUtil {

    /** Runs the stream's work on the IO scheduler and hands its results to the main thread. */
    @JvmStatic
    fun <T> applyStreamSchedulersToObservable(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
