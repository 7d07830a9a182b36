// Stand-in for CameraX's Futures (camera-core is not served here): only propagate, which ProductUpgradeManager calls.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    /**
     * Completes the completer with the input's result or failure once the input is done (on the executor); with
     * propagateCancellation, cancelling the completer's future cancels the input.
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture<?> input,
            CallbackToFutureAdapter.Completer<Object> completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), MoreExecutors.directExecutor());
        }
    }
}
