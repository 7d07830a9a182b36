/*
 * Precondition helpers that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException when a check fails, alongside thread checks against the main looper or a
 * given looper, a factory for asynchronous Handlers and a recursive file delete. The functions are
 * independent and share no state except the log tag used by createHandler, so no call order is
 * required.
 */
package app.util2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import compat.HandlerCompatApi28
import java.io.File
import java.lang.reflect.InvocationTargetException

private const val TAG = "HandlerCompat"

fun checkArgumentWithMessage(message: String?, expression: Boolean) {
    if (!expression) {
        // Kotlin's toString on a null message yields the text "null" rather than an empty
        // exception message.
        throw IllegalArgumentException(message.toString())
    }
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun checkArgumentFormatted(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    if (!expression) {
        // The template follows String.format rules, so a template with more specifiers than
        // arguments throws a format exception instead of the intended IllegalArgumentException.
        throw IllegalArgumentException(errorMessageTemplate.format(*errorMessageArgs))
    }
}

fun isOnMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

fun checkHandlerThread(looperHolder: com.google.android.gms.internal.measurement.h0_2) {
    val currentLooper = Looper.myLooper()
    // Loopers are compared by reference; a thread with no looper gets null here and always fails,
    // reported as "null current looper".
    if (currentLooper != looperHolder.getLooper())
        throw IllegalStateException("Must be called on ${looperHolder.getLooper().thread.name} thread, but got ${currentLooper?.thread?.name ?: "null current looper"}.")
}

fun checkMainThread() {
    kotlin.jvm.internal.k_2.l("Not in application's main thread", isOnMainThread())
}

fun checkNotEmpty(string: String?) {
    if (TextUtils.isEmpty(string)) {
        throw IllegalArgumentException("Given String is empty or null")
    }
}

fun checkNotEmptyOrThrow(errorMessage: String?, text: String?) {
    if (TextUtils.isEmpty(text)) {
        throw IllegalArgumentException(errorMessage)
    }
}

fun checkNotMainThread(errorMessage: String?) {
    // A background thread without a looper has null here, which differs from the main looper and
    // so passes.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        throw IllegalStateException(errorMessage)
    }
}

fun checkNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("null reference")
    }
}

fun checkNotNullWithMessage(value: Any?, errorMessage: String?) {
    if (value == null) {
        throw NullPointerException(errorMessage)
    }
}

fun checkStateWithMessage(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message.toString())
    }
}

fun checkState(expression: Boolean) {
    if (!expression) {
        throw IllegalStateException()
    }
}

fun createHandler(looper: Looper): Handler {
    // From API 28 the asynchronous Handler factory is public, so no reflection is needed.
    if (Build.VERSION.SDK_INT >= 28) {
        return HandlerCompatApi28.createAsync(looper)
    }

    // Before API 28 the async Handler constructor is hidden, so it is reached through reflection.
    return try {
        Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            .newInstance(looper, null, java.lang.Boolean.TRUE)
    } catch (e: IllegalAccessException) {
        // On reflection failure this falls back to a plain synchronous Handler on the same looper.
        Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InstantiationException) {
        Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InvocationTargetException) {
        // Unchecked causes are rethrown as they are, while a checked cause is wrapped in a
        // RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }

        if (cause is Error) {
            throw cause
        }

        throw RuntimeException(cause)
    }
}

fun deleteRecursively(file: File): Boolean {
    return if (file.isDirectory) {
        // The recursive call comes before "&& acc", so every child is still attempted after an
        // earlier failure; a null listing, such as from an I/O error, returns false without
        // touching the directory.
        val recursiveCompleteDelete = file.listFiles()?.fold(true) { acc, childFile ->
            deleteRecursively(childFile) && acc
        } ?: return false
        // The directory itself is deleted only when all its children were removed, because
        // File.delete fails on a non-empty directory.
        recursiveCompleteDelete && file.delete()
    } else {
        file.delete()
    }
}
