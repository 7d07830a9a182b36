/*
 * Exposes network details as LiveData by registering a connectivity broadcast receiver while it
 * has active observers and unregistering it when none remain.
 */
package com.renvodex.android.te2.tracker.system.network

import android.content.Context
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData

class NetworkDetailsLiveData(private val mContext: Context) : MutableLiveData<NetworkDetails>() {
    private var networkStateReceiver: NetworkStateReceiver? = null

    override fun onActive() {
        super.onActive()
        // Each activation builds a fresh receiver and hands it this LiveData.
        networkStateReceiver = NetworkStateReceiver(this)
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        mContext.registerReceiver(networkStateReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        // LiveData calls onInactive only after onActive, so the receiver registered there is set
        // here.
        mContext.unregisterReceiver(networkStateReceiver)
    }
}
