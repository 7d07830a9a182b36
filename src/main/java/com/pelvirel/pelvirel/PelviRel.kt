/*
 * Holds the application context and reads this app's manifest meta-data through it. It returns the
 * API key, logging setup instructions when the key is absent, and any entries under the version
 * key prefix.
 */
package com.pelvirel.pelvirel

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

internal object PelviRel {

    /**
     * Reading either property before this is assigned throws UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var applicationContext: Context

    val apiKey: String?
        get() {
            return applicationContext.packageManager.run {
                getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            }.metaData?.getString("com.pelvirel.API_KEY")
                ?: run {
                    Log.w("PelviRel", """
                        WARNING: No API key found for your Sample Guide session. Ensure that your API key is added to your AndroidManifest.xml file as so:
                        <meta-data
                            android:name="com.pelvirel.API_KEY"
                            android:value="{Replace with your API KEY}" />
                        """.trimIndent())
                    null
                }
        }

    /**
     * Maps "com.pelvirel.version.x" meta-data to "x"; keys whose value is not a string are dropped.
     */
    val applLayrVersions: Map<String, String>
        get() {
            // Each getter call reads the package info again; nothing is cached.
            val metaData = applicationContext.packageManager.run {
                getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            }.metaData ?: return emptyMap()

            return metaData.keySet().filter { it.startsWith("com.pelvirel.version.") }
                .mapNotNull { versionKey -> metaData.getString(versionKey)?.let { versionKey.substringAfter("com.pelvirel.version.", versionKey) to it } }.toMap()
        }

}
