/*
 * Shows a layout from display arguments, either in a separate modal activity or through an
 * in-process presenter. The choice depends on the mode fixed at construction. The two shared
 * instances cover the two paths, and the class can be passed wherever a context-and-args callback
 * is expected.
 */
package app.embedded

import android.content.Context
import android.content.Intent
import com.urbanairship.android.layout.ui.ModalActivity
import displayargs.DisplayArgs
import displayargs.DisplayArgsLoader
import presentation.LayoutPresenter
import java.util.UUID

class ModalLauncher(val mode: Int) : (Context, DisplayArgs) -> Unit {

    override fun invoke(p1: Context, p2: DisplayArgs) {
        this.launch(p1, p2)
    }

    fun launch(context: Context, displayArgs: DisplayArgs) {
        // Mode 0 starts the activity; any other value presents inline.
        when (mode) {
            0 -> {
                val intent = Intent(context, ModalActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The activity gets only an ID; the args wait in the loader's shared map
                val id = UUID.randomUUID().toString()
                // The args are parked in a shared map under a random ID. Only a loader holding
                // that ID travels in the intent.
                DisplayArgsLoader.pendingArgs.put(id, displayArgs)
                val launchIntent = intent.putExtra(
                    "com.urbanairship.android.layout.ui.EXTRA_DISPLAY_ARGS_LOADER",
                    DisplayArgsLoader(id)
                )
                context.startActivity(launchIntent)
            }
            else -> LayoutPresenter(context, displayArgs).show()
        }
    }

    companion object {
        @JvmField
        val ACTIVITY_LAUNCHER: ModalLauncher = ModalLauncher(0)

        @JvmField
        val INLINE_LAUNCHER: ModalLauncher = ModalLauncher(1)
    }
}
