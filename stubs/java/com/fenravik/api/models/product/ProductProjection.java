package com.fenravik.api.models.product;

import com.fenravik.api.models.Json;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/** Stand-in (commerce SDK, not served): a product as a search returns it. */
public class ProductProjection {
    private final String id;
    /**
     * Localized texts are plain maps of locale to text here; the SDK models them as
     * LocalizedString.
     */
    private final Map<String, String> name;
    private final Map<String, String> description;
    private final ProductVariant masterVariant;
    private final List<ProductVariant> variants;

    public ProductProjection(JSONObject json) {
        id = json.optString("id");
        name = Json.localized(json, "name");
        description = Json.localized(json, "description");
        JSONObject master = json.optJSONObject("masterVariant");
        masterVariant = master == null ? null : new ProductVariant(master);
        variants = Json.list(json, "variants", ProductVariant::new);
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getName() {
        return name;
    }

    public Map<String, String> getDescription() {
        return description;
    }

    public ProductVariant getMasterVariant() {
        return masterVariant;
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }
}
