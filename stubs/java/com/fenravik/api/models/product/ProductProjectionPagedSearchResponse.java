package com.fenravik.api.models.product;

import com.fenravik.api.models.Json;
import java.util.List;
import org.json.JSONObject;

/** Stand-in (commerce SDK, not served): a product search's answer, its results. */
public class ProductProjectionPagedSearchResponse {
    private final List<ProductProjection> results;

    public ProductProjectionPagedSearchResponse(JSONObject json) {
        results = Json.list(json, "results", ProductProjection::new);
    }

    public List<ProductProjection> getResults() {
        return results;
    }
}
