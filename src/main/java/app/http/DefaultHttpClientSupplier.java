/*
 * Supplies AsyncApiHttpClient instances to the HTTP client base. get() builds the throttled
 * variant without an executor. get(executor) returns a ClientSupplier with kind 0, which builds
 * the executor-backed variant only when it is called.
 */
package app.http;

import io.vrap.rmf.base.client.BaseHttpClientSupplier;
import io.vrap.rmf.base.client.VrapHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

public final class DefaultHttpClientSupplier extends BaseHttpClientSupplier
{
    @Override
    public final VrapHttpClient get()
    {
        return new AsyncApiHttpClient();
    }

    @Override
    public Supplier get(ExecutorService executorService)
    {
        return new ClientSupplier(executorService, 0);
    }
}
