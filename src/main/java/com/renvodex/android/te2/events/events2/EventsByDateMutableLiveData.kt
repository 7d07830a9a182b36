package com.renvodex.android.te2.events.events2

import androidx.lifecycle.MutableLiveData

/**
 * Build a container for a MutableLiveData containing a nullable list of CompleteEvent items for a specific date
 *
 */
internal class EventsByDateMutableLiveData: MutableLiveData<List<CompleteEvent>?>()
