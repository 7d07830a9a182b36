/*
 * Bridges async-http-client callbacks to the CompletableFuture that AsyncApiHttpClient.execute
 * hands out.
 */
package app.http;

import java.util.concurrent.CompletableFuture;

import org.asynchttpclient.AsyncCompletionHandler;
import org.asynchttpclient.Response;

public final class ResponseHandler extends AsyncCompletionHandler {
    public final CompletableFuture future;

    public ResponseHandler(CompletableFuture completableFuture) {
        this.future = completableFuture;
    }

    @Override
    public final Object onCompleted(Response response) {
        // Completes with the Response exactly as delivered, whatever its status code; error
        // statuses are not turned into failures here.
        this.future.complete(response);
        return response;
    }

    @Override
    public final void onThrowable(Throwable th) {
        // The future is completed first, so waiting callers see the error before the base
        // handler's own handling runs.
        this.future.completeExceptionally(th);
        super.onThrowable(th);
    }
}
