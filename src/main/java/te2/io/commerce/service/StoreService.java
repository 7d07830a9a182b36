/*
 * Declares a Retrofit GET for all of a venue's products, with venueId placed into the path under
 * the base URL.
 */
package te2.io.commerce.service;

import com.renvodex.te2.core.model.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StoreService {

    @GET("commerce/{venueId}/products/all")
    Call<List<Product>> getProductsForStorePage(@Path("venueId") String venueId);

}
