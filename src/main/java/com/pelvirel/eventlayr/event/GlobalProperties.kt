/*
 * Supplies properties added to every event's properties object: a user id kept in the cache
 * directory, the platform, the app package, version name and code, and one SDK version entry per
 * PelviRel.applLayrVersions pair. The list is computed once, on first use.
 */
package com.pelvirel.eventlayr.event

import com.pelvirel.pelvirel.PelviRel
import com.pelvirel.eventlayr.util.Uuid
import org.json.JSONObject
import java.io.File

object GlobalProperties {

    private val propertiesLazy: Lazy<List<EventProperty>> = lazy {
        PelviRel.run {
            val userUuidFile = File(applicationContext.cacheDir, "com.pelvirel.eventlayr/userUuid")

            userUuidFile.let { file ->
                when {
                    // The user id is read back from the cache file if it exists; otherwise a new
                    // one is generated and saved, so it stays the same until the cache is cleared.
                    file.exists() -> Uuid(file.readText())
                    else -> Uuid().also { file.writeText(it.identifier) }
                }
            }.run {
                val packageName = applicationContext.packageName
                val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)

                listOf(
                    EventProperty("global.user", this.identifier),
                    EventProperty("global.platform", "android"),
                    EventProperty("global.appIdentifier", packageName),
                    EventProperty("global.appVersion", packageInfo.versionName),
                    EventProperty("global.appBuild", packageInfo.versionCode.toString()),
                )
            } + PelviRel.applLayrVersions.map { (implementation, version) ->
                EventProperty("global.${implementation.replaceFirstChar { it.lowercase() }}SdkVersion", version)
            }
        }
    }
    private val properties by this.propertiesLazy

    fun addTo(jsonObject: JSONObject) = properties.forEach { it.addTo(jsonObject) }
}
