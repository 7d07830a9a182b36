package com.pelvirel.eventlayr.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Tells listeners when the application comes to the foreground (its first activity starts) and when
 * it goes to the background (its last started activity stops). A listener added while the
 * application is in the foreground is told at once that it started.
 */
object ApplicationLifecycle {
    interface ApplicationLifecycleListener {
        fun onApplicationStarted(applicationContext: Context)

        fun onApplicationStopped(applicationContext: Context)
    }

    private val listeners = mutableListOf<ApplicationLifecycleListener>()
    private var startedActivities = 0
    private var application: Application? = null

    /** Follows the activities of this application; called once at start. */
    fun register(application: Application) {
        synchronized(this) {
            if (this.application != null) return
            this.application = application
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                val toTell = synchronized(this@ApplicationLifecycle) {
                    startedActivities += 1
                    if (startedActivities == 1) listeners.toList() else emptyList()
                }
                toTell.forEach { it.onApplicationStarted(application) }
            }

            override fun onActivityStopped(activity: Activity) {
                val toTell = synchronized(this@ApplicationLifecycle) {
                    startedActivities = maxOf(0, startedActivities - 1)
                    if (startedActivities == 0) listeners.toList() else emptyList()
                }
                toTell.forEach { it.onApplicationStopped(application) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun addListener(listener: ApplicationLifecycleListener) {
        val started = synchronized(this) {
            listeners.add(listener)
            startedActivities > 0
        }
        val context = application
        if (started && context != null) {
            listener.onApplicationStarted(context)
        }
    }
}
