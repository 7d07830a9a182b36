/*
 * Holds snackbar state for a screen: the resources used for text, the current message, the host
 * state, an isShowing flag read by SnackbarContent, and the coroutine scope that show launches
 * into.
 */
package app.snackbar;

import android.content.res.Resources;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import poidetails.SnackbarMessage;

import ui.text.TextResource;

public final class SnackbarController {
    public final Resources resources;
    public SnackbarMessage message;
    public SnackbarHostState snackbarHostState;
    public boolean isShowing;
    public CoroutineScope scope;

    public SnackbarController(Resources resources) {
        super();
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
        this.message = DefaultMessage.INSTANCE;
    }

    /**
     * Records the message first, then launches a StateHolder coroutine with the resource and a
     * short duration. If no scope has been set, the message is stored but nothing is launched.
     */
    public static void show(SnackbarController snackbarController, SnackbarMessage message, TextResource resource) {
        SnackbarDuration duration = SnackbarDuration.Short;
        snackbarController.getClass();
        Intrinsics.checkNotNullParameter(duration, "duration");
        snackbarController.message = message;
        CoroutineScope coroutineScope = snackbarController.scope;
        if (coroutineScope != null) {
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateHolder(
                    snackbarController, resource, null, duration, null));
        }
    }
}
