/*
 * Adapts the async-http-client library to the HttpClientBase contract. execute copies the
 * ApiHttpRequest's URL, method, headers and optional body into a Request, sends it, and gets a
 * future that a ResponseHandler completes with the raw Response. That result then passes through a
 * further mapping step on the base class's executor before callers see it. closeDelegate releases
 * the underlying DefaultAsyncHttpClient.
 */
package app.http;

import app.httpconfig.HttpConfigSupplier;

import com.fenravik.api.models.common.j_2;

import io.vrap.rmf.base.client.ApiHttpRequest;
import io.vrap.rmf.base.client.HttpClientBase;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import org.asynchttpclient.DefaultAsyncHttpClient;
import org.asynchttpclient.DefaultAsyncHttpClientConfig;
import org.asynchttpclient.Request;
import org.asynchttpclient.RequestBuilder;
import org.asynchttpclient.filter.ThrottleRequestFilter;

public final class AsyncApiHttpClient extends HttpClientBase implements AutoCloseable
{
    public final DefaultAsyncHttpClient client;

    /**
     * Used by DefaultHttpClientSupplier.get(). This constructor is the one that adds the throttle
     * filter.
     */
    public AsyncApiHttpClient()
    {
        HttpConfigSupplier parser = new HttpConfigSupplier(20);
        DefaultAsyncHttpClientConfig.Builder httpClientBuilder = (DefaultAsyncHttpClientConfig.Builder) parser.get();
        // Limits the number of concurrent requests to 64
        this.client = new DefaultAsyncHttpClient(httpClientBuilder.addRequestFilter(
                        new ThrottleRequestFilter(64))
                .build());
    }

    /**
     * Hands the executor to HttpClientBase and builds the client without the throttle filter that
     * the no-argument constructor adds.
     */
    public AsyncApiHttpClient(ExecutorService executorService)
    {
        super(executorService);
        HttpConfigSupplier parser = new HttpConfigSupplier(21);
        DefaultAsyncHttpClientConfig.Builder requestConfigBuilder = (DefaultAsyncHttpClientConfig.Builder) parser.get();
        this.client = new DefaultAsyncHttpClient(requestConfigBuilder.build());
    }

    @Override
    public final void closeDelegate() throws IOException {
        this.client.close();
    }

    @Override
    public final CompletableFuture execute(ApiHttpRequest apiHttpRequest)
    {
        CompletableFuture completableFuture = new CompletableFuture<>();
        RequestBuilder requestBuilder = (RequestBuilder) new RequestBuilder().setUrl(apiHttpRequest.getUrl().toString())
                .setMethod(apiHttpRequest.getMethod().toString());
        // Each header entry goes to a callback built around requestBuilder, so headers must be
        // copied before build() is called.
        apiHttpRequest.getHeaders().getHeaders().forEach(new com.fenravik.api.json.b_2(requestBuilder, 3));
        // Optional.ofNullable skips a null body, so body-less requests add nothing further to the
        // builder.
        Optional.ofNullable(apiHttpRequest.getBody())
                .ifPresent(new com.fenravik.api.search.products.b_2(5, requestBuilder, apiHttpRequest));
        Request build = requestBuilder.build();
        ResponseHandler handler = new ResponseHandler(completableFuture);
        // executeRequest returns without waiting; the handler completes completableFuture later,
        // from the library's callback.
        this.client.executeRequest(build, handler);
        // thenApplyAsync runs the follow-up mapping on executor() rather than on the thread that
        // delivered the response. If onThrowable fired, the mapping is skipped and the error
        // surfaces on the returned future.
        return completableFuture.thenApplyAsync(new j_2(this, 3), executor());
    }
}
