/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.renvodex.android.te2.maps.fragment

import androidx.lifecycle.ViewModel

class MarketingInfoViewModel : ViewModel()
