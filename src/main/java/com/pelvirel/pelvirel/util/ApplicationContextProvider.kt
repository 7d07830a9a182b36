package com.pelvirel.pelvirel.util

import android.app.Application
import android.content.Context
import android.content.pm.ProviderInfo
import com.pelvirel.eventlayr.util.ApplicationLifecycle
import com.pelvirel.pelvirel.PelviRel

/**
 * A content provider whose attachInfo stores the application context in PelviRel and registers the
 * Application with ApplicationLifecycle. It does not call the superclass attachInfo, so that path
 * never invokes onCreate.
 */
internal class ApplicationContextProvider : EmptyContextProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo?) {
        PelviRel.applicationContext = context.applicationContext
        ApplicationLifecycle.register(context.applicationContext as Application)
    }
}
