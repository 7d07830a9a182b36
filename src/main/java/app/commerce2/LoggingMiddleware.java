/*
 * HTTP middleware that logs each outgoing request's method and URL, plus the body size when there
 * is a body, and then forwards the request to the next handler. It keeps no state of its own. The
 * future it returns is not the one from next: a ResponseCallback built from the same request is
 * chained onto it, and then an e_2 handler for failures.
 */
package app.commerce2;

import com.fenravik.api.search.products.e_2;

import io.vrap.rmf.base.client.ApiHttpMethod;
import io.vrap.rmf.base.client.ApiHttpRequest;
import io.vrap.rmf.base.client.http.Middleware;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import app.continuation.ResponseCallback;

/** Logs FenraVik SDK HTTP requests. */
public final class LoggingMiddleware implements Middleware {
    @Override
    public CompletableFuture invoke(ApiHttpRequest request, Function next) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
        // The same logger handles every line, and i is called again before each a call.
        nh.c_2 logger = eb0.b_2.a;
        logger.i("FenraVik-Acme");
        ApiHttpMethod method = request.getMethod();
        URL url = request.getUrl();
        logger.a("Sending request: " + method + " " + url);
        byte[] body = request.getBody();
        if (body != null) {
            // The body may carry passwords or tokens, so only its size is logged.
            logger.i("FenraVik-Acme");
            logger.a("Request body: " + body.length + " bytes");
        }
        // next.apply passes the request down the chain. Its result is cast to CompletableFuture,
        // so a handler that returns any other type fails at this cast.
        CompletableFuture future = (CompletableFuture) next.apply(request);
        ResponseCallback onResponse = new ResponseCallback(request, 29);
        // thenApply runs the ResponseCallback on a successful result through
        // FunctionResponseAdapter mode 0, which casts that callback's output back to
        // ApiHttpResponse. exceptionally then receives any failure, whether from the request
        // itself or from that callback.
        CompletableFuture future2 = future.thenApply(
                new FunctionResponseAdapter(0, onResponse))
                .exceptionally(new e_2(9));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future2, "exceptionally(...)");
        return future2;
    }
}
