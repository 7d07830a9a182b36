/*
 * Injects a data provider and listener into each InfoModuleActivity as the application creates it,
 * by registering one shared instance as an activity lifecycle callback. One of the getInstance
 * overloads that take an Application must run first: it builds the instance and registers it once,
 * while the no-argument overload only returns it. The bridge behind dataBridge is stored in the
 * companion, so it is shared no matter which instance sets it.
 */
package com.renvodex.android.te2.infos

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.infos.dataprovider.InfoModuleConfig
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.openinghours.ParkHoursData

/**
 * Singleton that hands the data provider and module listener to every [InfoModuleActivity]
 * as it is created.
 */
class InfoModule : Application.ActivityLifecycleCallbacks {

    private var config: InfoModuleConfig? = null
    private var moduleListener: InfoModuleListener? = null
    /**
     * The no-argument constructor leaves this unset, so setInfoDataProvider must be called before
     * any InfoModuleActivity is created, or onActivityCreated throws when it reads the property.
     */
    internal lateinit var infoDataProvider: InfoDataProvider

    private constructor(config: InfoModuleConfig) {
        this.config = config
        infoDataProvider = InfoDataProvider(config)
        moduleListener = config.infoModuleListener
        infoModuleInstance = this
    }

    private constructor()

    /**
     * Values are copied when the activity is created, so later setInfoDataProvider or
     * setModuleListener calls reach only activities created afterwards. Other activity types are
     * ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is InfoModuleActivity) {
            activity.infoDataProvider = infoDataProvider
            activity.moduleListener = moduleListener
        }
    }

    fun setInfoDataProvider(infoDataProvider: InfoDataProvider) {
        this.infoDataProvider = infoDataProvider
    }

    fun setModuleListener(moduleListener: InfoModuleListener) {
        this.moduleListener = moduleListener
    }

    override fun onActivityStarted(activity: Activity) {
        // nothing
    }

    override fun onActivityResumed(activity: Activity) {
        // nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // nothing
    }

    companion object {
        var infoModuleInstance: InfoModule? = null

        /**
         * Returns a singleton instance of the [InfoModule]
         */
        fun getInstance(application: Application, config: InfoModuleConfig): InfoModule {
            // An existing instance only gets its config replaced. Its data provider and listener
            // stay as first built, and the callbacks are not registered again.
            infoModuleInstance?.let {
                it.config = config
            } ?: run {
                infoModuleInstance = InfoModule(config)
                application.registerActivityLifecycleCallbacks(infoModuleInstance)
            }
            return infoModuleInstance!!
        }

        /**
         * Returns the singleton instance for the [InfoModule] iff it is initialized
         * @throws IllegalStateException if the instance is not initialized
         */
        fun getInstance() : InfoModule{
            return infoModuleInstance ?: throw IllegalStateException("Must call 'createInfoModule' first!")
        }

        /**
         * Returns the singleton instance for the [InfoModule]
         */
        fun getInstance(application: Application): InfoModule {
            // Registration happens only when the instance is first created, so repeated calls
            // never add duplicate callbacks.
            infoModuleInstance ?: run {
                infoModuleInstance = InfoModule()
                application.registerActivityLifecycleCallbacks(infoModuleInstance)
            }
            return infoModuleInstance!!
        }


        private var infoModuleAppRepositoryBridge: InfoModuleAppRepositoryBridge? = null
    }

    /**
     * Backed by the companion field, so every instance reads and writes the same bridge.
     */
    var dataBridge: InfoModuleAppRepositoryBridge?
        get() {
            return infoModuleAppRepositoryBridge
        }
        set(value) {
            infoModuleAppRepositoryBridge = value
        }

    interface InfoModuleAppRepositoryBridge {
        suspend fun getCurrentVenue(): Venue?
        suspend fun getParkHours(): ParkHoursData?
    }
}
