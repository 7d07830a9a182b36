package handlers

import android.os.Handler
import android.os.Message
import com.bumptech.glide.load.engine.Resource

/**
 * R8's merged main-thread handler callback; the main-looper handler of ProductUpgradeManager kind 6 takes kind 3, the
 * resource recycler's: a message 1 recycles the resource it carries.
 */
class MainThreadCallback(private val owner: Any, private val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (kind == 3 && message.what == 1) {
            (message.obj as Resource<*>).recycle()
            return true
        }
        return false
    }
}
