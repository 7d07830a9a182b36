package browse.tabs;

import da0.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the cached serializer for BrowseProductsTabId.
 */
public final class BrowseProductsTabIdCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) BrowseProductsTabId.$cachedSerializer$delegate.getValue();
    }
}
