package com.fenravik.api.models.product;

import com.fenravik.api.models.Json;
import java.util.List;
import org.json.JSONObject;

/** Stand-in (commerce SDK, not served): a product's variant with its attributes, prices and images. */
public class ProductVariant {
    private final long id;
    private final String sku;
    private final Boolean isMatchingVariant;
    private final List<Attribute> attributes;
    private final List<Price> prices;
    private final List<Image> images;

    public ProductVariant(JSONObject json) {
        id = json.optLong("id");
        sku = json.optString("sku", null);
        // optBoolean gives false when the field is missing, so this is never null here; the SDK's
        // getter returns null for an absent field.
        isMatchingVariant = json.optBoolean("isMatchingVariant");
        attributes = Json.list(json, "attributes", Attribute::new);
        prices = Json.list(json, "prices", Price::new);
        images = Json.list(json, "images", Image::new);
    }

    public long getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public Boolean getIsMatchingVariant() {
        return isMatchingVariant;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public List<Image> getImages() {
        return images;
    }

    public static class Attribute {
        private final String name;
        private final Object value;

        public Attribute(JSONObject json) {
            name = json.optString("name");
            value = json.opt("value");
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }

    public static class Price {
        private final TypedMoney value;

        public Price(JSONObject json) {
            JSONObject money = json.optJSONObject("value");
            value = money == null ? null : new TypedMoney(money);
        }

        public TypedMoney getValue() {
            return value;
        }
    }

    /**
     * A concrete class here, whereas in the SDK TypedMoney is an interface with cent- and
     * high-precision kinds.
     */
    public static class TypedMoney {
        private final long centAmount;
        private final int fractionDigits;
        private final String currencyCode;

        public TypedMoney(JSONObject json) {
            centAmount = json.optLong("centAmount");
            fractionDigits = json.optInt("fractionDigits");
            currencyCode = json.optString("currencyCode");
        }

        public long getCentAmount() {
            return centAmount;
        }

        public int getFractionDigits() {
            return fractionDigits;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }
    }

    public static class Image {
        private final String url;

        public Image(JSONObject json) {
            url = json.optString("url");
        }

        public String getUrl() {
            return url;
        }
    }
}
