package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi
import ua.a_2

/**
 * When OkHttp4 is not the available version, the builder's default engine is left in place.
 */
@InternalAmplifyApi
fun a_2.setHttpEngine() {
    // setup engine according to selected dependency version or leave it as default
    if (AmplifyHttp.availableVersion == AmplifyHttp.Version.OkHttp4) {
        val httpEngine = OkHttp4Engine()
        d(httpEngine)
    }
}
