/*
 * Gives callers the shared MobileProductCategoriesResponseSerializer instance through
 * serializer().
 */
package productcategories;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MobileProductCategoriesResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MobileProductCategoriesResponseSerializer.INSTANCE;
    }
}
