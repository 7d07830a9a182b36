/*
 * Returns the enum's cached serializer, building it on the first call.
 */
package browse.tabs;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BrowseProductsTabIdCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) BrowseProductsTabId.$cachedSerializer$delegate.getValue();
    }
}
