/*
 * Answers catalogue calls from the data files: a category looked up by its key, and a search that
 * keeps each product passing every category filter and having a variant that meets every attribute
 * filter, optionally flagging each variant as matching or not.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Program A's product catalogue (the commerce SDK's ProjectApiRoot stand-in calls it). GET
 * /product-api/categories/key=K answers the category of data/products/categories.json with that key (404 when
 * none); GET /product-api/product-projections/search?filter=F&... answers {"results": [...]}: the products of
 * data/products/products.json that match every filter. A filter is categories.id:"X" (the product is in category X)
 * or variants.attributes.NAME:"V" (a variant whose attribute NAME is V, or a list holding V, or a season {"from": day}
 * that the day V falls in: a product sold every day from then on); with markMatchingVariants=true each variant carries
 * isMatchingVariant.
 */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/product-api/", ProductRoutes::products);
    }

    private static void products(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/product-api/categories/key=")) {
            String key = URLDecoder.decode(path.substring("/product-api/categories/key=".length()), StandardCharsets.UTF_8);
            for (JsonElement category : JsonParser.parseString(StandInServer.data("products/categories.json")).getAsJsonArray()) {
                if (key.equals(category.getAsJsonObject().get("key").getAsString())) {
                    StandInServer.reply(ex, 200, category.toString());
                    return;
                }
            }
            StandInServer.reply(ex, 404, "{\"message\":\"category not found\"}");
        } else if (path.equals("/product-api/product-projections/search")) {
            List<String> filters = new ArrayList<>();
            boolean mark = false;
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = pair.substring(0, Math.max(eq, 0));
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (name.equals("filter")) {
                    filters.add(value);
                } else if (name.equals("markMatchingVariants")) {
                    mark = Boolean.parseBoolean(value);
                }
            }
            JsonArray results = new JsonArray();
            for (JsonElement element : JsonParser.parseString(StandInServer.data("products/products.json")).getAsJsonArray()) {
                JsonObject product = element.getAsJsonObject().deepCopy();
                if (matches(product, filters, mark)) {
                    results.add(product);
                }
            }
            // Only results is set, and only the filter and markMatchingVariants parameters are
            // read, so paging and sorting are ignored; the commercetools search answer also
            // carries limit, offset, count and total, and honours limit, offset and sort.
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            StandInServer.reply(ex, 200, answer.toString());
        } else {
            StandInServer.reply(ex, 404, "{\"message\":\"not found\"}");
        }
    }

    /** The product matches the category filters and has a variant that matches all the attribute filters. */
    private static boolean matches(JsonObject product, List<String> filters, boolean mark) {
        List<String[]> attributeFilters = new ArrayList<>();
        for (String filter : filters) {
            int colon = filter.indexOf(':');
            String field = filter.substring(0, colon);
            String value = filter.substring(colon + 1).replace("\"", "");
            if (field.equals("categories.id")) {
                boolean inCategory = false;
                for (JsonElement category : product.getAsJsonArray("categories")) {
                    inCategory |= value.equals(category.getAsJsonObject().get("id").getAsString());
                }
                if (!inCategory) {
                    return false;
                }
            } else if (field.startsWith("variants.attributes.")) {
                attributeFilters.add(new String[]{field.substring("variants.attributes.".length()), value});
            }
        }
        List<JsonObject> variants = new ArrayList<>();
        if (product.has("masterVariant")) {
            variants.add(product.getAsJsonObject("masterVariant"));
        }
        for (JsonElement variant : product.getAsJsonArray("variants")) {
            variants.add(variant.getAsJsonObject());
        }
        boolean any = false;
        for (JsonObject variant : variants) {
            boolean match = true;
            for (String[] filter : attributeFilters) {
                match &= hasAttribute(variant, filter[0], filter[1]);
            }
            if (mark) {
                variant.addProperty("isMatchingVariant", match);
            }
            any |= match;
        }
        return any;
    }

    private static boolean hasAttribute(JsonObject variant, String name, String value) {
        for (JsonElement element : variant.getAsJsonArray("attributes")) {
            JsonObject attribute = element.getAsJsonObject();
            if (name.equals(attribute.get("name").getAsString())) {
                JsonElement v = attribute.get("value");
                if (v.isJsonArray()) {
                    for (JsonElement item : v.getAsJsonArray()) {
                        if (value.equals(item.getAsString())) {
                            return true;
                        }
                    }
                } else if (v.isJsonObject()) {
                    if (value.compareTo(v.getAsJsonObject().get("from").getAsString()) >= 0) {
                        return true;
                    }
                } else if (value.equals(v.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
