/*
 * Hooks an EditText into emoji processing. The constructor attaches a text watcher and installs a
 * shared editable factory, which is created once under a lock. Key listeners and input connections
 * handed to the helper are wrapped in emoji-aware versions unless they are already wrapped.
 * setEnabled toggles the watcher: it first withdraws the watcher's pending init callback from
 * EmojiCompat under the write lock, and when enabling it pushes the current load state into the
 * text.
 */
package app.emoji.edittext

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.emoji.EmojiCompat
import app.emoji.base.EditTextHelperBase
import kotlin.jvm.internal.Intrinsics

class EmojiEditTextHelper(private val editText: EditText) : EditTextHelperBase() {
    private val watcher: EmojiTextWatcher

    init {
        this.watcher = EmojiTextWatcher(editText)
        editText.addTextChangedListener(this.watcher)
        // The factory is shared by every helper, and the second null check inside the lock stops
        // two helpers built at the same time from each creating one.
        if (EmojiEditableFactory.getInstance() == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.getInstance() == null) {
                    try {
                        // The class is looked up without initializing it; if the lookup throws,
                        // the field keeps its prior value and the factory is still created.
                        EmojiEditableFactory.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.getClassLoader()
                        )
                    } catch (t: Throwable) {
                        // The change watcher class is optional
                    }
                    EmojiEditableFactory.instance = EmojiEditableFactory()
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.getInstance())
    }

    override fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener is EmojiKeyListener) {
            return keyListener
        }
        if (keyListener == null) {
            return null
        }
        // A null listener yields null, and a NumberKeyListener is returned unwrapped; every other
        // listener gets an EmojiKeyListener around it.
        return if (keyListener is NumberKeyListener) {
            keyListener
        } else EmojiKeyListener(keyListener)
    }

    override fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        // Returning an existing EmojiInputConnection as is keeps repeated calls from nesting
        // wrappers.
        if (inputConnection is EmojiInputConnection
        ) {
            return inputConnection
        }
        return EmojiInputConnection(
            editText,
            inputConnection,
            editorInfo
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // Calls that pass the current value do nothing.
        if (this.watcher.enabled != enabled) {
            if (this.watcher.initCallback != null) {
                val emojiCompat = EmojiCompat.get()
                val initCallback = watcher.initCallback
                Intrinsics.checkNotNull(initCallback, "initCallback cannot be null")
                // initCallbacks belongs to EmojiCompat, so removal holds its write lock, and
                // finally releases the lock even if remove throws.
                emojiCompat.initLock.writeLock().lock()
                try {
                    emojiCompat.initCallbacks.remove(initCallback)
                } finally {
                    emojiCompat.initLock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                val emojiCompat = EmojiCompat.get()
                val editText = watcher.editText
                val loadState: Int = emojiCompat.loadState
                EmojiTextWatcher.updateLoadState(editText, loadState)
            }
        }
    }
}
