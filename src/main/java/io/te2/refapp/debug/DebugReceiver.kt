/*
 * Handles broadcast intents whose action names a debug command and routes "setDebug", "getDebug"
 * and "listDebug" to helpers that change or log flags held in DebugConfig. Results go only to the
 * log under the receiver's tag. Any other action, or a null intent, is logged and then ignored.
 */
package io.te2.refapp.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.renvodex.te2.core.debug.DebugConfig

class DebugReceiver : BroadcastReceiver() {
    val TAG = "DebugService"

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        Log.i(TAG, "onReceive: $action")

        when (action) {
            "setDebug" -> setDebug(intent!!)
            "getDebug" -> getDebug(intent!!)
            "listDebug" -> listDebug(intent!!)
        }
    }

    private fun setDebug(intent: Intent) {
        val name = intent.getStringExtra("name")
        // A missing "value" extra reads as false, so a setDebug broadcast that carries only a name
        // disables that flag.
        val value = intent.getBooleanExtra("value", false)
        Log.d(TAG, "setDebug: $name : $value")
        if (name != null)
            if (value)
                DebugConfig.enable(name)
            else
                DebugConfig.disable(name)
    }

    private fun listDebug(intent: Intent) {
        val flags = DebugConfig.getAllFlags()

        // Each entry is logged with its value from getAllFlags beside a separate isEnabled lookup
        // for the same key.
        flags.keys.forEach {
            Log.d(TAG, "$it : ${flags[it]} : enabled ? ${DebugConfig.isEnabled(it)}")
        }
    }

    private fun getDebug(intent: Intent) {
        val name = intent.getStringExtra("name")

        // A missing "name" extra is ignored.
        if (name != null)
            Log.d(TAG, "$name = ${DebugConfig.isEnabled(name)}")
    }
}
