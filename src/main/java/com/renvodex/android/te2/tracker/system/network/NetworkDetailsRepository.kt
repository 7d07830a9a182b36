package com.renvodex.android.te2.tracker.system.network

import android.content.Context

import java.lang.ref.WeakReference

class NetworkDetailsRepository {
    private var mNetworkDetailsLiveDataWeakReference: WeakReference<NetworkDetailsLiveData>? = null

    fun getNetworkDetailsLiveData(context: Context): NetworkDetailsLiveData {
        // Reuses the live data while something else still holds it strongly; otherwise a new one
        // is built with the given context.
        return mNetworkDetailsLiveDataWeakReference?.get() ?: run {
            mNetworkDetailsLiveDataWeakReference = WeakReference(NetworkDetailsLiveData(context))
            // Reads back through the weak reference, so the result is non-null only if the new
            // instance is still reachable at this point.
            mNetworkDetailsLiveDataWeakReference?.get()!!
        }
    }

    companion object {
        val instance: NetworkDetailsRepository by lazy {
            NetworkDetailsRepository()
        }
    }
}
