package productdetails

import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel
import yq.ConfigKey as UrlKey

/** Reads the passes URL from the settings and hands it to the link handler. */
internal class ProductUrlLoader(private val model: ProductDetailsViewModel) {
    /**
     * The URL read from settings goes straight to the link handler without any check.
     */
    suspend fun load() {
        val url = model.settingsStore.getUrl(UrlKey.PASSES_URL)
        model.linkHandler.open(url)
    }
}
