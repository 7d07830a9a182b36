package com.renvodex.android.te2.tracker.system.network

import android.content.Context

import java.lang.ref.WeakReference

class NetworkDetailsRepository {
    private var mNetworkDetailsLiveDataWeakReference: WeakReference<NetworkDetailsLiveData>? = null

    fun getNetworkDetailsLiveData(context: Context): NetworkDetailsLiveData {
        // Reuses the live data while something else still holds it strongly; otherwise a new one
        // is built with the given context.
        return mNetworkDetailsLiveDataWeakReference?.get() ?: run {
            val liveData = NetworkDetailsLiveData(context)
            mNetworkDetailsLiveDataWeakReference = WeakReference(liveData)
            // Returns the new instance through a strong local reference, so the result is never
            // null.
            liveData
        }
    }

    companion object {
        val instance: NetworkDetailsRepository by lazy {
            NetworkDetailsRepository()
        }
    }
}
