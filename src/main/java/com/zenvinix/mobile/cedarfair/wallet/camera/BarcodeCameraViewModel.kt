package com.zenvinix.mobile.cedarfair.wallet.camera

import app.flow4.BaseViewModel
import navigation.NavigationDispatcher

/**
 * ViewModel for the wallet camera screen.
 *
 * @param navigationDispatcher The navigation dispatcher used to move between
 * screens in the app.
 */

class BarcodeCameraViewModel internal constructor(
    @JvmField val navigationDispatcher: NavigationDispatcher
) : BaseViewModel<Unit, Unit>(Unit)
