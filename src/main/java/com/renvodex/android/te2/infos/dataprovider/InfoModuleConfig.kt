/*
 * Holds what an info module is set up with: the required base settings and interactor, optional
 * fields assigned after construction, and a map of library names to versions in which adding a
 * library that is already present replaces its version.
 */
package com.renvodex.android.te2.infos.dataprovider

import com.renvodex.android.te2.infos.InfoModuleListener
import com.renvodex.android.te2.infos.configuration.AboutInfoConfig
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.network.BaseModuleConfig

class InfoModuleConfig(
    val baseSettings: BaseModuleConfig,
    val infoModuleInteractor: InfoModuleInteractor
) {
    var appDatabase: AppDatabase? = null
    var infoModuleListener: InfoModuleListener? = null
    var defaultModuleSetId: String? = null
    var moduleInfo: MutableMap<String, String> = HashMap()
    var appBuildNumber = ""
    var aboutInfoConfig: AboutInfoConfig? = null

    fun addModuleInfo(library: String, version: String) {
        moduleInfo[library] = version
    }
}
