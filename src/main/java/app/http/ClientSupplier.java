/*
 * Supplier that builds a new HTTP client on each get() call from a stored executor and a kind
 * code.
 */
package app.http;

import io.vrap.rmf.base.client.ClientBuilder;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

public final class ClientSupplier implements Supplier
{
    /**
     * Chooses which client get() builds; DefaultHttpClientSupplier always passes 0.
     */
    public final int kind;
    public final ExecutorService executor;

    public ClientSupplier(ExecutorService executor, int kind)
    {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final Object get()
    {
        int i = this.kind;
        ExecutorService executorService = this.executor;
        // Kind 0 builds the async client, any other kind defers to ClientBuilder
        switch (i)
        {
            case 0:
                // Each call creates a separate AsyncApiHttpClient with its own underlying client,
                // which the caller is responsible for closing.
                return new AsyncApiHttpClient(executorService);
            default:
                return ClientBuilder.I0(executorService);
        }
    }
}
