/*
 * Holds app-level objects in a process-wide singleton; init must run before application or
 * baseModuleConfig is read, or lateinit access throws.
 */
package com.renvodex.te2.core

import android.app.Application
import com.renvodex.te2.core.network.BaseModuleConfig

object CoreModule {
    lateinit var application: Application
    lateinit var baseModuleConfig: BaseModuleConfig
    var isFoodAndBeverageEnabled = false

    //app level dependencies
    fun init(application: Application, baseModuleConfig: BaseModuleConfig) {
        this.application = application
        this.baseModuleConfig = baseModuleConfig
    }
}
