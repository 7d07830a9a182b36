// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as the R8 build kept it.
package loader;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.AssetPathFetcher;

public interface AssetFetcherProvider {
    AssetPathFetcher<?> buildFetcher(AssetManager manager, String assetName);
}
