/*
 * Fetches a venue's product list over HTTP and hands it to a callback. The constructor builds a
 * Retrofit service from the module config. That service parses JSON with Moshi and uses an OkHttp
 * client from the shared builder with an authentication interceptor added, so its requests carry
 * the config's credentials. getProducts queues the call asynchronously. It routes successful
 * bodies to onData, and error statuses or transport failures to onError.
 */
package te2.io.commerce.service;

import com.renvodex.te2.core.DataCallback;
import com.renvodex.te2.core.model.Product;
import com.renvodex.te2.core.network.BaseModuleConfig;
import com.renvodex.te2.core.network.BasicAuthenticationInterceptor;
import com.renvodex.te2.core.network.SharedOkHttpClient;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class StoreRetrofitClient {

    static final String DEFAULT_ERROR_MESSAGE = "Error: ";

    private static final int HTTP_RESPONSE_CODE = 204;
    private static final int USER_TAG_HTTP_RESPONSE_CODE = 200;
    private BaseModuleConfig config;

    StoreService storeService;

    public StoreRetrofitClient(BaseModuleConfig config) {
        this.config = config;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create());
        OkHttpClient.Builder okHttpClientBuilder = SharedOkHttpClient.INSTANCE.getNewOkHttpClientBuilder();
        // The interceptor must be added before build(), or requests from storeService would go out
        // without it.
        okHttpClientBuilder.addInterceptor(getInterceptor());
        retrofitBuilder.client(okHttpClientBuilder.build());
        storeService = retrofitBuilder.build().create(StoreService.class);
    }

    private BasicAuthenticationInterceptor getInterceptor() {
        return new BasicAuthenticationInterceptor(config.getAppUserId(), config.getUsername(),
                config.getPassword(), config.getAppId(), config.getContentVersion());
    }

    public void getProducts(String venueId, final DataCallback<List<Product>> listener) {
        Call<List<Product>> call = storeService.getProductsForStorePage(venueId);
        call.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                // Any 2xx status counts as success, and the body is passed on as is, which
                // Retrofit leaves null for a 204.
                if (response.isSuccessful()) {
                    listener.onData(response.body());
                } else {
                    // The error message is only the status digits, so a 404 gives "404".
                    listener.onError(new Throwable("" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                // Network and JSON conversion failures reach the listener unchanged.
                listener.onError(t);
            }
        });
    }
}
