package com.fenravik.api.client;

import com.fenravik.api.models.product.ProductProjectionPagedSearchResponse;

/** Stand-in (commerce SDK, not served): the product projections; search().get() is the filtered search. */
public class ByProjectKeyProductProjections {
    private final ProjectApiRoot root;

    ByProjectKeyProductProjections(ProjectApiRoot root) {
        this.root = root;
    }

    public Search search() {
        return new Search();
    }

    public final class Search {
        public ApiGet<ProductProjectionPagedSearchResponse> get() {
            return new ApiGet<>(root.baseUrl + "product-api/product-projections/search", ProductProjectionPagedSearchResponse::new);
        }
    }
}
