package com.fenravik.api.client;

import com.fenravik.api.models.category.Category;

/** Stand-in (commerce SDK, not served): the project's categories; withKey(key).get() reads one category. */
public class ByProjectKeyCategories {
    private final ProjectApiRoot root;

    ByProjectKeyCategories(ProjectApiRoot root) {
        this.root = root;
    }

    public ByKey withKey(String key) {
        return new ByKey(key);
    }

    public final class ByKey {
        private final String key;

        ByKey(String key) {
            this.key = key;
        }

        public ApiGet<Category> get() {
            return new ApiGet<>(root.baseUrl + "product-api/categories/key=" + ApiGet.encode(key), Category::new);
        }
    }
}
