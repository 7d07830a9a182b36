/*
 * Keeps debug flags in memory. register records each flag's description in insertion order, while
 * enable, disable and isEnabled use a separate set, so a flag can be enabled without being
 * registered.
 */
package com.renvodex.te2.core.debug

import java.util.HashMap

object DebugConfig {
    val TAG = "DebugService"

    var debugsEnabled = hashSetOf<String>()
    var debugOptions = linkedMapOf<String, String>()

    fun getAllFlags(): HashMap<String, String> = debugOptions

    fun register(debugFlag: String, description: String) {
        debugOptions[debugFlag] = description
    }

    fun isEnabled(debugFlag: String): Boolean = debugsEnabled.contains(debugFlag)

    fun enable(debugFlag: String) {
        debugsEnabled.add(debugFlag)
    }

    fun disable(debugFlag: String) {
        debugsEnabled.remove(debugFlag)
    }
}
